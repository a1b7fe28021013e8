/*
 * Domino agent whose option buffer is a label and a value separated by NUL characters; it returns
 * a two-row Attributes table, a separator heading followed by that one entry. It supplies no misc
 * table and does not support `configure`.
 */
package com.ca.brightstor.arcserve.provider.agent.dsa;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.agent.data.Attribute;
import com.ca.brightstor.arcserve.provider.agent.rpcImpl.DSAAgentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DSADominoAgent extends AbstractDSAAgent {
	
	public DSADominoAgent(DSAAgentUtil.DSAAgentContext _context) {
		super(_context);
	}

	public DataTable retrieveAttributes(StringBuffer sb) {
		String s = sb.toString();
		
		// name and value are separated by one or more NUL characters
		String[] name_value = s.split("\0+", 2);
		// Limit 2 keeps any later NULs inside the value, and a buffer with no NUL gives one part
		// and is rejected; for example "Physical Path\0\0D:\mail" gives label "Path" and value
		// "D:\mail".
		if (name_value.length != 2) {
			throw new RuntimeException();
		}
		
		List l = new ArrayList();
		Attribute attr = null;
		attr = new Attribute();
		attr.setLeft("Additional Information");
		attr.setRight("");
		attr.setSeperator(true);
		l.add(attr);
		
		attr = new Attribute();
		attr.setLeft(name_value[0].replaceAll("Physical Path", "Path"));
		attr.setRight(name_value[1]);
		attr.setSeperator(false);
		l.add(attr);
		
		DataTable res = null;
		try {
			res = AbstractDSAAgent.CreateResultTable("Attributes", 
					"com.ca.brightstor.arcserve.provider.agent.data.Attribute", this.context.getMetadata(), l.iterator());
		} catch (Exception e) {
			throw new ProviderException(e.toString());
		}
		return res;
	}

	public DataTable retrieveMisc(String dbname) {
		return null;
	}

	public void configure(Map options) throws ProviderException {
		throw new UnsupportedOperationException();
	}
	
}
