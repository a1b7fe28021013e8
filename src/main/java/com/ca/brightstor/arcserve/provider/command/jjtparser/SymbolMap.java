/*
 * A Hashtable of symbols keyed by name, created with 97 initial buckets, whose put keeps the first
 * symbol registered under each name.
 */
package com.ca.brightstor.arcserve.provider.command.jjtparser;

import java.util.Hashtable;

public class SymbolMap extends Hashtable
{
	SymbolMap()
	{
		super(97);
	}

	public ISymbol get(String key)
	{
		return (ISymbol)super.get(key);
	}

	ISymbol put(ISymbol s)
	{
		String symbolName = s.getName();
		// A null name is never stored, and the given symbol comes back as is. Putting a second
		// symbol named x returns the first x and leaves the map unchanged.
		if(symbolName != null)
			if(containsKey(symbolName))
				return (ISymbol)super.get(symbolName);
			else
				super.put(symbolName, s);
		return s;
	}
}
