package com.ca.brightstor.arcserve.provider.command.common;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataRowCollection;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.common.ProtocolException;
import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;
import com.ca.brightstor.arcserve.provider.command.base.ProcessException;
import com.ca.brightstor.arcserve.provider.command.command.CheckUnicodeSupportCommand;
import com.ca.brightstor.arcserve.provider.command.command.GroupAvailCommand;
import com.ca.brightstor.arcserve.provider.common.CommonUtil;
import com.ca.brightstor.arcserve.provider.common.EncUtil;
import com.ca.brightstor.arcserve.provider.db.rpcImpl.DBJNI;
import com.ca.brightstor.arcserve.provider.host.data.HostPlatform;
import com.ca.brightstor.arcserve.util.jobscript.constants.JobType;
import com.ca.brightstor.arcserve.util.jobscript.constants.NodeOS;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.Character.UnicodeBlock;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class Util {
	private static Logger logger = Logger.getLogger(Util.class);
	
	public static final String REGEX_HOSTNAME = "[^\\/:]*";
	private static  Pattern PATTERN_HOSTNAME = Pattern.compile(REGEX_HOSTNAME);
	
	public static final int    UNICODE_BOM			= 0xFEFF;
	public static final int    UNICODE_RBOM			= 0xFFFE;
	public static final int    UTF8_BOM				= 0xEFBBBF;
	public static final int    ANSI_AGENT			= 0;
	public static final int    UNICODE_AGENT		= 1;
	public static final String CHARSET_1252			= "windows-1252";

	// SimpleDateFormat is not thread-safe.
	// Any access to SimpleDateFormat must be synchronized.
	public static final SimpleDateFormat dateOnlyFormat = new SimpleDateFormat("MM/dd/yy");
	public static final SimpleDateFormat timeOnlyFormatA = new SimpleDateFormat("HH:mm:ss");
	public static final SimpleDateFormat timeOnlyFormatB = new SimpleDateFormat("HH:mm");

	public static final String TAB = "\t"; 
	public static final String BLANK = " "; 
	public static final String NEWLINE  = "\n";

	/**
	   * Padding dst according to the src length.
	   * @param      dst, a StringBuffer in which a printable-based String will be appended.
	   *             src, a input String.
	   * @param      width the length
	   * @return     a StringBuffer in which a printable-based String has been appendd.
	   */
	public static StringBuffer appendLine(StringBuffer dst, String src, int width){
		return appendLine(dst, src, width, 0, BLANK, true);
	}

	/**
	   * Padding dst according to the src length.
	   * @param      dst, a StringBuffer in which a printable-based String will be appended.
	   *             src, a input String.
	   * @param      width the length
	   * @param      pad_char   the char used to padding.
	   * @return     a StringBuffer in which a printable-based String has been appended.
	   */
	public static StringBuffer appendLine(
			StringBuffer dst, String src, int width, String pad_char){
		return appendLine(dst, src, width, 0, pad_char, true);
	}

	/**
	   * Padding dst according to the src length.
	   * @param      dst, a StringBuffer in which a printable-based String will be appended.
	   *             src, a input String.
	   * @param      width the length
	   * @param      prox   to determine if the String is appended from the right or left.
	   * @return     a StringBuffer in which a printable-based String has been appended.
	   */
	public static StringBuffer appendLine(
			StringBuffer dst, String src, int width, boolean prox){
		return appendLine(dst, src, width, 0, BLANK, prox);
	}

	/**
	   * Padding dst according to the src length.
	   * @param      dst, a StringBuffer in which a printable-based String will be appended.
	   *             src, a input String.
	   * @param      width the length
	   * @param      spaceNum   the length of blank character to insert ahead.
	   * @param      pad_char   the char used to padding.   
	   * @return     a StringBuffer in which a printable-based String has been appended.
	   */
	public static StringBuffer appendLine(
			StringBuffer dst, String src, int width, int spaceNum, String pad_char) {
		return appendLine(dst, src, width, spaceNum, pad_char, true);  
	}

	/**
	   * Padding dst according to the src length.
	   * @param      dst, a StringBuffer in which a printable-based String will be appended.
	   *             src, a input String.
	   * @param      width the length
	   * @param      spaceNum   the length of blank character to insert ahead.
	   * @param      pad_char   the char used to padding.   
	   * @param      prox   to determine if the String is appended from the right or left.   
	   * @return     a StringBuffer in which a printable-based String has been appended.
	   */
	public static StringBuffer appendLine(
			StringBuffer dst, String src, int width, int spaceNum, String pad_char, boolean prox) {

		if( src == null || src.equals("null"))
		src = "";
		if(prox == false)
		  dst.append(src);		  
		int hanziAtSrc = width - src.length();   
		char[] ch_array = src.toCharArray();
		for(int i=0; i<ch_array.length && hanziAtSrc>=0; i++) { // for the hanzi.
			UnicodeBlock ubk = UnicodeBlock.of(ch_array[i]);
			if(ubk.equals(UnicodeBlock.CJK_COMPATIBILITY) ||
					ubk.equals(UnicodeBlock.CJK_COMPATIBILITY_FORMS) ||
					ubk.equals(UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS) ||
					ubk.equals(UnicodeBlock.CJK_RADICALS_SUPPLEMENT) ||
					ubk.equals(UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION) ||
					ubk.equals(UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS) ||
					ubk.equals(UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A))
				hanziAtSrc--;
		}
		for(int i=0; i<hanziAtSrc; i++) {
			dst.append(pad_char); 
		}
		for(int i=0; i<spaceNum; i++) { // gap.
			dst.append(pad_char);
		}
		if(prox == true)
		  dst.append(src);
		return dst;
	}
	
	  /**
	   * Increase the date by day.
	   * @param      date 	the origin date.     
	   * @return     Date  the new date of tomorrow.
	   */
	public static Date incrDay(Date date) {
	    GregorianCalendar cal = new GregorianCalendar();
	    cal.setTime(date);
	    return incrDay(cal.getTimeInMillis()/1000);
	}    

	/**
	   * Increase the date by day.
	   * @param      seconds 	the origin date.     
	   * @return     Date  the new date of tomorrow.
	   */
	public static Date incrDay(long seconds) {
	    GregorianCalendar cal = new GregorianCalendar();
	    cal.setTimeInMillis(seconds * 1000);
	    cal.add(Calendar.DATE, 1);
	    return cal.getTime();
	}
	  

	/**
	   * Calculate the number of seconds from now until the end of the given period.
	   * @param      weeks, days, hours, mins 	the preiod.     
	   * @return     Number of seconds between the given period. 
	   */
	public static int calcSeconds(int weeks, int days, int hours, int mins) {
	    days = weeks*7+days;
	    GregorianCalendar cal = new GregorianCalendar();
	    cal.add(GregorianCalendar.DAY_OF_YEAR, days);
	    cal.add(GregorianCalendar.HOUR_OF_DAY, hours);
	    cal.add(GregorianCalendar.MINUTE, mins);
	    
	    GregorianCalendar calNow = new GregorianCalendar();
	    long seconds = cal.getTimeInMillis() - calNow.getTimeInMillis();
	    
	    return (int)(seconds/1000);
	}
	  
	/**
	 * Format dateOrTime by format(from Long)
	 * @param dateOrTime format dateOrTime, in the form of Long
	 * @param format format style
	 * @return a String of formated dateOrTime
	 */    
	public static String formatDateOrTime(Long dateOrTime, String format) {
	    Date date = new Date(dateOrTime.longValue());
	    return formatDateOrTime(date, format);
	}  
  
	/**
	 * Format dateOrTime by format(from Date)
	 * @param date the date to format
	 * @param format format style
	 * @return a String of formated dateOrTime
	 */
	public static String formatDateOrTime(Date date, String format){
		SimpleDateFormat dateFormat = new SimpleDateFormat(format);
		dateFormat.setLenient(false);
		return dateFormat.format(date).trim();
	}

	/**
	 * Format dateOrTime by default Locale(from Long)
	 * @param dateOrTime format dateOrTime, in the form of Long
	 * @param locale the specified locale
	 * @return a String of formated dateOrTime
	 */
	public static synchronized String formatDateOrTime(
			Long dateOrTime, Locale locale){
		Date date = new Date(dateOrTime.longValue());
		return formatDateOrTime(date, locale);
	}

	public static synchronized String formatDateOrTime(Long dateOrTime, 
			TimeZone timeZone, Locale locale,  String localeDateFormat,  String localeTimeFormat, String localeLCID) {
	  		Date date = new Date(dateOrTime.longValue());
	  		Calendar calendar = Calendar.getInstance(timeZone, locale);                

	  		calendar.setTime(date);
	  		int[] date_info = {calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH)};
	  		int[] time_info = {calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
	  		if ((localeDateFormat != null)&&(localeDateFormat.trim().length() > 0)&&(!"null".equalsIgnoreCase(localeDateFormat))&&
	  					(localeTimeFormat != null)&&(localeTimeFormat.trim().length() > 0)&&(!"null".equalsIgnoreCase(localeTimeFormat))&&
	  					(localeLCID != null)&&(localeLCID.trim().length() > 0)&&(!"null".equalsIgnoreCase(localeLCID))){
	  			String strDateTime=com.ca.brightstor.arcserve.provider.db.rpcImpl.DBJNI.getFormatedDateTime(localeDateFormat, localeTimeFormat,localeLCID, date_info, time_info);
	  				return strDateTime;
	  		}else{
	  			DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, locale);
	  			df.setTimeZone(timeZone);
	  			return df.format(date).trim();
	  		}
	  }	

	/**
	 * Format dateOrTime by locale(from Date)
	 * @param date the date to format
	 * @param locale the specified locale
	 * @return a String of formated dateOrTime
	 */
	public static String formatDateOrTime(Date date, Locale locale){
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM, locale);
		return df.format(date).trim();
	}   

	/**
	   * To get date or day's corresponding value.
	   * @param      text the string of date or day.
	   * @param      ctx  the specified handler context.
	   * @return     Date   the corresponding date or day.
	   */
	public static Date  getDateOrTime(String text, HandlerContext ctx) throws ParseException {
	   	return DateTimeUtil.getDateOrTime(text, ctx);
	}

	/**
	   * To get time's corresponding value.
	   * @param      time String - the string of day.
	   * @param      ctx  HandlerContext - the specified handler context.
	   * @return     Date - the corresponding time.
	   */
	public static Date getTime(String time, HandlerContext ctx) throws ParseException{
	   	Date date=null;
	   	try{                       
	   		synchronized(timeOnlyFormatA){
	   			date = timeOnlyFormatA.parse(time);
	   		}
	   	}catch(ParseException pe){
	   		try{
	   			synchronized(timeOnlyFormatB){
	   				date = timeOnlyFormatB.parse(time);
	   			}
	   		}catch(ParseException pe1){
	   			throw new ParseException(
	   					NLS.format(ctx.getRestoreMessages().INVALID_TIME,
	   							new Object[]{timeOnlyFormatA.toPattern(), timeOnlyFormatB.toPattern()}),
	   							pe1.getErrorOffset());
	   		}
	   	}          
	   	return date;
	}

	/**
	   * To get date's corresponding value.
	   * @param      dateString  String - the string of day.
	   * @param      ctx  HandlerContext - the specified handler context.
	   * @return     Date - the corresponding date.
	   */
	public static Date getDate(String dateString, HandlerContext ctx) throws ParseException{
	   	Date date=null;
	    	try{                       
	    		synchronized(dateOnlyFormat){
	    			date = dateOnlyFormat.parse(dateString);
	    		}
	   		Date dateLeast =new Date(70,0,1);
	   		Date dateBiggest=new Date(138,0,18);
	    		if(date.before(dateLeast)||date.after(dateBiggest)){
	    			throw new ProcessException(ctx.getBackupMessages().PLEASE_ENTER_A_DATE_BETWEEN_AND);
	    		}		
	    	}catch(ParseException pe){
	    		throw new ParseException(
	    				NLS.format(ctx.getRestoreMessages().INVALID_DATE,
	    						new Object[]{dateOnlyFormat.toPattern()}),
	    						pe.getErrorOffset());
	    	}
	    	return date;
	}

	/**
	   * To get the host's OS type.
	   * @param      ctx  HandlerContext -  the specified handler context.
	   * @param      hostType String - "unix" represents Unix host.
	   * @param      hostName String - the hostname.
	   * @param      userName String - the username for the host.
	   * @param      password String - the password for the host.
	   * @return     HostPlatform - the OS type of the host.
	   */
		public static HostPlatform getHostType(HandlerContext ctx, String hostType,
				String hostName, String userName, String password) {
			DataTable table = null;
			IXMLManagementProvider provider = null;
			SQLResult result = null ;
			//get IXMLManagementProvider
			provider = (IXMLManagementProvider)ctx.findProvider(HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN);
			HostPlatform osType = null;
			try{
				result=provider.queryDT("execute \"GetHostOSFromDB\" HostName=\"" + EncUtil.getJobBuffer(hostName, false) + "\"");
				
			    if(result.getError() != null)
			    {
					throw (Throwable)result.getError();
				}
			    else{
			    	 table=(DataTable)result.getValue();
			    	 if (table != null){
			    		 DataRowCollection rows = table.getRows();
						
			    		 IEnumerator enumerator = rows.getEnumerator();
			    		 if(enumerator.MoveNext()){
				    		 	DataRow row = (DataRow)enumerator.getCurrent();
				    		 	osType=(HostPlatform)(row.getItem(2));
				    		 	return osType ;
				    		 			    		 
			    		 }
			    		 
			    	}
			    }
			}catch(Throwable  th){

				logger.debug("",th);
				throw new ProcessException(th);
			}//end of try...catch
			
			
			try{
				result=provider.queryDT("execute \"GetHostOS\" HostName=\"" + EncUtil.getJobBuffer(hostName, false) +
													 "\", UserName=\"" + EncUtil.getJobBuffer(userName, false) + 
													 "\", Password=\"" + EncUtil.getJobBuffer(password, false) + "\" ");
				  if(result.getError() != null)
					{
						throw (Throwable)result.getError();
					}
				    else{
				    	 table=(DataTable)result.getValue();
				    	 DataRowCollection rows = table.getRows();
						
			    		 IEnumerator enumerator = rows.getEnumerator();
						String hostIP=null;
						if(enumerator.MoveNext()){
			    		 	DataRow row = (DataRow)enumerator.getCurrent();
							hostIP = (String)(row.getItem("IpAddress"));
							osType=(HostPlatform)(row.getItem(2));
							if(hostType.equalsIgnoreCase("unix")){
								result=provider.queryDT("execute \"AddHost\" HostName=\"" + EncUtil.getJobBuffer(hostName, false) +
										 "\", IPAddress=\"" + hostIP + 
										 "\", AgentType=\"" + hostType + "\" ");
							}
						}
						
						return  osType;
				}
			}catch(Throwable th){

				logger.debug("",th);
				throw new ProcessException(th);
			}//end of try...catch	
		
	}
	
	/**
	   * To get the host's IP address.
	   * @param      ctx  HandlerContext -  the specified handler context.
	   * @param      hostType String - "unix" represents Unix host.
	   * @param      hostName String - the hostname.
	   * @param      userName String - the username for the host.
	   * @param      password String - the password for the host.
	   * @return     String - the IP address of the host.
	   */
	public static String getHostAddr(HandlerContext ctx, String hostType,
			String hostName, String userName, String password) {
		String hostIP="";
		DataTable table = null;
		IXMLManagementProvider provider = null;
		SQLResult result = null ;
		//get IXMLManagementProvider
		provider = (IXMLManagementProvider)ctx.findProvider(HandlerContext.OBJECT_NAME_XMLHOSTPROVIDERBEAN);
		try{
			result=provider.queryDT("execute \"GetHostOSFromDB\" HostName=\"" + EncUtil.getJobBuffer(hostName, false) + "\"");
			
		    if(result.getError() != null)
		    {
				throw (Throwable)result.getError();
			}
		    else{
		    	 table=(DataTable)result.getValue();
		    	 if (table != null){
		    		 DataRowCollection rows = table.getRows();
					
		    		 IEnumerator enumerator = rows.getEnumerator();
		    		 if(enumerator.MoveNext()){
			    		 	DataRow row = (DataRow)enumerator.getCurrent();
			    		 	hostIP = (String)(row.getItem("IpAddress"));			    		 	
			    		 	return hostIP ;
			    		 			    		 
		    		 }
		    		 
		    	}
		    }
		}catch(Throwable  th){

			logger.debug("",th);
			throw new ProcessException(th);
		}//end of try...catch
		
		
		try{
			result=provider.queryDT("execute \"GetHostOS\" HostName=\"" + EncUtil.getJobBuffer(hostName, false) +
												 "\", UserName=\"" + EncUtil.getJobBuffer(userName, false) + 
												 "\", Password=\"" + EncUtil.getJobBuffer(password, false) + "\" ");
			  if(result.getError() != null)
				{
					throw (Throwable)result.getError();
				}
			    else{
			    	 table=(DataTable)result.getValue();
			    	 DataRowCollection rows = table.getRows();
					
		    		 IEnumerator enumerator = rows.getEnumerator();
					if(enumerator.MoveNext()){
		    		 	DataRow row = (DataRow)enumerator.getCurrent();
						hostIP = (String)(row.getItem("IpAddress"));						
						if(hostType.equalsIgnoreCase("unix")){
							result=provider.queryDT("execute \"AddHost\" HostName=\"" + EncUtil.getJobBuffer(hostName, false) +
									 "\", IPAddress=\"" + hostIP + 
									 "\", AgentType=\"" + hostType + "\" ");
						}
					}
					
					return  hostIP;
			}
		}catch(Throwable th){

			logger.debug("",th);
			throw new ProcessException(th);
		}//end of try...catch	
	
}	
		
	  

	  /**
	   * To check if a specified group is available during backup.
	   * @param      ctx the specified handler context.
	   * @param      groupName the name of the group to check.
	   * @param      svrName   the computer name of the host.
	   * @param      tapeName  the name of the existing tape
	   * @param      tapeId    the ID of the tape
	   * @param   	tapeSeq   the sequence number of the tape
	   * @param	  	isMultiplexing 	To indicate if the session is for Multiplexing
	   * @param			maxStreams    The total streams in the media group if used
	   * @param			chunkSize Size(number of data streams) to check if data streams between thresh-holds
	   * @return     true if available, false if not available.
	   */
	  public static boolean checkIfGroupAvail(HandlerContext ctx, 
			  String groupName, String svrName, String tapeName, int tapeId, int tapeSeq, 
			  boolean isMultiplexing, int maxStreams, int chunkSize) {
	     GroupAvailCommand cmd = new GroupAvailCommand(ctx);
	     cmd.svrName = svrName;
	     cmd.groupName = groupName;
	     cmd.jobType = JobType.TAPE_BACKUP.getNumValue();
	     cmd.tapeId = tapeId;
	     cmd.tapeSeq = tapeSeq;
	     cmd.tapeName = tapeName;
	     if (cmd.tapeName == null) {
	     	 cmd.tapeName = "";
	     }
	     if(isMultiplexing){
	        cmd.isMultiplexJob = true;
	        cmd.maxStreams = maxStreams;
	        cmd.chunkSize = chunkSize;
	     }
	     boolean isAvail = true;
	     isAvail = cmd.queryIsGroupAvailable();
	     return isAvail;
	  }

	  
	/**
	   * To check if a specified group is available during backup.
	   * @param      ctx the specified handler context.
	   * @param      groupName the name of the group to check.
	   * @param      svrName   the computer name of the host.
	   * @param      tapeName  the name of the existing tape
	   * @param      tapeId    the ID of the tape
	   * @param	  	isMultiplexing 	To indicate if the session is for Multiplexing
	   * @param			maxStreams    The total streams in the media group if used
	   * @param			chunkSize Size(number of data streams) to check if data streams between thresh-holds
	   * @return     true if available, false if not available.
	   */
	  public static boolean checkIfGroupAvail(HandlerContext ctx, 
			  String groupName, String svrName, String tapeName, int tapeId, 
			  boolean isMultiplexing, int maxStreams, int chunkSize) {
		  
		  return Util.checkIfGroupAvail(ctx, groupName, svrName, tapeName, tapeId, 0, isMultiplexing, maxStreams, chunkSize);
	  }


	public static int findTapeSeq(HandlerContext ctx, String tapeName, int tapeId, String sessNo){
		int tapeSeq = 0;
		IXMLManagementProvider provider = null;
		provider = (IXMLManagementProvider)ctx.findProvider(HandlerContext.OBJECT_NAME_XMLDBPROVIDERBEAN);
		String command;
		command = "select all from \"session\" where number = \""
			+sessNo+ "\" and tapename=\"" +tapeName+"\"";
		if (tapeId != 0){
			command = command + " and tapeid=\"" +tapeId+"\"";
		}
		DataTable table = null;
		SQLResult result = null;
		
		try{
			 result=provider.queryDT(command);
			 if(result.getError() != null)
				{
				 throw (Throwable) result.getError();
				}
			    else {
			    	table=(DataTable)result.getValue();
			    	IEnumerator rows = table.getRows().getEnumerator();
			    	rows.MoveNext();
			    	tapeSeq = ((Integer)((DataRow)rows.getCurrent()).getItem("TapeSequence")).intValue();
			    }
		}catch(Throwable e){
			logger.debug(e);
			throw new ProcessException (e);
		}
		return tapeSeq;
	}
	

      
	public static void printRows(DataTable table){				
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < table.getRows().getCount(); i++){			
			for( int j = 0; j < table.getColumns().getCount(); j++){
				 Object obj = table.getRows().getItem(i).getItem(j);
				 if(obj instanceof DataTable){
					 printRows((DataTable)obj);
				 }else{
					 sb.append(table.getRows().getItem(i).getItem(j)).append(TAB);
				 }
			}
			logger.debug(sb.toString());
			sb.delete(0, sb.length());
		}
		logger.debug(table.getRows().getCount() + " file(s) selected");
		return;
	}
	
    public static String getVolFromPath(NodeOS os, String volAndPath, Locale locale)
    {
    	int idx;
    	// matchPtn matches the expanded volume name "<DISK NAME> for Laptops & Desktops Server"
    	String matchPtn ="[^/\\\\]* for Laptops & Desktops Server";
    	
        switch(os.getNumValue())
        {
	        case 1:
	        case 5:
	        case 8:
	        case 9:
	        		if("System State".equals(volAndPath)) //system state backup path.
	        			return volAndPath;
	        		else if(volAndPath!=null && volAndPath.matches(matchPtn)) //for Laptop
	        			return volAndPath;
	        		else {
	        			idx = volAndPath.indexOf(":");
	        			if(idx !=-1)
	        				return volAndPath.substring(0, idx+1);
	        			else	
	        				throw new ProcessException(CommonMessages.format(CommonMessages.getInstance(locale).CAN_NOT_RETRIEVE_VALID_VOLUME_FROM_VOLANDPATH
	    	       					, volAndPath));
	        		}

        	case 3:
        	case 4:
        		idx = volAndPath.indexOf("\\");
        		if(idx!=-1)
        		{
        			return volAndPath.substring(0,idx);
        		}
        		else 
        		{
        			return volAndPath;
        		}

	        case 6:
	        		if(volAndPath.startsWith("/")) {
	        			return volAndPath;
	        		}
	        		else {
	        			return "/"+volAndPath;
	        		} 	        		
	        case 10:
	        	return volAndPath;
	        	
	        case 11:
	    			if(volAndPath.startsWith("/")||volAndPath.startsWith("\\")){
	        		volAndPath = volAndPath.substring(1);
	    			}
	        		String vol = volAndPath.replaceFirst("[/\\\\].*", "");
	        		return vol;
	        	
	        default:
	        	idx = volAndPath.indexOf(":");
	        	if(idx !=-1)
	        		return volAndPath.substring(0, idx+1);
	        	else if(volAndPath.startsWith("/"))
	        		return volAndPath;
	        	else
	        		return "/"+volAndPath;
        }
    }
    
	    public static boolean isValidHostName(String hostName) {
		Matcher matcher = PATTERN_HOSTNAME.matcher(hostName);
		if (matcher.matches()) {
		    return true;
		} else {
		    return false;   
		}
	    }
    
    public static String getDirFromPath(NodeOS os,String volAndPath,  Locale locale)
    {
        switch(os.getNumValue())
        {
			case 1:
			case 3:
			case 4:
			case 5:
			case 8:
			case 9:
				if(volAndPath.startsWith("/")||volAndPath.startsWith("\\")){
				    volAndPath = volAndPath.substring(1);
				}
				String dir = volAndPath.replaceFirst("[^/\\\\]*[/\\\\]?", "");
				if(dir != null && dir.trim().length() <= 0)
				{
					dir = null;
				}
				return dir;

			case 6:
			case 7:
				return null;
				
			case 10:
				return "";

			case 11:
				if(volAndPath.startsWith("/")||volAndPath.startsWith("\\")){
				    volAndPath = volAndPath.substring(1);
				}
				String subDir = volAndPath.replaceFirst("[^/\\\\]*[/\\\\]?", "");
				return subDir;
			
	 		default:
	 			CommonMessages message = CommonMessages.getInstance(locale);
	 			throw new ProcessException(CommonMessages.format(message.UNSUPPORT_NODE_OS, os.getToken()));
        }
    }
    public static String getVolFromPath(String hostType,String destPath)
    {
        if("unix".equalsIgnoreCase(hostType))
        {
            return "/";
        }
        else if("nt".equalsIgnoreCase(hostType))
        {
	        int idx = destPath.indexOf(":");
	        String vol = destPath.substring(0,idx+1);
	        return vol;
        }
        else //other host type, fileversion and so on
	    {
	        int idx = destPath.indexOf(":");
	        String vol="";
	        if(idx==-1)
	        {
	            vol = destPath;
	        }
	        else
	        {
	            vol = destPath.substring(0,idx+1);
	        }
	        return vol;
	    }
    }

    public static String getDirFromPath(String hostType,String destPath)
    {
        if("unix".equalsIgnoreCase(hostType))
        {
            return destPath;
        }
        else if("nt".equalsIgnoreCase(hostType))
        {
	        int idx = destPath.indexOf(":");
	        String dir = destPath.substring(idx+1);
	        return dir;
        }
        else //other host type, fileversion and so on
	    {
	        int idx = destPath.indexOf(":");
	        String dir = "";
	        if(idx==-1)
	        {
	            dir = "";
	        }
	        else
	        {
	            dir = destPath.substring(idx+1);
	        }
	        return dir;
	    }
    }
    
    /**
	   * Remove quotation before and after string
	   * @param      origPath - String - original string to process
	   * @return     String - remove the double-quote if exists
	   */      
    public static String removeQuotation(String origPath) 
    {
    	if (origPath != null && origPath.length() > 1) {
    		return origPath.replaceAll("^\"|\"$", "");
		}
    	else { 
    		return origPath;
		}	
    }
    
	/**
	 * getFileContent.
	 * @param    - String - filename from which to get the content
	 * @return   - String - content of filename
	 * @throws   - IOException
	 */      
  public static String getFileContent(String file) throws IOException{
	  File f = new File(file);
	  if(!f.exists()){
		  System.err.println("Can't find scriptFile: " + f.getAbsolutePath());
		  return "";
	  }
	  StringBuffer buf = new StringBuffer();
	  BufferedReader reader = null;
	  try{
	    reader = new BufferedReader(new FileReader(f));
	    String line = null;
	    line = reader.readLine();
	    if(line != null && line.length() <= 3){
	    	buf.append(line).append(Util.NEWLINE);
		    while((line = reader.readLine()) != null){
			  buf.append(line).append(Util.NEWLINE);
		    }
	    }
	    if(line != null && line.length() > 3){
		    int v1 = new Integer(line.charAt(0));
		    int v2 = new Integer(line.charAt(1));
		    int v3 = new Integer(line.charAt(2));				    
		    int v = (v1 << 16) + (v2 << 8) + v3;
		    if(v == UTF8_BOM){
		    	reader.close();
		    	InputStreamReader input = new InputStreamReader(new FileInputStream(file), "UTF-8");
		    	reader = new BufferedReader(input);
			    while((line = reader.readLine()) != null){
				  buf.append(line).append(Util.NEWLINE);
			    }
		    }else{
			    v = (v1 << 8) + v2;	
			    if((v == UNICODE_BOM) || (v == UNICODE_RBOM)){
			    	reader.close();			    	
			    	InputStreamReader input = new InputStreamReader(new FileInputStream(file), "UTF-16");
			    	reader = new BufferedReader(input);
				    while((line = reader.readLine()) != null){
				    	buf.append(line).append(Util.NEWLINE);
				    }
			    }else{
			    	buf.append(line).append(Util.NEWLINE);
				    while((line = reader.readLine()) != null){
					  buf.append(line).append(Util.NEWLINE);
				    }
			    }
		    }
	    }			     				
	  }finally{
	  	if(reader != null){
		    try{
			  reader.close();
		    }catch(IOException e){}
	  	}
	  }
	  return buf.toString();	  
  }
  

  /**
	 * getScriptFileContent
	 * @return   - String - content of filename
	 */
  public static String getScriptFileContent(){
	   String content =null;
	   try {
		   content = getFileContent("D:\\WindowsBuild\\js.input");
		} catch (Exception e) {
			e.printStackTrace();
		}
	  return content;
  }
  
  /**
   * parse ipv4/ipv6 address/hostname to real host name.
   * @param hostIp
   * @param hostName
   * @return
   */
  public static String getRealHostName(String hostIp, String hostName){
	  if (hostIp != null && hostIp.trim().length() > 0){
		  try {
			  hostName = CommonUtil.getHostNameByAddr(hostIp);
			  String reg="[0-9]{1,3}.[0-9]{1,3}.[0-9]{1,3}.[0-9]{1,3}";
			  boolean isMatchIP = Pattern.matches(reg, hostName);
			  // unless the resolved name is still an IPv4 address,
			  // keep only the part before the first dot.
			  if (!isMatchIP)
			  {
				  int indexDot = hostName.indexOf(".");
				  if (indexDot != -1)
				  {
					  hostName = hostName.substring(0, indexDot);
				  }
			  }
		  } catch (Exception ex) {
			  ex.printStackTrace();
		  }
	  }
	  return hostName;
  }
  /**
   * formal GetUnicodeSupport method by "DISK INFO <path>" request
   */
  public static Integer GetUnicodeSupport(String hostName, String username, String password,String path, HandlerContext handle)
  {
	  Integer ret = new Integer(UNICODE_AGENT);
	  if (hostName == null ) {
		  logger.error("GetUnicodeSupport: host name is null");
		  return ret;
	  }else{
		  try
		  {
			  CheckUnicodeSupportCommand command = new CheckUnicodeSupportCommand(hostName, username, password,path);
			  IXMLManagementProvider provider =  handle.findProvider(HandlerContext.OBJECT_NAME_XMLAGENTPROVIDERBEAN);
			  boolean bRet = command.IsUnicodeSupport(provider, handle);
			  if( bRet == true )
			  {
				  ret = new Integer(UNICODE_AGENT);
			  }
			  else
			  {
				  ret = new Integer(ANSI_AGENT);
			  }
		  } catch(ProtocolException pe) {
			  logger.error(pe);
			  throw new ProcessException(handle.getBackupMessages().UNKNOWN_HOST_NAME
						+ hostName + "\n"
						+handle.getBackupMessages().GET_SQL_PUSH_AGENT_DISK_NAME_ERROR);
	      } catch(ProcessException pe) {
			  logger.error(pe);
			  throw new ProcessException(handle.getBackupMessages().UNKNOWN_HOST_NAME
						+ hostName + "\n"
						+handle.getBackupMessages().GET_SQL_PUSH_AGENT_DISK_NAME_ERROR);
	      } catch (Exception ex) {
			  logger.error(ex);
			  throw new ProcessException(handle.getBackupMessages().UNKNOWN_HOST_NAME
						+ hostName + "\n"
						+handle.getBackupMessages().GET_SQL_PUSH_AGENT_DISK_NAME_ERROR);
		  }
	  }
	  
  	  return ret;
  }
  
  /**
   * get the 1252 string for backup path
   */
  public static String get1252String(String strPath, Integer unicodeSupport)
  {
	  String strRet = strPath;
	  try
	  {
		  
		  if (unicodeSupport.intValue() == ANSI_AGENT)
		  {
		      strRet = new String(strPath.getBytes(), CHARSET_1252);

			  String str1252 = new String(strRet.getBytes(CHARSET_1252));
			  if (str1252.compareTo(strPath) != 0)
	              {
					  // map each byte of the default encoding directly to a char
					  strRet = "";
					  byte bInput[] = strPath.getBytes();
					  for(int ii=0;ii<bInput.length;ii++)
					  {
						  int byte_ii = bInput[ii];
						  if(byte_ii < 0)
						  {
							  byte_ii = 256 + byte_ii;
						  }
						  strRet += (char) byte_ii;
					  } // for
				  }
		  } // if()
	  } // try
	  catch (Exception ex)
	  {
	  }
	  return strRet;
  } // get1252String()
  /**
   * Split a file path to sub paths in array
   * @param path The file path
   */
  public static String[] splitPath(String path){
  	List<String> res = new ArrayList<String>();
  	String[] levels = path.split("[\\\\]");
  	for (int i = 0; i < levels.length; i++) {
		if(levels[i].indexOf('/')!=-1){//Unix path
			String[] subLevel = levels[i].split("[//]");
			res.add("/");
			for (int j = 0; j < subLevel.length; j++) {
				if (!subLevel[j].trim().equals("")) {
					res.add(subLevel[j]);
				}
			}
		}else {//Windows path
			if (!levels[i].trim().equals("")) {
				res.add(levels[i]);
			}
		}
	}
  	return res.toArray(new String[0]);
  }
}
