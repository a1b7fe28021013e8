/*
 * Wraps a nameless value as a symbol of type SymbolType.Literal. Char arrays are stored as
 * strings, and string values have their quotation removed each time they are read.
 */
package com.ca.brightstor.arcserve.provider.command.jjtparser;

import com.ca.brightstor.arcserve.provider.command.common.Util;

public class Literal implements ISymbol
{
	private Object _literal;
	
	private ParsedNode node;

	public Literal(Object literal)
	{
		setValue(literal);
	}

	/**
	 * Returning null keeps literals out of SymbolMap, because its put stores only symbols with a
	 * non-null name.
	 */
	public String getName()
	{
	    return null;
	}

	public Object getValue()
	{
	    // Quotation is removed on every read rather than when the value is stored, so the field
	    // keeps the raw text; values that are not strings pass through unchanged.
	    if(_literal instanceof String)
	        return Util.removeQuotation((String)_literal);
	    else
	        return _literal;
	}

	public void setValue(Object value)
	{
		// A char[] is copied into a new String, so later changes to the array do not change the
		// stored value.
		if(value instanceof char[])
			_literal = new String((char[])(char[])value);
		else
			_literal = value;
	}

	/**
	 * Adds a warning to the owning node's grammar when the value's text begins with a dash; with
	 * no value or no node it returns without doing anything.
	 */
	private void validate()
	{
		Object object = getValue();
		if(object == null || getNode() == null)
			return;
		String literal = object.toString();
		if(literal.startsWith("-"))
		{
			String warning = "Keyword: " + literal + " is out of scope, will be treated as normal string literal.\n";
			getNode().getParser().addWarning(warning);
		}
	}

	public int getType()
	{
		return SymbolType.Literal;
	}

	public ParsedNode getNode()
	{
		return node;
	}

	public void setNode(ParsedNode node)
	{
		this.node = node;
	}
}
