/*
 * Fetches the list of agent types on a host through the management provider and turns each
 * returned row into an AgentType. getAgentTypeList sends a GetAgentTypeList execute statement
 * built from the host and credentials given at construction. It either returns the list or throws
 * ProcessException with a localized message from the context's BackupMessages. Three failure paths
 * are told apart: the call itself failing, a wrong user name or password, and any other query
 * error.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.agent.data.AgentType;
import com.ca.brightstor.arcserve.provider.agent.data.AgentTypeEnum;
import com.ca.brightstor.arcserve.provider.command.backup.BackupMessages;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class GetAgentTypeListCommand
{
    private static Logger logger = Logger.getLogger(GetAgentTypeListCommand.class);

    private String hostName = null;
    private String userName;
    private String password;
    
    
        
    public GetAgentTypeListCommand(String hostName, String userName, String password)
    {
        this.hostName = hostName;
        this.userName = userName;
        this.password = password;
    }
    
    
    public List getAgentTypeList(IXMLManagementProvider provider, HandlerContext ctx)
    {
        List agentTypeList = new ArrayList();
        SQLResult result = null;
        
        String sqlStatement = buildSQL();
        
        try
        {
            result = (SQLResult)provider.queryDT(sqlStatement);
        }
        catch(Exception e)
        {        
            logger.error("", e);
            BackupMessages bkMsg = ctx.getBackupMessages();
            throw new ProcessException(bkMsg.CANT_FIND_ANY_AGENT_IN+ " " + hostName +
                    "\n", e);
        }
     
        if(result.getError() == null)
        {
            DataTable table = (DataTable)result.getValue();  
            
            // The table is passed to Util.printRows before its rows are read.
            Util.printRows(table);
            
            DataRowCollection rows = table.getRows();
     
            IEnumerator enumerator = rows.getEnumerator();
            
            // An empty table leaves the loop at once and an empty list is returned, not an
            // exception.
            while(enumerator.MoveNext())
            {
                DataRow row = (DataRow)enumerator.getCurrent();
                
                AgentType agentType = new AgentType();
                
                // The Type column must already hold an AgentTypeEnum; no conversion is done here.
                agentType.setType((AgentTypeEnum)row.getItem("Type"));
                
                agentTypeList.add(agentType);
                
            }
            
            return agentTypeList;
        }
        
        BackupMessages bkMsg = ctx.getBackupMessages();
        
        int errorCode=result.getErrorCode();
                
        // Error code 2 is reported as bad credentials. Every other error code is reported as a
        // failure to connect, with the host name passed to NLS.format as the single format
        // argument.
        if( errorCode==2)
            throw new ProcessException(bkMsg.INCORRECT_HOST_USERNAME_OR_PASSWORD);
        else
            throw new ProcessException(NLS.format(bkMsg.CANT_CONNECT_TO_HOST, 
                    new Object[]{ hostName }));
    }
    
    /**
     * Quotes host, user and password through ProviderUtil.appendQuotation in that order.
     */
    private String buildSQL()
    {
        StringBuffer buff = new StringBuffer();
        
        buff.append("execute \"GetAgentTypeList\" ");
        
        buff.append("HostName=");
        
        buff.append(ProviderUtil.appendQuotation(hostName));
        
        buff.append(", UserName=");
        
        buff.append(ProviderUtil.appendQuotation(userName));
        
        buff.append(", Password=");
        
        buff.append(ProviderUtil.appendQuotation(password));
    
        return buff.toString();
    }
    
}
