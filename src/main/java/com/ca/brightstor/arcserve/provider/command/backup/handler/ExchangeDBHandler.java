/*
 * Adds Exchange database backup entries to a Windows node's job script, choosing between two disk
 * layouts. execute asks the agent provider found in the handler context for the node's agent
 * types. It then builds either a push-style ExchangeDBDisk or a pull-style ExchangeDBPullDisk from
 * the same CLIExchangeDB storage groups. Both paths set security credentials and a unicode-support
 * value queried from the node, and both map each storage group's backup method text to the
 * matching option constant.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.agent.data.AgentType;
import com.ca.brightstor.arcserve.provider.agent.data.AgentTypeEnum;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIExchangeDB;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.command.GetAgentTypeListCommand;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.DatabaseProperty;
import com.ca.brightstor.arcserve.util.jobscript.constants.DiskItemOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDBBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDBPullBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDBDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDBDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDBPullDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDBPullDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ExchangeDBHandler extends CLIHandler {

    private static Logger logger = Logger.getLogger(ExchangeDBHandler.class);
    
    public ProcessForward execute(JSObject jsElement, Object vo) {
        ProcessForward forward = new ProcessForward();
        WinNTNode jobNode = (WinNTNode) jsElement;
        CLIExchangeDB exchange = (CLIExchangeDB) vo;

        // The host used for the agent query is derived from both the node address and the node
        // name, while unicode support below is queried by node name alone.
        String hostName = Util.getRealHostName(jobNode.getNodeAddress(),
                jobNode.getNodeName());
        GetAgentTypeListCommand command = new GetAgentTypeListCommand(hostName,
                jobNode.getUserName(), jobNode.getUserPassword());
        IXMLManagementProvider provider = getHandlerContext()
                .findProvider(HandlerContext.OBJECT_NAME_XMLAGENTPROVIDERBEAN);

        List agentList = command.getAgentTypeList(provider, getHandlerContext());

        // Push is the default when no agent list comes back or it is empty; otherwise push is
        // chosen only if some agent reports the PUSH_WIN_EXCHDB code, and the scan stops at the
        // first match.
        boolean isPush = false;
        if (agentList != null && agentList.size() > 0) {
            for (int i = 0; i < agentList.size(); i++) {
                AgentType agentType = (AgentType) agentList.get(i);

                if (agentType.getType().getCode() == AgentTypeEnum.PUSH_WIN_EXCHDB
                        .getCode()) {
                    isPush = true;
                    break;
                }
            }
        } else {
            isPush = true;
        }

        if (isPush) {
            processWinPushExDB(jobNode, exchange);
        } else {            
            processPullExDB(jobNode, exchange);
        }

        return forward;
    }

    private void processWinPushExDB(WinNTNode jobNode, CLIExchangeDB exchange) {
        ExchangeDBDisk disk = jobNode.createExchangeDBDisk();
        disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
        disk.setDatabaseUser(exchange.getDbusername());
        disk.setDatabasePassword(exchange.getDbpassword());
        
        Integer unicodeSupport = Util.GetUnicodeSupport(jobNode.getNodeName(), 
                jobNode.getUserName(), jobNode.getUserPassword(), "/", 
                getHandlerContext());
        disk.setUnicodeSupport(unicodeSupport);
        
        // Each storage group gets its own disk item here, with no merging by group name as in the
        // pull path.
        List storageGroupList = exchange.getStorageGroupList();
        Iterator iter = storageGroupList.iterator();
        while (iter.hasNext()) {
            CLIExchangeDB.StrorageGroup sg = (CLIExchangeDB.StrorageGroup) iter.next();
            ExchangeDBDiskItem diskItem = disk.createDiskItem();
            diskItem.setUnicodeSupport(unicodeSupport);

            //TODO: need to consider the path name with whitespace
            String path = sg.getPath();
            // Only the text after the first marker is kept, and the dbaexdbis marker is checked
            // first; for example a path of xdbaexdbisSG1 becomes SG1, and a path with neither
            // marker is used unchanged.
            if(path.indexOf("dbaexdbis") >= 0){
                path = path.substring(path.indexOf("dbaexdbis") + ("dbaexdbis".length()));
            } else if(path.indexOf("dbaexdbvss") >= 0){
                path = path.substring(path.indexOf("dbaexdbvss") + ("dbaexdbvss".length()));
            }
            diskItem.setPath(Util.get1252String(path, unicodeSupport));
            diskItem.setOptionON(DiskItemOption.DBA_USE_EXTENDED);

            String backupMethod = sg.getBackupMethod();
            String logicPath = sg.getGroupName();
            // Matching ignores case; exdb_glosch selects the global option, and any other or null
            // method sets no method option.
            if ("exdb_full".equalsIgnoreCase(backupMethod)) {
                diskItem.setOptionON(ExchangeDBBackupOption.FULL);
            } else if ("exdb_diff".equalsIgnoreCase(backupMethod)) {
                diskItem.setOptionON(ExchangeDBBackupOption.DIFFRENTIAL);
            } else if ("exdb_incr".equalsIgnoreCase(backupMethod)) {
                diskItem.setOptionON(ExchangeDBBackupOption.INCREMENTAL);
            } else if ("exdb_copy".equalsIgnoreCase(backupMethod)) {
                diskItem.setOptionON(ExchangeDBBackupOption.COPY);
            } else if ("exdb_glosch".equalsIgnoreCase(backupMethod)) {
                diskItem.setOptionON(ExchangeDBBackupOption.USE_GLOBAL);
            }
        }
    }

    private void processPullExDB(WinNTNode jobNode, CLIExchangeDB exchange) {
        ExchangeDBPullDisk disk = jobNode.createExchangeDBPullDisk();
        
        Integer unicodeSupport = Util.GetUnicodeSupport(jobNode.getNodeName(), 
                jobNode.getUserName(), jobNode.getUserPassword(), "/", 
                getHandlerContext());
        disk.setUnicodeSupport(unicodeSupport);
        
        disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
        disk.setDatabaseUser(exchange.getDbusername());
        disk.setDatabasePassword(exchange.getDbpassword());
        
        // Storage groups that share a group name map to one pull disk item through this map, so
        // their database files accumulate on that single item.
        ArrayList sgList = exchange.getStorageGroupList();
        HashMap groupNameDiskItemHash = new HashMap();
        Iterator iter = sgList.iterator();
        while (iter.hasNext()) {
            ExchangeDBPullDiskItem diskItem = null;
            CLIExchangeDB.StrorageGroup sg = (CLIExchangeDB.StrorageGroup) iter.next();

            // The path is split on either slash. For example, SERVER\SG1\DB1 gives three parts, so
            // the item path gets a leading backslash before the group name and DB1 is added as a
            // file. SERVER/SG1 gives two parts, so there is no prefix and no file. A leading
            // separator yields an empty first part.
            String[] tmpPathPart = Util.removeQuotation(sg.getPath()).trim().split("\\\\|/");
            String groupPrefix = "";
            if(tmpPathPart.length > 2)
                groupPrefix = "\\";            
            
            // The first group with a given name creates and names the item; later ones reuse it,
            // so the item's path keeps the prefix decided by that first group.
            if (groupNameDiskItemHash.get(sg.getGroupName()) == null) {
                diskItem = disk.createDiskItem();
                diskItem.setUnicodeSupport(unicodeSupport);
                groupNameDiskItemHash.put(sg.getGroupName(), diskItem);
                
                String path = groupPrefix + sg.getGroupName();
                diskItem.setPath(Util.get1252String(path, unicodeSupport));
            } else {
                diskItem = (ExchangeDBPullDiskItem) groupNameDiskItemHash.get(sg.getGroupName());
            }

            if(tmpPathPart.length >= 3)
                diskItem.addFile(Util.get1252String(tmpPathPart[2], unicodeSupport));
                        
            // Options are applied for every storage group, including those merged into an existing
            // item.
            diskItem.setOptionON(DiskItemOption.DBA_USE_EXTENDED);
            String bakckupMethod = sg.getBackupMethod();
            // A null method or exdb_glosch selects the global option; an unrecognized non-null
            // method sets no method option.
            if (bakckupMethod != null && !bakckupMethod.equalsIgnoreCase("exdb_glosch")) {
                if (bakckupMethod.equalsIgnoreCase("exdb_full")) {
                    diskItem.setOptionON(ExchangeDBPullBackupOption.FULL);
                } else if (bakckupMethod.equalsIgnoreCase("exdb_diff")) {
                    diskItem.setOptionON(ExchangeDBPullBackupOption.DIFFRENTIAL);
                } else if (bakckupMethod.equalsIgnoreCase("exdb_incr")) {
                    diskItem.setOptionON(ExchangeDBPullBackupOption.INCREMENTAL);
                } else if (bakckupMethod.equalsIgnoreCase("exdb_copy")) {
                    diskItem.setOptionON(ExchangeDBPullBackupOption.COPY);
                }
            } else {
                diskItem.setOptionON(ExchangeDBPullBackupOption.EXSIS_USE_GLOBAL);
            }
        }
    }
}
