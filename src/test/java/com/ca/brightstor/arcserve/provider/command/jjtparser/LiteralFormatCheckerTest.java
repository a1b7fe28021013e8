package com.ca.brightstor.arcserve.provider.command.jjtparser;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LiteralFormatCheckerTest {

    @Test
    public void numbersAreCheckedForFormatAndBounds() {
        assertTrue(LiteralFormatChecker.isInt("-12"));
        assertFalse(LiteralFormatChecker.isInt("1 2"));
        assertFalse(LiteralFormatChecker.isInt("3000000000"));
        assertTrue(LiteralFormatChecker.isLong("3000000000"));
        assertTrue(LiteralFormatChecker.isIntNonnegative("0"));
        assertFalse(LiteralFormatChecker.isIntNonnegative("-1"));
        assertTrue(LiteralFormatChecker.isIntBetween("7", new Integer(1), new Integer(7)));
        assertFalse(LiteralFormatChecker.isIntBetween("8", new Integer(1), new Integer(7)));
        assertFalse(LiteralFormatChecker.isLongPositive("0"));
    }

    @Test
    public void alphaNumericStringsAcceptLettersAndDigitsOnly() {
        assertTrue(LiteralFormatChecker.isAlphaNumericString("Tape01"));
        assertFalse(LiteralFormatChecker.isAlphaNumericString("Tape-01"));
        assertFalse(LiteralFormatChecker.isAlphaNumericString(""));
        assertFalse(LiteralFormatChecker.isAlphaNumericString2("Bänder1"));
    }
}
