/*
 * Oracle agent with its own parser for the header-prefixed option buffer and a `connect2` variant
 * that joins database credentials with host credentials before the base connect. The parser
 * ignores the first eight NUL-separated records, labels the ninth "Path", and keeps only records
 * whose value is not blank. No misc table is produced and `configure` is unsupported.
 */
package com.ca.brightstor.arcserve.provider.agent.dsa;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.brightstor.arcserve.management.exception.ProviderException;
import com.ca.brightstor.arcserve.provider.agent.data.Attribute;
import com.ca.brightstor.arcserve.provider.agent.rpcImpl.DSAAgentUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DSAOracleAgent extends AbstractDSAAgent {
	
	public DSAOracleAgent(DSAAgentUtil.DSAAgentContext _context) {
		super(_context);
	}

	/**
	 * Validates host, name, user and password, then overwrites user and password in the caller's
	 * own map. `super.connect` still reads hostname and agentname from that map, so those keys
	 * must be present too.
	 */
	public void connect2(Map params) throws ProviderException {
		String[][] name_value = {
				{"+host", ""},
				{"+name", ""},
				{"+user", ""},
				{"*password", ""},
		};
		
		checkParameters(params, name_value);
		
		String username = name_value[2][1];
		String password = name_value[3][1];

		// database and host credentials are joined with an ESC character
		params.put("user", username + '\u001b' + this.context.getHostusername());
		params.put("password", password + '\u001b' + this.context.getHostpassword());

		super.connect(params);
	}

	public DataTable retrieveAttributes(StringBuffer sb) {
		int[] XOBJVDEF_IDENTIFIER = new int[] {145, 82, 101, 4};
		int XOBJVDEF_SIZE = 0x1ac;
		String s = null;
		
		// the buffer must start with a fixed-size XOBJVDEF header carrying the identifier bytes
		if (sb.length() < XOBJVDEF_SIZE) {
			throw new RuntimeException();
		}
		if ((((int)sb.charAt(0)) & 0xff) != XOBJVDEF_IDENTIFIER[0]) {
			throw new RuntimeException();
		}
		if ((((int)sb.charAt(1)) & 0xff) != XOBJVDEF_IDENTIFIER[1]) {
			throw new RuntimeException();
		}
		if ((((int)sb.charAt(2)) & 0xff) != XOBJVDEF_IDENTIFIER[2]) {
			throw new RuntimeException();
		}
		if ((((int)sb.charAt(3)) & 0xff) != XOBJVDEF_IDENTIFIER[3]) {
			throw new RuntimeException();
		}
		s = sb.substring(XOBJVDEF_SIZE);
		
		List l = new ArrayList();
		Attribute attr = null;
		attr = new Attribute();
		attr.setLeft("Additional Information");
		attr.setRight("");
		attr.setSeperator(true);
		l.add(attr);
		
		
		// Records 0 to 7 are skipped and at least nine must exist; record 8 keeps its value but
		// its label is replaced by "Path".
		int startline = 8;
		String[] pairs = s.split("\0+");
		
		if (pairs.length <= startline) {
			throw new RuntimeException();
		}
		for (int i = startline; i < pairs.length; i++) {
			if (!pairs[i].trim().equals("")) {
				attr = new Attribute();
				String[] left_right = pairs[i].split("\\t", 2);
				if (left_right.length != 2) {
					throw new RuntimeException();
				} else {
					// Entries with a blank value are dropped; if record 8 is one of them no Path
					// row appears, since only index 8 is relabelled.
					if (!left_right[1].trim().equals("")) {
						if (i == startline) {
							attr.setLeft("Path");
							attr.setRight(left_right[1]);
						} else {
							attr.setLeft(left_right[0]);
							attr.setRight(left_right[1]);
						}
						attr.setSeperator(false);
						l.add(attr);
					}
				}
			}
		}
		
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
