/*
 * Validation helpers that parser actions call on option and value tokens, reporting bad input as
 * ParseException or as a warning through the inherited addWarning. Literal checks pass the token
 * text to LiteralFormatChecker and build a message from the option's image and the rejected value.
 * Presence, duplicate and conflict checks all go through one DuplicateOptionChecker per grammar
 * instance, so every record, check and assert call adds to the same option history. The check
 * variants only add a warning and let parsing go on, while the assert variants throw. Existence
 * checks can only see options pushed earlier, so options must be recorded before they are tested.
 */
package com.ca.brightstor.arcserve.provider.command.backup.jjtparser;

import com.ca.brightstor.arcserve.provider.command.jjtparser.DuplicateOptionChecker;
import com.ca.brightstor.arcserve.provider.command.jjtparser.LA1Grammar;
import com.ca.brightstor.arcserve.provider.command.jjtparser.LiteralFormatChecker;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Vector;

public class AssertionGrammar extends LA1Grammar {
	public AssertionGrammar() {
		super();
	}
	
	/**
	 * Tests the text from SimpleNode.tokenToString rather than the raw image used by the numeric
	 * asserts, so the letter-and-digit rule applies to the token's converted text.
	 */
	protected void assertAlphaNumNumeric(Token option, Token value)  throws ParseException {
		String v = SimpleNode.tokenToString(value);
		if (!LiteralFormatChecker.isAlphaNumericString(v)) {
			throw new ParseException("The value [" + v + "] of " + option.image + " is illegal. Only letter and digit can be used.");
		}		
	}
	
	protected void assertAlphaNumNumeric2(Token option, Token value) throws ParseException {
		String v = SimpleNode.tokenToString(value);
		if (!LiteralFormatChecker.isAlphaNumericString2(v)) {
			throw new ParseException("The value [" + v + "] of " + option.image + " is illegal. Only letter and digit can be used.");
		}		
	}
	
	/**
	 * Numeric asserts test value.image exactly as lexed, and put that image in square brackets in
	 * the message, for example "The value [abc] of -x is not an integer."
	 */
	protected void assertInt(Token option, Token value) throws ParseException {
		String v = value.image;
		if (!LiteralFormatChecker.isInt(v)) {
			throw new ParseException("The value [" + v + "] of " + option.image + " is not an integer.");
		}
	}

	protected void assertIntNonnegative(Token option, Token value) throws ParseException {
		String v = value.image;
		if (!LiteralFormatChecker.isIntNonnegative(v)) {
			throw new ParseException("The value [" + v + "] of " + option.image + " is not a nonnegative integer.");
		}
	}
	
	/**
	 * Same test as the two-token overload, for values with no option token, so the message leaves
	 * out the "of <option>" part.
	 */
	protected void assertIntNonnegative(Token value) throws ParseException {
		String v = value.image;
		if (!LiteralFormatChecker.isIntNonnegative(v)) {
			throw new ParseException("The value [" + v + "] " + " is not a nonnegative integer.");
		}
	}
	
	protected void assertIntPositive(Token option, Token value)throws ParseException{
		String v = value.image;
		if (!LiteralFormatChecker.isIntNonnegative(v)) {
			throw new ParseException("The value [" + v + "] of " + option.image +
			               " is not a nonnegative integer,the valid value is [0~" + Integer.MAX_VALUE + "].");
		}
	}

	/**
	 * Both bounds are boxed and passed to isIntBetween, and the message quotes them, as in "not an
	 * integer between 1 and 32".
	 */
	protected void assertIntBetween(Token option, Token value, int low, int high) throws ParseException {
		String v = value.image;
		if (!LiteralFormatChecker.isIntBetween(v, new Integer(low), new Integer(high))) {
			throw new ParseException("The value [" + v + "] of " + option.image + 
					" is not an integer between " + low + " and " + high + ".");
		}
	}
	
	/**
	 * Passes null for the upper bound so that only low goes to the checker. The NoBiggerThan
	 * variants and the long variants below follow the same null-bound pattern.
	 */
	protected void assertIntNoSmallerThan(Token option, Token value, int low) throws ParseException {
		String v = value.image;
		if (!LiteralFormatChecker.isIntBetween(v, new Integer(low), null)) {
			throw new ParseException("The value [" + v + "] of " + option.image + 
					" is not an integer no smaller than " + low + ".");
		}
	}
	
	protected void assertIntNoBiggerThan(Token option, Token value, int high) throws ParseException {
		String v = value.image;
		if (!LiteralFormatChecker.isIntBetween(v, null, new Integer(high))) {
			throw new ParseException("The value [" + v + "] of " + option.image + 
					" is not an integer no bigger than " + high + ".");
		}
	}
	
	protected void assertLong(Token option, Token value) throws ParseException {
		String v = value.image;
		if (!LiteralFormatChecker.isLong(v)) {
			throw new ParseException("The value [" + v + "] of " + option.image + " is not a long number.");
		}
	}

	protected void assertLongPositive(Token option, Token value) throws ParseException{
		String v = value.image;
		if (!LiteralFormatChecker.isLongPositive(v)) {
			throw new ParseException("The value [" + v + "] of " + option.image + " is not a positive long number.");
		}	
	}
	
	protected void assertLongBetween(Token option, Token value, long low, long high) throws ParseException {
		String v = value.image;
		if (!LiteralFormatChecker.isLongBetween(v, new Long(low), new Long(high))) {
			throw new ParseException("The value [" + v + "] of " + option.image + 
					" is not a long number between " + low + " and " + high + ".");
		}	
	}
	
	protected void assertLongNoSmallerThan(Token option, Token value, long low) throws ParseException {
		String v = value.image;
		if (!LiteralFormatChecker.isLongBetween(v, new Long(low), null)) {
			throw new ParseException("The value [" + v + "] of " + option.image + 
					" is not a long number no smaller than " + low + ".");
		}	
	}
	
	protected void assertLongNoBiggerThan(Token option, Token value, long high) throws ParseException {
		String v = value.image;
		if (!LiteralFormatChecker.isLongBetween(v, null, new Long(high))) {
			throw new ParseException("The value [" + v + "] of " + option.image + 
					" is not a long number no bigger than " + high + ".");
		}	
	}

	/**
	 * Holds the option history for this grammar instance. It is never reset here, so the history
	 * covers every option seen during the parse.
	 */
	private DuplicateOptionChecker duplicateOptionChecker = new DuplicateOptionChecker();
	
	/**
	 * A true result from checkDuplicateAndPush is treated as a repeat of this option's image and
	 * only adds a warning; assertNotDuplicate below makes the same case fatal.
	 */
	protected void checkNotDuplicate(Token token){
		String symbol = token.image;
		if (duplicateOptionChecker.checkDuplicateAndPush(symbol)){
			addWarning("Duplicate " + symbol + " option.");
		}
	}

    protected void assertNotDuplicate(Token token) throws ParseException{
        String symbol = token.image;
        if (duplicateOptionChecker.checkDuplicateAndPush(symbol)){
            throw new ParseException("Duplicate " + symbol + " option.");
        }
    }
    
	/**
	 * Same as the scope-free form, but the Node is passed to the checker along with the symbol, so
	 * repeats are judged against that scope's history.
	 */
	protected void checkNotDuplicate(Node scope, Token token){
		String symbol = token.image;
		if (duplicateOptionChecker.checkDuplicateAndPush(scope, symbol)){
			addWarning("Duplicate " + symbol + " option.");
		}
	}	
	
	protected void assertNotDuplicate(Node scope, Token token) throws ParseException{
		String symbol = token.image;
		if (duplicateOptionChecker.checkDuplicateAndPush(scope, symbol)){	
			throw new ParseException("Duplicate " + symbol + " option.");
		}
	}
    
    /**
     * A non-null string from checkConflictAndPush names the clashing option, and both names go
     * into the warning.
     */
    protected void checkNoConflict(Token token, String[] conflictOptions){
        String symbol = token.image;
        String conflict = duplicateOptionChecker.checkConflictAndPush(symbol, conflictOptions);
        if (conflict != null){
            addWarning("Options " + symbol +" and " + conflict + " should not exist at the same time.");
        }   
    }	
	
    protected void assertNoConflict(Token token, String[] conflictOptions) throws ParseException {
        String symbol = token.image;
        String conflict = duplicateOptionChecker.checkConflictAndPush(symbol, conflictOptions);
        if (conflict != null){
            throw new ParseException("Options " + symbol +" and " + conflict + " should not exist at the same time.");
        }    	
    }
    
    protected void checkNoConflict(Node scope, Token token, String[] conflictOptions){
        String symbol = token.image;
        String conflict = duplicateOptionChecker.checkConflictAndPush(scope, symbol, conflictOptions);
        if (conflict != null){
            addWarning("Options " + symbol +" and " + conflict + " should not exist at the same time.");
        }    	
    }
    
    protected void assertNoConflict(Node scope, Token token, String[] conflictOptions) throws ParseException {
        String symbol = token.image;
        String conflict = duplicateOptionChecker.checkConflictAndPush(scope, symbol, conflictOptions);
        if (conflict != null){
            throw new ParseException("Options " + symbol +" and " + conflict + " should not exist at the same time.");
        } 	
    }
    
    /**
     * Throws when checkAllNotExsit reports that none of ops has been recorded. The message lists
     * the array through Arrays.toString, for example "[-a, -b]".
     */
    protected void assertExist(String[] ops)  throws ParseException{
        if (duplicateOptionChecker.checkAllNotExsit(ops)){
            throw new ParseException("At least on option should be set in " + Arrays.toString(ops) + ".");
        }   
    }
    
    protected void checkExist(String[] ops)  throws ParseException{
        if (duplicateOptionChecker.checkAllNotExsit(ops)){
            addWarning("At least on option should be set in " + Arrays.toString(ops) + ".");
        } 
    }
    
    protected void assertExist(Node scope, String[] ops)  throws ParseException{
        if (duplicateOptionChecker.checkAllNotExsit(scope, ops)){
            throw new ParseException("At least on option should be set in " + Arrays.toString(ops) + ".");
        }   
    }  
    
    protected void checkExist(Node scope, String[] ops)  throws ParseException{
        if (duplicateOptionChecker.checkAllNotExsit(scope, ops)){
            addWarning("At least on option should be set in " + Arrays.toString(ops) + ".");
        }   
    }
    
    /**
     * Pushes the option into the shared history and discards the duplicate result, so a later
     * assertExist or conflict check can see it without any warning being raised here.
     */
    protected void recordOption(Token token){
        String symbol = token.image;
        duplicateOptionChecker.checkDuplicateAndPush(symbol);
    }   
    
    protected void recordOption(Node scope, Token token){
        String symbol = token.image;
        duplicateOptionChecker.checkDuplicateAndPush(scope, symbol);
    }     
	
	/**
	 * Uses the same range test as the option form, but throws the caller's errorMsg exactly as
	 * given.
	 */
	protected void assertIntBetween(Token value, int low, int high, String errorMsg) throws ParseException {
		String v = value.image;
		
		if (!LiteralFormatChecker.isIntBetween(v, new Integer(low), new Integer(high))) {
			throw new ParseException(errorMsg);
		}
	}
	
	/**
	 * Compares the character length of the raw image. With maxLength 8, an 8-character value
	 * passes and a 9-character value throws.
	 */
	protected void checkMaxLength(Token option, Token value,int maxLength)throws ParseException{
	    String v = value.image;
	    if(v.length() > maxLength){
	        throw new ParseException("The max length of [" + v + "] of " + option.image + " shouldn't be more than " + maxLength + ".");
	    }
	}
	
	/**
	 * The value is lowercased before the lookup, so "FULL" and "Incr" are accepted. The message is
	 * built as "Invalid value [v] of o." followed directly by errorMsg.
	 */
	protected void assertValidRotationMode(Token option, Token value, String errorMsg) throws ParseException {
		String o = option.image;
		String v = value.image;
		Vector vec = new Vector();
		vec.add("full");
		vec.add("diff");
		vec.add("incr");
		vec.add("off");		
		
		// A null or blank errorMsg is replaced with the default list of choices, so the message
		// never ends with an empty suffix.
		if( errorMsg == null || errorMsg.trim().length() == 0)
			errorMsg = "The valid value should be one of <full|diff|incr|off>";

		if (!vec.contains(v.toLowerCase())) {
			throw new ParseException("Invalid value [" + v + "] of " + o + "." + errorMsg);
		}
	}
	
	protected void assertValidMediaMode(Token option, Token value, String errorMsg) throws ParseException {
		String o = option.image;
		String v = value.image;
		Vector vec = new Vector();
		vec.add("append");
		vec.add("overwrite");

		if( errorMsg == null || errorMsg.trim().length() == 0)
		errorMsg = "The valid value should be one of <append|overwrite>";

		if (!vec.contains(v.toLowerCase())) {
			throw new ParseException("Invalid value [" + v + "] of " + o + "." + errorMsg);
		}
	}
	
	/**
	 * The pattern defaults to HH:mm:ss when none is given, and non-lenient parsing rejects
	 * out-of-range fields such as "25:00:00" instead of rolling them over.
	 */
	protected void assertValidTime(Token option, Token value, String timeFormat)  throws ParseException{
		String o = option.image;
		String v = value.image;
		
		if (timeFormat == null || timeFormat.trim().length()== 0)
		  timeFormat = "HH:mm:ss";
		      
		SimpleDateFormat timeOnlyFormatA = new SimpleDateFormat(timeFormat);
        timeOnlyFormatA.setLenient(false);  
		try {          
		     timeOnlyFormatA.parse(v);          
		}
		catch (Exception ex) {           
			throw new ParseException("Invalid time for " + o + ", <" + timeFormat + "> expected.");
		}
	}
	
	/**
	 * Matches the value against the array without regard to case. It stops at the first match, so
	 * the "a|b|c" list it builds is complete only when the match fails, which is the only case
	 * that reaches the message. A null or empty array always throws, with "<>" as the expected
	 * list.
	 */
	protected void assertInArray(Token option, Token value, String[] array) throws ParseException{
		String o = option.image;
		String v = value.image;		
		boolean isContain = false;
		
		StringBuffer sb = new StringBuffer();
		if(array!= null){
			for(int i = 0; i<array.length; i++){			
				if(sb.toString().length() == 0){
					sb.append(array[i]);
				}else{
					sb.append("|" + array[i]);
				}
	
				if(array[i].toLowerCase().equals(v.toLowerCase())){
					isContain = true;
					break;
				}
			}
		}
		
		if(!isContain){
			String error = "<" + sb.toString() + "> expected.\n";
			throw new ParseException("Invalid value [" + v + "] of " + o + "." + error);
		}
	}
	
	/**
	 * Accepts only full, diff or incr, compared without regard to case, for example "Diff";
	 * anything else is reported as an invalid backup method.
	 */
	protected void assertFullDiffIncr(Token option, Token value) throws ParseException {
		String v = value.image;
		if(((v.compareToIgnoreCase("full") != 0)
			&&(v.compareToIgnoreCase("diff") != 0)
			&&(v.compareToIgnoreCase("incr") != 0))){			
			throw new ParseException("The value [" + v + "] of " + option.image + " is not a valid backup method.");
		}
	}	
}
