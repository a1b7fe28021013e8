/*
 * Collects static helpers for the provider code: string quoting, set differences over lists of
 * ObjectKeyed elements, pulling key/value pairs out of a SelectStatement filter's text, shortening
 * host names through DNS, converting MS-DOS packed dates and times, parsing tape names, splitting
 * and comparing backslash paths, and reading text files with a byte-order-mark check. The class
 * holds no mutable fields, so its methods can be called in any order. getModifyList builds on
 * getAppendList, and getRemoveList is getAppendList with its arguments swapped.
 */
package com.ca.brightstor.arcserve.provider.common;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.SQL.Parser.SelectStatement;
import com.ca.brightstor.arcserve.provider.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.host.rpcImpl.HostJNI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Category;

public class ProviderUtil {
  /**
   * These marker values are compared in getFileContent against the first two or three chars of a
   * file's first line.
   */
  public static final int UNICODE_BOM = 0xFEFF;
  public static final int UNICODE_RBOM = 0xFFFE;
  public static final int UTF8_BOM = 0xEFBBBF;
  private static final String EQUAL = "=";

  /**
   * Tell the caller whether str is a null or empty or not.
   * 
   * @param str input the string.
   * @return is true when str is null or "". else false.
   */
  public static boolean isEmptyString(String str) {
    return str == null || str.trim().equals("");
  }

  /**
   * Format a number to Hex fixed digits string;
   * 
   * @param num, the number to be format.
   * @param len the length of digits of returned string.
   * @param isAddZeroPrefix, does current number need to padding zero before it.
   * @return the format result.
   */
  public static String toHexString(int num, int len, boolean isAddZeroPrefix) {
    // The number is converted one 4-bit nibble at a time, lowest first, and the buffer is reversed
    // at the end; for example num=255, len=4 with padding gives "FF", then "FF00", then "00FF".
    // The unsigned shift makes negative numbers yield all eight hex digits, and len pads but never
    // truncates.
    StringBuffer buf = new StringBuffer(len);
    int shift = 4;
    int radix = 1 << shift;
    int mask = radix - 1;
    do {
      buf.append(Character.toUpperCase(Character.forDigit(num & mask, radix)));
      num >>>= shift;
    } while (num != 0);
    if (isAddZeroPrefix == true) {
      while (buf.length() < len) {
        buf.append('0');
      }
    }
    return buf.reverse().toString();
  }

  public static String to8859Enc(String source) {
    return source;
  }

  public static String appendQuotation(String str) {
    // Null or blank input becomes a pair of empty quotes; input already starting and ending with a
    // quote is returned unchanged.
    if (str == null || str.trim().length() < 1) {
      return "\"\"";
    }
    if (str.charAt(0) == '"' && str.charAt(str.length() - 1) == '"') {
      return str;
    }
    StringBuffer buff = new StringBuffer();
    buff.append("\"").append(str).append("\"");
    return buff.toString();
  }

  public static boolean ObjectEquals(Object s1, Object s2) {
    if (s1 == null) {
      if (s2 == null)
        return true;
      return false;
    } else {
      return s1.equals(s2);
    }
  }

  /**
   * An empty list passes this check, because only a non-ObjectKeyed element makes it fail; a null
   * list fails.
   */
  private static boolean checkElementIsKeyed(List l) {
    if (l == null)
      return false;
    Iterator it = l.iterator();
    while (it.hasNext()) {
      if (!(it.next() instanceof ObjectKeyed))
        return false;
    }
    return true;
  }

  /**
   * Returns the elements of l2 that neither equal an element of l1 nor match any l1 element by
   * equals_key. For example, a new key that is only in l2 is returned, while an l2 element sharing
   * a key with an l1 element is not.
   */
  public static List getAppendList(List l1, List l2) {
    if (checkElementIsKeyed(l1) && checkElementIsKeyed(l2)) {
      List _l2 = new ArrayList(l2);
      _l2.removeAll(l1);
      List res = new ArrayList();
      Iterator it2 = _l2.iterator();
      l1: while (it2.hasNext()) {
        ObjectKeyed o2 = (ObjectKeyed) it2.next();
        Iterator it1 = l1.iterator();
        while (it1.hasNext()) {
          ObjectKeyed o1 = (ObjectKeyed) it1.next();
          if (o1.equals_key(o2))
            continue l1;
        }
        res.add(o2);
      }
      return res;
    } else {
      throw new RuntimeException("Wrong parameter for collection calculation.");
    }
  }

  /**
   * The result is the l2 elements that differ from every l1 element by equals but are not in the
   * append list, which means their key matches an l1 element by equals_key.
   */
  public static List getModifyList(List l1, List l2) {
    if (checkElementIsKeyed(l1) && checkElementIsKeyed(l2)) {
      List _l2 = new ArrayList(l2);
      _l2.removeAll(l1);
      _l2.removeAll(getAppendList(l1, l2));
      return _l2;
    } else {
      throw new RuntimeException("Wrong parameter for collection calculation.");
    }
  }

  /**
   * The arguments are swapped so that the result is the l1 elements with no equal or key-matching
   * counterpart in l2.
   */
  public static List getRemoveList(List l1, List l2) {
    return getAppendList(l2, l1);
  }

  public static Map parseWhere(SelectStatement ss) {
    if (ss.getFilter() == null)
      return null;
    String filter = ss.getFilter().toString();
    Map wheres = new HashMap();
    // The filter text is split on "and" only where a word followed by '=' comes next. For example,
    // name = "abc" and id=5 gives {name=abc, id=5}, with keys lowercased and one surrounding quote
    // stripped from each side of the value. Each piece is expected to contain '='.
    String[] result = filter.split("\\s+and\\s+(?=\\w+\\s*=)");
    for (int i = 0; i < result.length; i++) {
      String pair = result[i];
      int sign = pair.indexOf(EQUAL);
      String key = pair.substring(0, sign).toLowerCase().trim();
      String value = pair.substring(sign + 1).trim();
      if (value.startsWith("\""))
        value = value.substring(1);
      if (value.endsWith("\""))
        value = value.substring(0, value.length() - 1);
      wheres.put(key, value);
    }

    return wheres;
  }

  public static String replaceQM(String source) {
    return source.replaceAll("\"", "");
  }

  public static String getSQLFilterValue(SelectStatement ss, String key, String op,
      boolean hasQuote) {
    if (ss.getFilter() == null)
      return null;
    String filterStr = ss.getFilter().toString();
    String regex;
    // key and op are inserted into the pattern as regex text, not literals. The leading greedy
    // ".*" makes a repeated key resolve to its last occurrence. For example, key "jobid", op "=",
    // no quote, on jobid = 12 and x=1, yields "12".
    if (hasQuote)
      regex = ".*" + key + "\\s*" + op + "\\s*\"([^\"]*)\".*";
    else
      regex = ".*" + key + "\\s*" + op + "\\s*([\\S]*).*";
    Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
    Matcher m = p.matcher(filterStr);
    if (m.matches()) {
      return m.group(1);
    }
    return null;
  }

  public static String stripDomainName(String host) throws ProviderException {
    if (host == null || host.trim().equals("")) {
      return host;
    }

    String domain = host;

    try {
      // The name is resolved and then mapped back to a host name, so the value can differ from the
      // input; lookup failure is reported as ProviderException carrying the original host.
      domain = InetAddress.getByName(host).getHostName();
    } catch (UnknownHostException ex) {
      throw new ProviderException(new ProviderMessage(
          ProviderMessageKey.cantFoundMachine), new Object[] { host }, ex);
    }

    String regex = "^([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d"
        + "|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])\\.([01]?\\d\\d?|2[0-4]\\d|25[0-5])$";

    // A dotted IPv4 literal with each octet from 0 to 255 is returned whole, because cutting at
    // the first dot would leave only one octet.
    if (Pattern.matches(regex, domain)) {
      return domain;
    }

    if (domain.indexOf(".") != -1) {

      // Keeps only the first label, for example backup1.lab.local becomes backup1.
      return domain.substring(0, domain.indexOf("."));
    }

    return domain;
  }

  /**
   * Debug and print info. 4 test.
   */
  public static void printRows(Category log, DataTable table) {
    // Each row is logged at debug level as tab-separated cells, and the buffer is cleared after
    // each row so that rows do not accumulate.
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < table.getRows().getCount(); i++) {
      for (int j = 0; j < table.getColumns().getCount(); j++) {
        sb.append(table.getRows().getItem(i).getItem(j)).append("\t");

      }
      log.debug(sb.toString());
      sb.delete(0, sb.length());
    }
    log.debug(table.getRows().getCount() + " file(s) selected");
  }

  /**
   * Converts an MS-DOS style date/time value to milliseconds since the epoch (local time zone).
   * 
   * @param dosTime - a MS-DOS style time_t value
   * @return the time in milliseconds, or 0 when dosTime is 0.
   */
  public static long getUnixTime(long dosTime) {
    // A zero value is treated as "no time" rather than being decoded as the packed date
    // 1980-00-00.
    if (dosTime == 0) {
      return 0;
    }

    // Bits 16 and up hold the packed date and the low 16 bits hold the packed time. For example,
    // date 20657 unpacks to 2020-05-17 and time 28079 unpacks to 13:45:30, and both are set on a
    // Calendar in the default time zone.
    int date = (int) ((dosTime & 0xFFFFFFFFFFFF0000L) >> 16);
    int[] dateParts = _dos_unpackdate(date);
    int time = (int) (dosTime & 0x0000FFFF);
    int[] timeParts = _dos_unpacktime(time);
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, dateParts[0]);
    calendar.set(Calendar.MONTH, dateParts[1] - 1);
    calendar.set(Calendar.DAY_OF_MONTH, dateParts[2]);
    calendar.set(Calendar.HOUR_OF_DAY, timeParts[0]);
    calendar.set(Calendar.MINUTE, timeParts[1]);
    calendar.set(Calendar.SECOND, timeParts[2]);
    calendar.set(Calendar.MILLISECOND, 0);

    long unixTime = calendar.getTimeInMillis();
    return unixTime;
  }

  /**
   * Specifies day of the month, month of the year, and year.
   * 
   * @param year 1980 - 2099
   * @param month 1 - 12
   * @param day 1 - 31
   * @return A packed date value
   */
  public static int _dos_packdate(int year, int month, int day) {
    // Bits 9 and up hold the years since 1980, bits 5 to 8 the month and bits 0 to 4 the day; for
    // example 2020-05-17 packs to 40<<9 | 5<<5 | 17 = 20657.
    return ((year - 1980) << 9) | (month << 5) | (day);
  }

  /**
   * Specifies hour date value, minute time value added to hour time value, seconds date value added
   * to minute time value.
   * 
   * @param hour 0 - 23
   * @param minute 0 - 59
   * @param second 0 - 59
   * @return A packed time value
   */
  public static int _dos_packtime(int hour, int minute, int second) {
    // Seconds are stored halved in 5 bits, so odd seconds lose one: 31 is stored as 15 and unpacks
    // as 30.
    return (hour << 11) | (minute << 5) | (second >> 1);
  }

  /**
   * Returns year, month of the year and day of the month.
   * 
   * @param date from MS-DOS function
   * @return [0] year; [1] month of the year; [2] day of the month
   */
  public static int[] _dos_unpackdate(int date) {
    int[] ret = new int[3];
    // Only the low 16 bits are read: 7 bits of year offset, 4 bits of month and 5 bits of day.
    ret[0] = ((date & 0xFE00) >> 9) + 1980;
    ret[1] = (date & 0x01E0) >> 5;
    ret[2] = date & 0x001F;
    return ret;
  }

  /**
   * Returns hours, minutes and seconds
   * 
   * @param time from MS-DOS function
   * @return [0] hours; [1] minutes; [2] seconds
   */
  public static int[] _dos_unpacktime(int time) {
    int[] ret = new int[3];
    ret[0] = (time & 0xF800) >> 11;
    ret[1] = (time & 0x07E0) >> 5;
    // The stored field counts two-second units, so it is doubled back into seconds.
    ret[2] = (time & 0x001F) << 1;
    return ret;
  }

  public static String getPrimaryServer(String memberServer) throws ProviderException {
    String curMemberServer = "";
    String primaryServer = "";
    if (memberServer.equalsIgnoreCase(curMemberServer) && primaryServer != "")
      return primaryServer;
    else {
      // The result is obtained from HostJNI.getPrimaryServer for the given member server.
      primaryServer = HostJNI.getPrimaryServer(memberServer);
      return primaryServer;
    }
  }

  public static int getLowWord(long longValue) {
    return (int) (longValue & 0x000000000000FFFF);
  }

  public static int getHighWord(long longValue) {
    return (int) ((longValue & 0xFFFFFFFFFFFF0000L) >> 16);
  }

  public static int getLowByte(int intValue) {
    return (intValue & 0x000000FF);
  }

  public static int getHighByte(int intValue) {
    return (intValue & 0x0000FF00) >> 8;
  }

  public static String getMediaName(String tapeName) {
    String trueTapeName;
    int n;
    if (tapeName == null || tapeName.trim().length() < 1)
      return "";

    // The name is the text before the space that precedes the last '['. For example, "TAPE1
    // [ID:1A2B]" gives "TAPE1"; a name without '[' makes n negative, which is clamped to 0, giving
    // "".
    n = tapeName.lastIndexOf('[') - 1;
    if (n < 0)
      n = 0;

    trueTapeName = tapeName.substring(0, n).trim();
    return trueTapeName;
  }

  public static int getTapeId(String tapeName) {
    int id = 0;
    String sID;
    int n1, n2;
    if (tapeName == null || tapeName.trim().length() < 1)
      return 0;

    // indexOf returns -1 when "ID:" is absent, so n1 is 2 and the n1 > 2 test skips parsing. For
    // example, "TAPE1 [ID:1A2B]" gives n1=10, n2=14 and the hex text "1A2B", which is 6699. Text
    // that is not hex makes parseInt throw NumberFormatException.
    n1 = tapeName.indexOf("ID:") + 3;
    n2 = tapeName.lastIndexOf(']');
    if (n1 > 2 && n2 > n1) {
      sID = tapeName.substring(n1, n2).trim();
      id = Integer.parseInt(sID, 16);
    }
    return id;
  }

  public static String[] splitPathSAP(String path) {
    List res = new ArrayList();
    // Backslash segments are split again on '/', and blank pieces are dropped. For example,
    // C:\dir/sub\\file gives [C:, dir, sub, file]; kept pieces are not trimmed.
    String[] levels = path.split("[\\\\]");
    for(int i=0;i<levels.length;i++) {
      if(levels[i].indexOf('/')!=-1)
      {
        String[] subLevel = levels[i].split("[//]");
        for(int j=0;j<subLevel.length;j++) {
          if(subLevel[j].trim().equals("")) continue;
          res.add(subLevel[j]);
        }
      }
      else {
        if(levels[i].trim().equals("")) continue;
        res.add(levels[i]);
      }
    }
    return (String[])res.toArray(new String[0]);
  }
  
  public static String[] splitPath(String path) {
    List res = new ArrayList();
    String[] levels = path.split("[\\\\]");
    for(int i=0;i<levels.length;i++) {
      if(levels[i].trim().equals("")) continue;
      res.add(levels[i]);
    }
    return (String[])res.toArray(new String[0]);
  }

  public static boolean compPath(String path, String subPath, int n, boolean isCaseSensitive) {
    if (path == null && subPath == null)
      return true;
    if (path == null || subPath == null)
      return false;
    // n indexes the non-empty backslash segments, so for compPath("C:\a\b", "b", 2, true), index 2
    // is "b" and the result is true; an n past the last segment returns false.
    String[] levels = splitPath(path);
    if (n >= levels.length)
      return false;

    if ((isCaseSensitive && subPath.equals(levels[n]))
        || (!isCaseSensitive && subPath.equalsIgnoreCase(levels[n])))
      return true;
    return false;
  }
  

  public static String getFileContent(String file) throws IOException {
    File f = new File(file);
    // A missing file is reported on standard error and read as empty content instead of throwing.
    if (!f.exists()) {
      System.err.println("Can't find scriptFile: " + f.getAbsolutePath());
      return "";
    }

    StringBuffer buf = new StringBuffer();
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new FileReader(f));
      String line = null;
      line = reader.readLine();
      // The first line is read with the platform charset, and its first chars are combined into
      // one int to detect a byte-order mark. This only works when those bytes decode to chars of
      // the same value, and it is tried only when the line is longer than 3 chars.
      if (line != null && line.length() > 3) {
        int v1 = new Integer(line.charAt(0));
        int v2 = new Integer(line.charAt(1));
        int v3 = new Integer(line.charAt(2));
        int v = (v1 << 16) + (v2 << 8) + (v3);
        // 0x0000EFBBBF
        if (v == UTF8_BOM) {
          reader.close();
          // The file is reopened from the start with the detected encoding, so every line,
          // including the first, is decoded again.
          InputStreamReader input = new InputStreamReader(new FileInputStream(file), "UTF-8");
          reader = new BufferedReader(input);
          while ((line = reader.readLine()) != null) {
            buf.append(line).append("\n");
          }
        } else {
          v = (v1 << 8) + (v2);
          // 0x0000FEFF or 0x0000FFFE
          if (UNICODE_BOM == v || UNICODE_RBOM == v) {
            reader.close();
            InputStreamReader input = new InputStreamReader(new FileInputStream(file), "UTF-16");
            reader = new BufferedReader(input);
            while ((line = reader.readLine()) != null) {
              buf.append(line).append("\n");
            }
          } else {
            // Without a mark, the line already read is kept and the rest is read with the platform
            // charset. Every line gets "\n", so the result always ends with a newline.
            buf.append(line).append("\n");
            while ((line = reader.readLine()) != null) {
              buf.append(line).append("\n");
            }
          }
        }
      } else if (line != null) {
        buf.append(line).append("\n");
        while ((line = reader.readLine()) != null) {
          buf.append(line).append("\n");
        }
      }
    } finally {
      if (null != reader) {
        try {
          reader.close();
        } catch (IOException e) {
        }
      }
    }
    return buf.toString();
  }

  public static String get1252String(String path, int unicodeSupport) {
    String newPath = path;

    try {

      if (unicodeSupport == 0) {
        // The path bytes are decoded as windows-1252 and checked by a round trip through the
        // platform charset. If the result differs, each byte 0 to 255 is mapped to the char with
        // the same code, with negative bytes shifted by 256. Any exception leaves newPath at its
        // last assigned value.
        newPath = new String(path.getBytes(), "windows-1252");
        String tempStr = new String(newPath.getBytes("windows-1252"));
        if (tempStr.compareTo(path) != 0) {
          newPath = "";
          byte[] strBytes = path.getBytes();
          for (int i = 0; i < strBytes.length; i++) {
            int val = (int) strBytes[i];
            if (val < 0) {
              val = 256 + val;
            }
            newPath = newPath + (char) val;
          }
        }
      }
    } catch (Exception e) {
    }

    return newPath;
  }
}
