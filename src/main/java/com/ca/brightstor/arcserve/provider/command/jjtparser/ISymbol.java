/*
 * Contract for parser symbols: a name, an integer type code, a mutable value, and the parse node
 * that owns the symbol.
 */
package com.ca.brightstor.arcserve.provider.command.jjtparser;

public interface ISymbol
{
	String getName();

	int getType();

	Object getValue();

	void setValue(Object value);

	void setNode(ParsedNode parsenode);

	ParsedNode getNode();
}
