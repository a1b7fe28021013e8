/*
 * Turns a parsed command-line request for an Exchange document-level backup into job script
 * objects on a Windows NT agent node. execute marks the node as an NT agent and hands off to
 * processExDOC. That method creates one ExchangeDocDisk and sets its credentials, backup method,
 * time filters and purge flag on it. It then calls filterHandle to add exclusion filters, and adds
 * one disk item per requested path. Bad input is reported as a ProcessException whose text comes
 * from the handler context's backup messages.
 */
package com.ca.brightstor.arcserve.provider.command.backup.handler;

import com.ca.brightstor.arcserve.provider.command.backup.valueobject.CLIExchangeDoc;
import com.ca.brightstor.arcserve.provider.command.backup.valueobject.ExchangeFilter;
import com.ca.brightstor.arcserve.provider.command.base.CLIHandler;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.base.ProcessForward;
import com.ca.brightstor.arcserve.provider.command.common.Util;
import com.ca.brightstor.arcserve.util.jobscript.constants.DatabaseProperty;
import com.ca.brightstor.arcserve.util.jobscript.constants.DiskItemOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDefaultFolder;
import com.ca.brightstor.arcserve.util.jobscript.constants.ExchangeDocBackupOption;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeType;
import com.ca.brightstor.arcserve.util.jobscript.constants.TimeFilterTRAttribute;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.AfterDaysTimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.AfterTimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BeforeDaysTimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.BeforeTimeFilter;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDocDisk;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.ExchangeDocDiskItem;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.JSObject;
import com.ca.brightstor.arcserve.util.jobscript.interfaces.WinNTNode;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * CLIHandler subclass that fills a WinNTNode from a CLIExchangeDoc value object; it keeps no
 * per-call state, so each execute call works only on the node and value object it is given.
 */
public class ExchangeDocHandler  extends CLIHandler {
    
    private static Logger logger = Logger.getLogger(ExchangeDocHandler.class);

    /**
     * Expects jsElement to be a WinNTNode and vo to be a CLIExchangeDoc; other types fail the
     * casts with ClassCastException. Returns a new, unmodified ProcessForward, and errors
     * propagate as ProcessException.
     */
    @Override
    public ProcessForward execute(JSObject jsElement, Object vo) {
        
        ProcessForward forward = new ProcessForward();
        WinNTNode jobNode = (WinNTNode) jsElement;
        CLIExchangeDoc exchange = (CLIExchangeDoc) vo; 
        // The OS and type are set before the disk is built, so the node is already marked as an NT
        // agent when processExDOC adds the disk.
        jobNode.setNodeOS(NodeOS.NT);
        jobNode.setNodeType(NodeType.NT_AGENT);
        processExDOC(jobNode, exchange);
        return forward;

    }

    /**
     * Builds the whole disk definition in a fixed order: unicode support, credentials, backup
     * method with any time filter, purge, exclusion filters, then the path items that reuse the
     * unicode value.
     */
    private void processExDOC(WinNTNode jobNode, CLIExchangeDoc exchange) {
        ExchangeDocDisk disk = jobNode.createExchangeDocDisk();

        // The unicode setting is fetched once with the node's own login and reused for every disk
        // item below, so the path encoding matches the disk setting.
        Integer unicodeSupport = Util.GetUnicodeSupport(jobNode.getNodeName(),
                jobNode.getUserName(), jobNode.getUserPassword(), "/",
                getHandlerContext());
        disk.setUnicodeSupport(unicodeSupport);

        disk.setDatabasePropertyON(DatabaseProperty.NEED_SECURITY);
        // Database credentials fall back to the node login when none are given; a user and a
        // password are each chosen on their own, so a given user can pair with the node password.
        disk.setDatabaseUser(exchange.getDbusername() == null ? jobNode.getUserName() : exchange.getDbusername());
        disk.setDatabasePassword(exchange.getDbpassword() == null ? jobNode.getUserPassword() : exchange.getDbpassword()); 
        String backupMethod = exchange.getBackupMethod();
        // A null method, or one containing "glosch" in any case, selects EXSIS_GLOBAL in the else
        // branch; otherwise the substring tests below run in order. For example "fullincr" sets
        // FULL because "full" is tested first. A method matching none of them sets no backup
        // option at all.
        if(backupMethod != null && backupMethod.toLowerCase().indexOf("glosch") < 0)
        {
            if(backupMethod.toLowerCase().indexOf("full") >= 0)
            {
                disk.setOptionON(ExchangeDocBackupOption.FULL);
            }else if(backupMethod.toLowerCase().indexOf("diff") >= 0)
            {      
                    disk.setOptionON(ExchangeDocBackupOption.DIFFRENTIAL);
            }else if(backupMethod.toLowerCase().indexOf("incr") >= 0)
            {      
                    disk.setOptionON(ExchangeDocBackupOption.INCREMENTAL);
            }
            else if(backupMethod.toLowerCase().indexOf("timebased") >= 0)
            {      
                    // For a time-based backup, an explicit date wins over a day count: days is
                    // parsed only when getDate() is null, so giving both ignores the days value.
                    disk.setOptionON(ExchangeDocBackupOption.TIME_BASED);
                    Date date = null;
                    Integer days = null;
                    if(exchange.getDate() != null)
                    { 
                        try 
                        {
							date = Util.getDate(exchange.getDate() , getHandlerContext());
						} catch (ParseException e) 
						{
							throw new ProcessException(e.getMessage(), e);
						}
                    }
                    else if( exchange.getDays() != null)
                    { 
                        try{
                            // A non-numeric days value such as "abc" makes the Integer constructor
                            // throw NumberFormatException, which is reported with the invalid-days
                            // message.
                            days = new Integer(exchange.getDays());
                        }catch(Exception e){
                            throw new ProcessException( getHandlerContext().getBackupMessages().INVALID_NUMBER_FORMAT_FOR_DAYS, e);
                        }
                    }
                    
                    // Both time filters are set to exclude on creation time. "onorafter" uses a
                    // start time or an after-days filter, and "onorbefore" uses an end time or a
                    // before-days filter. Any other backup-time value adds no filter.
                    if(exchange.getBackupTime().equalsIgnoreCase("onorafter"))
                    {
                        if(date != null)
                        {
                            AfterTimeFilter at = disk.createAfterTimeFilter();
                            at.setExclude();
                            at.setTRAttribute(TimeFilterTRAttribute.CREATE_TIME);
                            at.setStartTime(date);
                        }else if(days != null){
                            AfterDaysTimeFilter df = disk.createAfterDaysTimeFilter();
                            df.setDays(days);
                            df.setExclude();
                            df.setTRAttribute(TimeFilterTRAttribute.CREATE_TIME);
                        } 
                    }else if (exchange.getBackupTime().equalsIgnoreCase("onorbefore"))
                    {
                        if(date != null)
                        {
                            BeforeTimeFilter at = disk.createBeforeTimeFilter();
                            at.setExclude();
                            at.setTRAttribute(TimeFilterTRAttribute.CREATE_TIME);
                            at.setEndTime(date);
                        }
                        else if(exchange.getDays() != null)
                        {
                            BeforeDaysTimeFilter df = disk.createBeforeDaysTimeFilter();
                            df.setDays(days);
                            df.setExclude();
                            df.setTRAttribute(TimeFilterTRAttribute.CREATE_TIME);
                        } 
                    }
            }
        }else
        {
            disk.setOptionON(ExchangeDocBackupOption.EXSIS_GLOBAL);
        }   
            
        // Purge is switched on only for an explicit Boolean.TRUE; a null flag leaves it off.
        if(exchange.getPurgeDOC() != null && exchange.getPurgeDOC().booleanValue())
        {
            disk.setOptionON(ExchangeDocBackupOption.PURGE_MSG);
        }
        //filterHandle
        filterHandle(disk, exchange);
        //make disk item     
        ArrayList pathes = exchange.getPathList();
        // Each path becomes its own disk item. Quotes are stripped first, and then everything up
        // to and including the first "dbaexsis" marker is cut off. For example "dbaexsis\Inbox"
        // becomes "\Inbox" before it is converted to the node's code page.
        for(int i = 0 ; i < pathes.size() ; i ++)
        {
            String path = (String) pathes.get(i);
            path = Util.removeQuotation(path); 
            ExchangeDocDiskItem item = disk.createDiskItem();
            item.setUnicodeSupport(unicodeSupport);
            if(path.indexOf("dbaexsis") >= 0) {
                path = path.substring(path.indexOf("dbaexsis") + "dbaexsis".length());
            }
            item.setPath(Util.get1252String(path, unicodeSupport));
            item.setOptionON(DiskItemOption.WITH_TRUNCATE);   
        }        
    } 

    /**
     * Applies each ExchangeFilter in turn: default-folder exclusions, the attachment size limit,
     * then the pattern list, whose first entry names the kind (mailbox, folder or attachment) and
     * whose other entries are patterns. ProcessExceptions are logged and rethrown unchanged, and
     * any other exception is logged and wrapped as an illegal -exsisfilter parameter.
     */
    private void filterHandle(ExchangeDocDisk disk, CLIExchangeDoc exchange) {
        ArrayList filterSet = exchange.getFilter();
        try{
            Iterator iter = filterSet.iterator();
            while(iter.hasNext())
            {
                ExchangeFilter filter = (ExchangeFilter) iter.next();
                ArrayList patternSet = filter.getPatterns();  
                //defaultFolders
                if(filter.getDefaultFolders().size() > 0 )
                {
                    ArrayList folders = filter.getDefaultFolders();
                    int i =0;
                    
                    // i is advanced only after a name parses, so a bad name leaves i on it and the
                    // catch can quote that exact name in its message.
                    while(i < folders.size()) {
                        try {
                            ExchangeDefaultFolder defaultFolder = parse((String)folders.get(i));
                            disk.setExcludeON(defaultFolder);
                            i++;

                        } catch (ProcessException ex) {
                            throw new ProcessException( getHandlerContext().getBackupMessages().ILLEGAL_PARAMETER_FOR  + " -defaultfolder: " + (String)folders.get(i), ex); 
                        }
                    }
                }    
                //maximuim size
                if(filter.getAttachSize() != null)
                {
                    int intSize = 0;
                    try{
                        // Integer.parseInt rejects non-numeric text such as "10MB", and that is
                        // reported with the invalid-attachment-size message plus the raw value.
                        intSize = Integer.parseInt(filter.getAttachSize());
                        disk.setAttachmentMaxSize(new Integer(intSize));
                    } catch(Exception e)
                    { 
                        throw new ProcessException(getHandlerContext().getBackupMessages().INVALID_ATTACHMENT_SIZE+" "+filter.getAttachSize(), e);   
                    }
                }    
                //filterset
                if(patternSet.size() == 0)
                {
                    // An empty pattern list returns from the whole method, so filters after this
                    // one in the list are not applied.
                    return;
                } 
                String item = (String) patternSet.get(0);
                // A kind given with no patterns is allowed only when something else backs it:
                // folder needs default folders and attachment needs a size, while mailbox alone is
                // always rejected.
                if(patternSet.size() == 1)
                {
                    if(item.equalsIgnoreCase("mailbox"))
                    {
                        throw new ProcessException(item + getHandlerContext().getBackupMessages().MUST_HAVE_PATTERN_LIST);   
                    }else if(item.equalsIgnoreCase("folder"))
                    {
                        if(filter.getDefaultFolders().size() ==0)
                        {
                            throw new ProcessException(item + getHandlerContext().getBackupMessages().MUST_HAVE_PATTERN_LIST_OR_DEFAULT_FOLDERS);   
                        }
                    }else if(item.equalsIgnoreCase("attachment"))
                    {
                        if(filter.getAttachSize() == null)
                        {
                            throw new ProcessException(item + getHandlerContext().getBackupMessages().MUST_HAVE_PATTERN_LIST_OR_MAXIMUN_SIZE);   
                        }
                    } 
                }
                //process patternSet
                if(item.equalsIgnoreCase("mailbox"))
                {
                    for(int i =1 ; i < patternSet.size(); i ++)
                    {
                        disk.addExcludeMailbox((String)patternSet.get(i));
                    }
                }else if(item.equalsIgnoreCase("folder"))
                {
                    for(int i =1 ; i < patternSet.size(); i ++)
                    {
                        disk.addExcludeFolder((String)patternSet.get(i));
                    }
                }else if(item.equalsIgnoreCase("attachment"))
                {
                    for(int i =1 ; i < patternSet.size(); i ++)
                    {
                        disk.addExcludeAttachment((String)patternSet.get(i));
                    }
                }else
                {
                    throw new ProcessException(getHandlerContext().getBackupMessages().EXSISFILTER_MUST_FOLLOWED_BY_MAIL_FOLDER_OR_ATTACHMENT);   
                } 
            }
        } catch(ProcessException pe) {
            logger.error("", pe);
            throw pe;
        } catch(Exception e) {
            logger.error("", e);
            throw new ProcessException(getHandlerContext().getBackupMessages().ILLEGAL_PARAMETER_FOR + " -exsisfilter",e);  
        } 
    }
    
    /**
     * Maps a default-folder name to its ExchangeDefaultFolder constant by exact, case-sensitive
     * match, so "inbox" or "Outbox" are rejected; note the expected spelling "OutBox". An unknown
     * name throws ProcessException, and the caller wraps it with the offending name.
     */
    private static ExchangeDefaultFolder parse(String name) {
        ExchangeDefaultFolder retFolder = null;
        if (name.equals("Calendar")) {
            retFolder = ExchangeDefaultFolder.CALENDAR;
        } else if (name.equals("Contacts")) {
            retFolder = ExchangeDefaultFolder.CONTACTS;
        } else if (name.equals("DeletedItems")) {
            retFolder = ExchangeDefaultFolder.DELETED_ITEMS;
        } else if (name.equals("Drafts")) {
            retFolder = ExchangeDefaultFolder.DRAFTS;
        } else if (name.equals("Inbox")) {
            retFolder = ExchangeDefaultFolder.IN_BOXS;
        } else if (name.equals("Journal")) {
            retFolder = ExchangeDefaultFolder.JOURNAL;
        } else if (name.equals("Notes")) {
            retFolder = ExchangeDefaultFolder.NOTES;
        } else if (name.equals("OutBox")) {
            retFolder = ExchangeDefaultFolder.OUT_BOXS;
        } else if (name.equals("SentItems")) {
            retFolder = ExchangeDefaultFolder.SENT_ITEMS;
        } else if (name.equals("Tasks")) {
            retFolder = ExchangeDefaultFolder.TASKS;
        } else {
            throw new ProcessException("Ilegal parameter for -defaultfolder: " + name + "\n");
        } 
        return retFolder;
    }
    
}
