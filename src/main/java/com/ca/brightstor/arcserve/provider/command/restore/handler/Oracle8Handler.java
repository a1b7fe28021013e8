/*
 * Turns a restore destination's Oracle8 settings into a UNIX Oracle restore node on the restore
 * job. The host type comes from the destination, or else from the ARCserve OS, where "win" becomes
 * "nt". An "nt" host is rejected with a ProcessException. A "unix" host that has Oracle8 settings
 * is first checked for a usable instance name and then gets a node with credentials, disk name and
 * overwrite-log option. Any other host type, or missing Oracle8 settings, returns the forward
 * without touching the job.
 */
package com.ca.brightstor.arcserve.provider.command.restore.handler;

import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Destination;
import com.ca.brightstor.arcserve.provider.command.restore.valueobject.Oracle8;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.UnixOracleRestoreOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.RestoreJob;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.UnixOracleRestoreNode;

import org.apache.log4j.Logger;

public class Oracle8Handler extends CLIHandler {
    private static Logger logger = Logger.getLogger(Oracle8Handler.class);

    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        forward.setAction(1);
        Destination dest = (Destination)vo;
        Oracle8 oracle = dest.getOracle8();
        RestoreJob job = (RestoreJob)jsElement;
        String hostType = dest.getHostType();
        if ( hostType == null ) {
            hostType = getHandlerContext().getARCserveOS();
            if( "win".equals(hostType)) hostType= "nt";
        }

        // The comparison ignores case, so "NT" is rejected as well.
        if("nt".equalsIgnoreCase(hostType)) {
            logger.debug(getHandlerContext().getRestoreMessages().INVALID_ORA8_WIN);
            throw new ProcessException(getHandlerContext().getRestoreMessages().INVALID_ORA8_WIN);
        }

        if("unix".equalsIgnoreCase(hostType) && oracle != null){
            // The check runs before createUnixOracleRestoreNode, so a missing instance name fails
            // before any node is built.
            validateOrglocationAndInstanceName(dest);

            UnixOracleRestoreNode node = job.createUnixOracleRestoreNode();
            node.setUnicodeSupport( new Integer(0) );
            node.setNodeType(NodeType.DB_RESTORE);
            node.setNodeOS(NodeOS.UNIX);
            node.setDatabaseUser(dest.getDbusername());
            node.setDatabasePassword(dest.getDbpassword());

            // Both the SID and the database name write the disk name, and the name is checked
            // second so it wins; for example, SID "ORCL" with name "PROD" gives disk name "PROD".
            if (oracle.getSid() != null) {
                node.setDiskName(oracle.getSid());
            }

            if (oracle.getDbname() != null) {
                node.setDiskName(oracle.getDbname());
            }

            // A null flag leaves the option unset, while true and false set it ON or OFF
            // explicitly.
            if (oracle.getOverwritelog() != null) {
                if (oracle.getOverwritelog().booleanValue()) {
                    node.setDatabaseOptionON(UnixOracleRestoreOption.OVERWRITE_LOG);
                } else {
                    node.setDatabaseOptionOFF(UnixOracleRestoreOption.OVERWRITE_LOG);
                }
            }
        }
        return forward;
    }

    /**
     * For the original location an instance name is not needed, so a non-blank name only writes a
     * warning to the client console. For any other location a null or blank name such as "  "
     * (trimmed to length 0) throws.
     */
    private void validateOrglocationAndInstanceName(Destination dest){
        if( dest.getOracle8() == null)
            return;
        String warning  = getHandlerContext().getRestoreMessages().WARNING_THE_INSTANCE_NAME_WILL_BE_OMITTED;
        String error    = getHandlerContext().getRestoreMessages().ERROR_THE_INSTANCE_NAME_SHOULD_BE_INPUTTED;

        if(dest.isOrglocation()){
            String instanceName = dest.getOracle8().getDbname();
            if( instanceName != null && instanceName.trim().length() > 0)
                getHandlerContext().writeToClientConsole( warning );
        }else{
            String instanceName = dest.getOracle8().getDbname();
            if( instanceName == null || instanceName.trim().length() == 0)
                throw new ProcessException( error );
        }
    }
}
