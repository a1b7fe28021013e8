package com.ca.brightstor.arcserve.provider.common;


import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Host name look-ups and log filtering shared by the providers and the command
 * handlers.
 */
public class CommonUtil {
    private static final String HIDDEN = "******";

    /**
     * A password in a job script, a summary or a statement: a key whose name
     * holds "password" or "pwd" (any case), '=' or ':', then the value (a
     * quoted string, or up to the next blank).
     */
    private static final Pattern PASSWORD = Pattern.compile(
            "(?i)(\\w*(?:password|pwd)\\w*[ \\t]*[=:][ \\t]*)(\"[^\"]*\"|[^\\s\",]+)");

    /**
     * @return text with the value of each password replaced by asterisks, for
     *         the log
     */
    public static String filterLogPassword(String text) {
        if (text == null) {
            return null;
        }
        Matcher m = PASSWORD.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + HIDDEN));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * @param host
     *            a host name or an address; empty or null for this machine
     * @return the name of the host: this machine's name for an empty host, the
     *         name found for an address, else the host as given
     */
    public static String getHostName(String host) {
        try {
            if (host == null || host.trim().length() == 0) {
                return InetAddress.getLocalHost().getHostName();
            }
            return InetAddress.getByName(host.trim()).getHostName();
        } catch (UnknownHostException e) {
            return host;
        }
    }

    /**
     * @param addr
     *            an address (or a name)
     * @return the name found for the address, else the address as given
     */
    public static String getHostNameByAddr(String addr) {
        if (addr == null || addr.trim().length() == 0) {
            return addr;
        }
        try {
            return InetAddress.getByName(addr.trim()).getHostName();
        } catch (UnknownHostException e) {
            return addr;
        }
    }

    /**
     * @param host
     *            a host name or an address
     * @return the address of the host
     * @throws UnknownHostException
     *             when the host is not known
     */
    public static String getHostAddr(String host) throws UnknownHostException {
        return InetAddress.getByName(host == null ? null : host.trim()).getHostAddress();
    }
}
