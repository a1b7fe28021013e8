/*
 * Parses attributes the same way as the SQL Server agent, but for a Sybase buffer that starts with
 * a fixed-size binary header. retrieveAttributes checks the header's four identifying characters,
 * drops the header, and turns the remaining NUL-separated, tab-split lines into Attribute rows.
 * retrieveMisc returns null, and configure is unsupported.
 */
package com.ca.brightstor.arcserve.provider.agent.dsa;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.agent.data.Attribute;
import com.ca.brightstor.arcserve.provider.agent.rpcImpl.DSAAgentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This is data service agent class for Sybase module.
 *
 */
public class DSASybaseAgent extends AbstractDSAAgent {
	
	public DSASybaseAgent(DSAAgentUtil.DSAAgentContext _context) {
		super(_context);
	}
	
	public DataTable retrieveAttributes(StringBuffer sb) {
		int[] XOBJVDEF_IDENTIFIER = {0x91, 0x52, 0x65, 0x04};
		int XOBJVDEF_SIZE = 428;
		String s = null;
		// The buffer must be at least XOBJVDEF_SIZE characters long, and its first four
		// characters, masked to their low byte, must match XOBJVDEF_IDENTIFIER in order; otherwise
		// an unchecked exception is thrown. Only the text after the header is parsed.
		if(sb.length()>=XOBJVDEF_SIZE){
			if(((int)sb.charAt(0)&0xff)==XOBJVDEF_IDENTIFIER[0]
			   && ((int)sb.charAt(1)&0xff)==XOBJVDEF_IDENTIFIER[1]
			   && ((int)sb.charAt(2)&0xff)==XOBJVDEF_IDENTIFIER[2]
			   && ((int)sb.charAt(3)&0xff)==XOBJVDEF_IDENTIFIER[3]){
				s = sb.substring(XOBJVDEF_SIZE);
			}
			else
				throw new RuntimeException();
		}
		else
			throw new RuntimeException();
		
		List l = new ArrayList();
		
		Attribute attr = null;
		
		attr = new Attribute();
		attr.setLeft("Additional Information");
		attr.setRight("");
		attr.setSeperator(true);
		l.add(attr);
		
		String[] pairs = s.split("\0+");
		// Five or more pieces are required and the first four are ignored entirely; unlike the SQL
		// Server variant, no Path row is produced.
		int startline = 4;
		if(pairs.length <= startline)
			throw new RuntimeException();
		
		for(int i=startline;i<pairs.length;i++){
			if(pairs[i].trim().equals("")) continue;
			attr = new Attribute();
			String[] left_right = pairs[i].split("\\t", 2);
			if(left_right.length != 2)
				throw new RuntimeException();
			// Names and values are kept untrimmed, and no row after the opening one is a
			// separator.
			attr.setLeft(left_right[0]);
			attr.setRight(left_right[1]);
			attr.setSeperator(false);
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
		return null;
	}
}
