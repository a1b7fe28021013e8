package com.ca.brightstor.arcserve.provider.command.jjtparser;

/**
 * Checks the format of the literal values of the command line options, for
 * the assertions of the grammars (AssertionGrammar).
 * <p>
 * Numbers are decimal, with an optional sign, no blanks; a bound given as null
 * is open.
 */
public class LiteralFormatChecker {

	/**
	 * @return whether s is not empty and holds letters and digits only (of any
	 *         script)
	 */
	public static boolean isAlphaNumericString(String s) {
		if (s == null || s.length() == 0)
			return false;
		for (int i = 0; i < s.length(); i++) {
			if (!Character.isLetterOrDigit(s.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * @return whether s is not empty and holds ASCII letters (a-z, A-Z) and
	 *         digits (0-9) only
	 */
	public static boolean isAlphaNumericString2(String s) {
		if (s == null || s.length() == 0)
			return false;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')))
				return false;
		}
		return true;
	}

	public static boolean isInt(String s) {
		return toInt(s) != null;
	}

	public static boolean isIntNonnegative(String s) {
		return isIntBetween(s, new Integer(0), null);
	}

	public static boolean isIntBetween(String s, Integer low, Integer high) {
		Integer v = toInt(s);
		return v != null
			&& (low == null || v.intValue() >= low.intValue())
			&& (high == null || v.intValue() <= high.intValue());
	}

	public static boolean isLong(String s) {
		return toLong(s) != null;
	}

	public static boolean isLongPositive(String s) {
		return isLongBetween(s, new Long(1), null);
	}

	public static boolean isLongBetween(String s, Long low, Long high) {
		Long v = toLong(s);
		return v != null
			&& (low == null || v.longValue() >= low.longValue())
			&& (high == null || v.longValue() <= high.longValue());
	}

	private static Integer toInt(String s) {
		Long v = toLong(s);
		if (v == null || v.longValue() < Integer.MIN_VALUE || v.longValue() > Integer.MAX_VALUE)
			return null;
		return new Integer(v.intValue());
	}

	private static Long toLong(String s) {
		if (s == null || !s.matches("[+-]?[0-9]+"))
			return null;
		try {
			return Long.valueOf(s.startsWith("+") ? s.substring(1) : s);
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
