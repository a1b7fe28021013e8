/*
 * Holds state shared by the parse nodes of one parse: one symbol map that keeps the first symbol
 * seen under each name, and a growing list of warning strings.
 */
package com.ca.brightstor.arcserve.provider.command.jjtparser;

import java.util.ArrayList;
import java.util.List;

public class LA1Grammar
{
	private SymbolMap _sm = new SymbolMap();

	private List warnings = new ArrayList();

	public SymbolMap getSymbolMap()
	{
		return _sm;
	}

	public void addWarning(String warning){
		warnings.add(warning);
	}

	/**
	 * Returns the live list, not a copy, so warnings added later show up in a list fetched
	 * earlier.
	 */
	public List getWarnings(){
		return warnings;
	}
}
