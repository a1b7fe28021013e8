/*
 * Validation helpers for grammar subclasses to call while reading options. Format checks look at a
 * value token and throw ParseException with a message naming the option and the offending value.
 * Duplicate, conflict and existence checks all go through one shared DuplicateOptionChecker,
 * either globally or keyed by a scope node, so each result depends on which options earlier calls
 * handed to it. The check variants report through the inherited addWarning and let parsing
 * continue, while the assert variants throw; recordOption feeds the checker without reporting
 * anything.
 */
package com.ca.brightstor.arcserve.provider.command.backup.filelist.jjtparser;

import java.util.Arrays;

import com.ca.brightstor.arcserve.provider.command.jjtparser.DuplicateOptionChecker;
import com.ca.brightstor.arcserve.provider.command.jjtparser.LA1Grammar;
import com.ca.brightstor.arcserve.provider.command.jjtparser.LiteralFormatChecker;

public class AssertionGrammar extends LA1Grammar {

    /**
     * Unlike the numeric asserts, the value is converted with SimpleNode.tokenToString first, so
     * both the check and the error message use that converted text instead of the raw image.
     */
    protected void assertAlphaNumNumeric(Token option, Token value) throws ParseException {
        String v = SimpleNode.tokenToString(value);
        if (!LiteralFormatChecker.isAlphaNumericString(v)) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is illegal. Only letter and digit can be used.");
        }
    }

    /**
     * Example: option token "-priority" with value image "x", if rejected, gives "The value [x] of
     * -priority is not an integer."
     */
    protected void assertInt(Token option, Token value) throws ParseException {
        String v = value.image;
        if (!LiteralFormatChecker.isInt(v)) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is not an integer.");
        }
    }

    protected void assertIntNonnegative(Token option, Token value) throws ParseException {
        String v = value.image;
        if (!LiteralFormatChecker.isIntNonnegative(v)) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is not a nonnegative integer.");
        }
    }

    /**
     * Bounds are boxed and passed to LiteralFormatChecker.isIntBetween; the message states both of
     * them.
     */
    protected void assertIntBetween(Token option, Token value, int low, int high) throws ParseException {
        String v = value.image;
        if (!LiteralFormatChecker.isIntBetween(v, new Integer(low), new Integer(high))) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is not an integer between " + low + " and " + high + ".");
        }
    }

    /**
     * Passes null as the upper bound, so only low is supplied to isIntBetween.
     */
    protected void assertIntNoSmallerThan(Token option, Token value, int low) throws ParseException {
        String v = value.image;
        if (!LiteralFormatChecker.isIntBetween(v, new Integer(low), null)) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is not an integer no smaller than " + low + ".");
        }
    }

    /**
     * Passes null as the lower bound, so only high is supplied.
     */
    protected void assertIntNoBiggerThan(Token option, Token value, int high) throws ParseException {
        String v = value.image;
        if (!LiteralFormatChecker.isIntBetween(v, null, new Integer(high))) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is not an integer no bigger than " + high + ".");
        }
    }

    /**
     * Long counterparts follow the same pattern as the int ones, boxing bounds as Long.
     */
    protected void assertLong(Token option, Token value) throws ParseException {
        String v = value.image;
        if (!LiteralFormatChecker.isLong(v)) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is not a long number.");
        }
    }

    protected void assertLongPositive(Token option, Token value) throws ParseException {
        String v = value.image;
        if (!LiteralFormatChecker.isLongPositive(v)) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is not a positive long number.");
        }
    }

    protected void assertLongBetween(Token option, Token value, long low, long high) throws ParseException {
        String v = value.image;
        if (!LiteralFormatChecker.isLongBetween(v, new Long(low), new Long(high))) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is not a long number between " + low + " and " + high + ".");
        }
    }

    /**
     * Null upper bound: only low reaches isLongBetween.
     */
    protected void assertLongNoSmallerThan(Token option, Token value, long low) throws ParseException {
        String v = value.image;
        if (!LiteralFormatChecker.isLongBetween(v, new Long(low), null)) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is not a long number no smaller than " + low + ".");
        }
    }

    /**
     * Null lower bound: only high reaches isLongBetween.
     */
    protected void assertLongNoBiggerThan(Token option, Token value, long high) throws ParseException {
        String v = value.image;
        if (!LiteralFormatChecker.isLongBetween(v, null, new Long(high))) {
            throw new ParseException("The value [" + v + "] of " + option.image +
                " is not a long number no bigger than " + high + ".");
        }
    }

    /**
     * One checker per grammar instance, shared by every duplicate, conflict, existence and record
     * helper below; no method of this class clears it, so its records last as long as this parser
     * object.
     */
    private DuplicateOptionChecker duplicateOptionChecker = new DuplicateOptionChecker();

    /**
     * Duplicate only warns: a second "-volscan" the checker reports as seen yields the warning
     * "Duplicate -volscan option." and parsing goes on.
     */
    protected void checkNotDuplicate(Token token) {
        String symbol = token.image;
        if (duplicateOptionChecker.checkDuplicateAndPush(symbol)) {
            addWarning("Duplicate " + symbol + " option.");
        }
    }

    /**
     * Same test and text as checkNotDuplicate, but raises ParseException instead of a warning.
     */
    protected void assertNotDuplicate(Token token) throws ParseException {
        String symbol = token.image;
        if (duplicateOptionChecker.checkDuplicateAndPush(symbol)) {
            throw new ParseException("Duplicate " + symbol + " option.");
        }
    }

    /**
     * Scoped form: the checker receives the scope node together with the symbol, so records can be
     * kept per node.
     */
    protected void checkNotDuplicate(Node scope, Token token) {
        String symbol = token.image;
        if (duplicateOptionChecker.checkDuplicateAndPush(scope, symbol)) {
            addWarning("Duplicate " + symbol + " option.");
        }
    }

    protected void assertNotDuplicate(Node scope, Token token) throws ParseException {
        String symbol = token.image;
        if (duplicateOptionChecker.checkDuplicateAndPush(scope, symbol)) {
            throw new ParseException("Duplicate " + symbol + " option.");
        }
    }

    /**
     * The checker returns a conflicting option name or null; any non-null result produces a
     * warning naming both options, for example "Options -volscan and -volcompare should not exist
     * at the same time."
     */
    protected void checkNoConflict(Token token, String conflictOptions[]) {
        String symbol = token.image;
        String conflict = duplicateOptionChecker.checkConflictAndPush(symbol, conflictOptions);
        if (conflict != null) {
            addWarning("Options " + symbol + " and " + conflict + " should not exist at the same time.");
        }
    }

    /**
     * Throwing form of checkNoConflict, same message.
     */
    protected void assertNoConflict(Token token, String conflictOptions[]) throws ParseException {
        String symbol = token.image;
        String conflict = duplicateOptionChecker.checkConflictAndPush(symbol, conflictOptions);
        if (conflict != null) {
            throw new ParseException("Options " + symbol + " and " + conflict + " should not exist at the same time.");
        }
    }

    /**
     * Scoped conflict check, warning only.
     */
    protected void checkNoConflict(Node scope, Token token, String conflictOptions[]) {
        String symbol = token.image;
        String conflict = duplicateOptionChecker.checkConflictAndPush(scope, symbol, conflictOptions);
        if (conflict != null) {
            addWarning("Options " + symbol + " and " + conflict + " should not exist at the same time.");
        }
    }

    protected void assertNoConflict(Node scope, Token token, String conflictOptions[]) throws ParseException {
        String symbol = token.image;
        String conflict = duplicateOptionChecker.checkConflictAndPush(scope, symbol, conflictOptions);
        if (conflict != null) {
            throw new ParseException("Options " + symbol + " and " + conflict + " should not exist at the same time.");
        }
    }

    /**
     * Throws when checkAllNotExsit is true for ops; the list is printed with Arrays.toString, so
     * {"-fsfile", "-filelist"} appears as "[-fsfile, -filelist]". Only options the checker
     * received earlier can count.
     */
    protected void assertExist(String ops[]) throws ParseException {
        if (duplicateOptionChecker.checkAllNotExsit(ops)) {
            throw new ParseException("At least on option should be set in " + Arrays.toString(ops) + ".");
        }
    }

    /**
     * Warning form of assertExist with the same message.
     */
    protected void checkExist(String ops[]) {
        if (duplicateOptionChecker.checkAllNotExsit(ops)) {
            addWarning("At least on option should be set in " + Arrays.toString(ops) + ".");
        }
    }

    /**
     * Scoped existence check that throws.
     */
    protected void assertExist(Node scope, String ops[]) throws ParseException {
        if (duplicateOptionChecker.checkAllNotExsit(scope, ops)) {
            throw new ParseException("At least on option should be set in " + Arrays.toString(ops) + ".");
        }
    }

    protected void checkExist(Node scope, String ops[]) {
        if (duplicateOptionChecker.checkAllNotExsit(scope, ops)) {
            addWarning("At least on option should be set in " + Arrays.toString(ops) + ".");
        }
    }

    /**
     * Calls checkDuplicateAndPush and discards its result, so a repeated option raises neither a
     * warning nor an exception here.
     */
    protected void recordOption(Token token) {
        String symbol = token.image;
        duplicateOptionChecker.checkDuplicateAndPush(symbol);
    }

    /**
     * Scoped form of recordOption, also ignoring the result.
     */
    protected void recordOption(Node scope, Token token) {
        String symbol = token.image;
        duplicateOptionChecker.checkDuplicateAndPush(scope, symbol);
    }
}
