/*
 * A parse node with one primary symbol, deduplicated by name through the grammar's symbol map,
 * plus an ordered list of extra symbols. Both setSymbol and addSymbol set this node as the
 * symbol's owner. The grammar must be set, by constructor or setParser, before setSymbol is
 * called.
 */
package com.ca.brightstor.arcserve.provider.command.jjtparser;

import java.util.ArrayList;
import java.util.List;

public class ParsedNode
{
    private ISymbol _symbol;

    private List symbolList = new ArrayList();

    protected LA1Grammar _parser;

    public ParsedNode()
    {

    }

    public ParsedNode(LA1Grammar parser)
    {
        _parser = parser;
    }

    public LA1Grammar getParser()
    {
        return _parser;
    }

    public void setParser(LA1Grammar parser)
    {
        _parser = parser;
    }

    public ISymbol getSymbol()
    {
        return _symbol;
    }

    public void setSymbol(ISymbol symbol)
    {
        // Needs _parser to be non-null. If a symbol with the same name is already mapped, that
        // earlier instance becomes this node's symbol instead of the one passed in.
        _symbol = _parser.getSymbolMap().put(symbol);
        // The passed symbol still gets this node as its owner, even when the map returned an
        // earlier instance.
        symbol.setNode(this);
    }

    public void addSymbol(ISymbol symbol)
    {
        symbolList.add(symbol);
        symbol.setNode(this);
    }

    public List getSymbolList()
    {
        // Returns a shallow copy, so adding to or removing from it leaves this node's list
        // unchanged, although the symbols inside are shared.
        return (List)((ArrayList)symbolList).clone();
    }
}
