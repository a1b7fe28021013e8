/*
 * Fills the general settings of a restore job from RestoreOptions: owner, ARCserve host, machine
 * identity, comments, session password and the original-location flag. It requires an owner,
 * defaults the proxy to the local host name, and reduces a fully qualified ARCserve host name to
 * its first label. The two static helpers support that host-name step.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.RestoreOptions;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.util.jobscript.constants.RestoreJobOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;

import java.util.Iterator;

import org.apache.log4j.Logger;

public class OptionsHandler extends CLIHandler {

    private static Logger logger = Logger.getLogger(OptionsHandler.class);

    /**
     * Returns the first dot-separated label only when there are at least three labels. For
     * example, "srv.corp.net" gives "srv", while "srv.local" gives "".
     */
    public static String parseMachineName(String fullMachineName) {
        String[] parts = fullMachineName.split("\\."); //$NON-NLS-1$
        if (parts.length < 3) {
            return ""; //$NON-NLS-1$
        }
        return parts[0];
    }

    public static boolean isValidIPAddress(final String ip) {
        try {
            if (ip == null || ip.isEmpty()) {
                return false;
            }

            String[] parts = ip.split("\\."); //$NON-NLS-1$
            if (parts.length != 4) {
                return false;
            }

            for (String s : parts) {
                int i = Integer.parseInt(s);
                if ((i < 0) || (i > 255)) {
                    return false;
                }
            }
            return true;
        }
        catch (NumberFormatException nfe) {
            return false;
        }
    }

    public ProcessForward execute(JSObject jsElement, Object vo) {

        ProcessForward forward = new ProcessForward();
        forward.setAction(1);

        RestoreOptions options = (RestoreOptions) vo;
        RestoreJob job = (RestoreJob) jsElement;

        String arcHost = CommonUtil.getHostName(options.getArcHost());
        if (options.getOwner() == null || options.getOwner().equals("")) //$NON-NLS-1$
        {
            logger.error(getHandlerContext().getRestoreMessages().INVALID_OWNER);
            throw new ProcessException(getHandlerContext().getRestoreMessages().INVALID_OWNER);
        }

        // An empty proxy becomes the host name CommonUtil resolves for an empty string. This
        // changes the options only, not the job.
        if (options.getProxy() == null || options.getProxy().equals("")) //$NON-NLS-1$
        {
            options.setProxy(CommonUtil.getHostName("")); //$NON-NLS-1$
        }

        // The host is looked up by address and, if it contains a dot and is not an IPv4 address,
        // cut to its first label. For example, "srv.corp.net" becomes "srv", while "srv.local"
        // throws INVALID_ARC_HOSTNAME.
        job.setARCHost(CommonUtil.getHostNameByAddr(arcHost));
        if (job.getARCHost() != null) { // if FQN, strip to hostname only
            if(job.getARCHost().indexOf(".")>=0) {
                String hostName = job.getARCHost();
                if(!isValidIPAddress(hostName)) {
                    String simpleHostName = parseMachineName(hostName);
                    if(simpleHostName.length() > 0) {
                        job.setARCHost(simpleHostName);
                    } else {
                        throw new ProcessException(getHandlerContext().getRestoreMessages().INVALID_ARC_HOSTNAME);
                    }
                }
            }
        }

        EquivInfo equiv = getHandlerContext().getEquivInfo();
        UserInfo user = getHandlerContext().getUserInfo();
        // Equivalence info sets the machine identity and takes the owner and password from the
        // options, with a null password stored as "". Otherwise user info supplies both owner and
        // password, and with neither present no owner is set on the job.
        if (equiv != null) {
            job.setMachineName(equiv.getHostName());
            job.setMachineAddress(equiv.getIPAddr());
            job.setMachineUser(equiv.getUserName());
            job.setOwner(options.getOwner());
            job.setOwnerPassword(options.getOwnerPassword() ==  null ? "" : options.getOwnerPassword()); //$NON-NLS-1$
        } else if (user != null) {
            job.setOwner(user.getName());
            job.setOwnerPassword(user.getPassword());
        }

        job.setComments(options.getComments());

        // Only the first session password from the collection's iterator is copied to the job; any
        // others are ignored here.
        if (options.getSessionPwds().size() > 0) {
            Iterator pwds = options.getSessionPwds().iterator();
            job.setSessionPassword((String) pwds.next());
        }

        // The original-location option is switched on only when a destination exists and asks for
        // it; otherwise it is left unchanged.
        if (options.getDestination() != null && options.getDestination().isOrglocation()) {
            job.setOptionON(RestoreJobOption.ORGINAL_LOCATION);
        }

        return forward;
    }
}
