/*
 * Turns raw text from a database agent into tables for the SQL Server data service.
 * retrieveAttributes parses a NUL-separated buffer of tab-split name/value lines into Attribute
 * rows. retrieveMisc asks the DSA wrapper for a database's file list and copies each entry into an
 * SQLFile row. Both pass their rows to CreateResultTable with the context's metadata and rewrap
 * any failure there as ProviderException; configure is not supported.
 */
package com.ca.brightstor.arcserve.provider.agent.dsa;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.brightstor.arcserve.dsa.DsaWrapper;
import com.ca.brightstor.arcserve.dsa.SQLFileList;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.agent.data.Attribute;
import com.ca.brightstor.arcserve.provider.agent.data.SQLFile;
import com.ca.brightstor.arcserve.provider.agent.rpcImpl.DSAAgentUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is data service agent class for MS SQL module.
 *
 */
public class DSASQLServerAgent extends AbstractDSAAgent {
	public DSASQLServerAgent(DSAAgentUtil.DSAAgentContext _context) {
		super(_context);
	}

	/**
	 * A blank or whitespace-only buffer is rejected with an unchecked exception before any
	 * parsing.
	 */
	public DataTable retrieveAttributes(StringBuffer sb) {
		String s = sb.toString();
		if (s.trim().equals(""))
			throw new RuntimeException();
		
		List l = new ArrayList();
		
		Attribute attr = null;
		
		// The first row is always a separator titled "Additional Information" with an empty value.
		attr = new Attribute();
		attr.setLeft("Additional Information");
		attr.setRight("");
		attr.setSeperator(true);
		l.add(attr);
		
		// A run of one or more NUL characters counts as one delimiter, so "a\0\0b" yields two
		// pieces rather than three with an empty middle.
		String[] pairs = s.split("\0+");
		// At least five pieces are required: the first three are skipped, the fourth supplies the
		// Path row, and name/value rows start at index 4.
		int startline = 4;
		if(pairs.length <= startline)
			throw new RuntimeException();
		
		// Splits at the first tab only; if the fourth piece has no tab, line4 has length 1 and
		// reading line4[1] throws ArrayIndexOutOfBoundsException.
		String[] line4 = pairs[startline-1].split("\\t", 2);
		attr = new Attribute();
		attr.setLeft("Path");
		attr.setRight(line4[1]);
		attr.setSeperator(false);
		l.add(attr);
		
		for(int i=startline;i<pairs.length;i++){
			// Blank pieces are skipped, but any other piece without a tab aborts the whole parse.
			if(pairs[i].trim().equals("")) continue;
			attr = new Attribute();
			String[] left_right = pairs[i].split("\\t", 2);
			if(left_right.length != 2)
				throw new RuntimeException();
			// Names starting with "<p><b>" become separator rows with every tag-like token
			// stripped, so "<p><b>Files</b>" becomes "Files"; other rows are trimmed instead.
			if(left_right[0].startsWith("<p><b>")){
				attr.setLeft(left_right[0].replaceAll("<\\S+>", ""));
				attr.setRight(left_right[1].replaceAll("<\\S+>", ""));
				attr.setSeperator(true);
			}
			else{
				attr.setLeft(left_right[0].trim());
				attr.setRight(left_right[1].trim());
				attr.setSeperator(false);
			}
			l.add(attr);
		}
		
		DataTable res = null;
		try {
			res = CreateResultTable("Attributes", "com.ca.brightstor.arcserve.provider.agent.data.Attribute", this.context.getMetadata(), l.iterator());
		} catch(Exception e) {
			throw new ProviderException(e.toString());
		}
		
		return res;
	}
	
	public void configure(Map options) throws com.ca.brightstor.arcserve.management.exception.ProviderException {
        throw new java.lang.UnsupportedOperationException();
	}
	
	public DataTable retrieveMisc(String dbname) {
		List sqlFileList = new ArrayList();
		logger.debug("Invoke method JNI DSAEnumObjects(TYPE_SQL70_FILES)");
		// Fills sqlFileList in place; the returned code is only logged, so a failed call yields an
		// empty table rather than an error.
		int res = dsaWrapper.enumAgentObjects(this.agentID, dbname, DsaWrapper.TYPE_SQL70_FILES, sqlFileList);
		logger.debug("Returned from method JNI DSAEnumObjects(TYPE_SQL70_FILES) : " + dbname + " Result = " + res);
		
		List l = new ArrayList();
		Iterator iter = sqlFileList.iterator();
		while(iter.hasNext()) {
			SQLFileList sfl = (SQLFileList)iter.next();
			SQLFile sf = new SQLFile();
			sf.setIsChosen(sfl.getIsChosen());
			sf.setName(sfl.getName());
			sf.setGroupName(sfl.getGroupName());
			sf.setPath(sfl.getPath());
			sf.setSize(sfl.getSize());
			sf.setUndo(sfl.getUndo());
			sf.setType(sfl.getType());
			l.add(sf);
		}
		DataTable result = null;
		try {
			result = CreateResultTable("SQLFile", "com.ca.brightstor.arcserve.provider.agent.data.SQLFile",
					context.getMetadata(), l.iterator());
		}
		catch (Exception e) {
			throw new ProviderException(e.toString());
		}
		return result;
	}
}
