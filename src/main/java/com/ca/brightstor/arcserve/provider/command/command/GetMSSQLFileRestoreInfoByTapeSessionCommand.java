/*
 * Queries the management provider for the database files recorded in one tape session and converts
 * each returned row into an MSSQLFileRestoreInfo. The tape name and session id come from the
 * constructor or the setters. getMSSQLFileRestoreInfo builds the execute statement, sends it, and
 * maps the rows with row2RealObject. An empty result table raises ProcessException with a message
 * from the context's RestoreMessages, while a failed call or an error result yields an empty list.
 */
package com.ca.brightstor.arcserve.provider.command.command;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.provider.command.restore.RestoreMessages;
import com.ca.brightstor.arcserve.provider.common.ProviderUtil;
import com.ca.brightstor.arcserve.provider.db.data.MSSQLFileRestoreInfo;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class GetMSSQLFileRestoreInfoByTapeSessionCommand
{
    private String tapeName;
    
    private String sessionId;
    
    public String getSessionId()
    {
        return sessionId;
    }

    
    public void setSessionId(String sessionId)
    {
        this.sessionId = sessionId;
    }

    
    public String getTapeName()
    {
        return tapeName;
    }

    
    public void setTapeName(String tapeName)
    {
        this.tapeName = tapeName;
    }

    public GetMSSQLFileRestoreInfoByTapeSessionCommand(String tapeName,
            String sessionId)
    {
        this.tapeName = tapeName;
        this.sessionId = sessionId;
    }  
    
    private String buildSQL()
    {
        StringBuffer buff = new StringBuffer();
        
        buff.append("execute \"GetMSSQLFileRestoreInfoByTapeSession\" ");
        
        buff.append("TapeName=");
        
        buff.append(ProviderUtil.appendQuotation(getTapeName()));
        
        buff.append(", SessionId=");                
        
        // Unlike the tape name, the session id is appended as-is without quotation, so session 5
        // ends the statement with , SessionId=5.
        buff.append(getSessionId());
                
        return buff.toString();
    }
    
    public List getMSSQLFileRestoreInfo(IXMLManagementProvider provider, HandlerContext ctx)
    {
        List list = new ArrayList();
        SQLResult result = null;
    
        String sqlStatement = buildSQL();
       
        try
        {
            result = (SQLResult)provider.queryDT(sqlStatement);
        }
        catch(RemoteException e)
        {        
            // A remote failure is only printed; result stays null, and the null check below leads
            // to returning an empty list.
            e.printStackTrace();            
        }
        
        // An error result also returns the empty list; only a successful query with zero rows
        // throws.
        if(result != null && result.getError() == null)
        {
            DataTable table = (DataTable)result.getValue();
            
            Util.printRows(table);
            
            // A successful query with no rows is treated as a session without details, and
            // processing stops with a ProcessException naming the tape and the session.
            if(table.getRows().getCount() == 0){
                
                RestoreMessages resMsg = ctx.getRestoreMessages();
                
                throw new ProcessException(resMsg.TAPE_NAME + " " + tapeName +
                        ", " + resMsg.SESSION + sessionId + " " + resMsg.HAS_NO_DETAIL );
            }
            
            DataRowCollection rows = table.getRows();
     
            IEnumerator enumerator = rows.getEnumerator();
            
            while(enumerator.MoveNext())
            {
                DataRow row = (DataRow)enumerator.getCurrent();
                
                MSSQLFileRestoreInfo sqlFileList = row2RealObject(row);
                
                list.add(sqlFileList);                       
            }
        }    

        return list;
    }
    
    /**
     * Reads the columns Name, Path, Size and Group as String and Encoding as Integer; a column
     * holding another type would throw ClassCastException.
     */
    private MSSQLFileRestoreInfo row2RealObject(DataRow row){
        
        MSSQLFileRestoreInfo sqlFileList = new MSSQLFileRestoreInfo();
        
        sqlFileList.setName((String)row.getItem("Name"));
        
        sqlFileList.setPath((String)row.getItem("Path"));
        
        sqlFileList.setSize((String)row.getItem("Size"));
        
        sqlFileList.setGroup((String)row.getItem("Group"));
        
        sqlFileList.setEncoding((Integer)row.getItem("Encoding"));
        
        return sqlFileList;
    }
}
