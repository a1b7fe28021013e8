/*
 * Integer type codes that getType returns: ID is 0, Function 1, Literal 2.
 */
package com.ca.brightstor.arcserve.provider.command.jjtparser;

public class SymbolType
{
    public static final int ID = 0;

    public static final int Function = 1;

    public static final int Literal = 2;
}
