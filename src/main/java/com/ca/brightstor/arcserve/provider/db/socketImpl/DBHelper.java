/*
 * Holds static helpers used when reading backup database records. One group of predicates
 * classifies numeric session method codes into full, differential and transaction-log kinds.
 * getSessionMethod reads a session's method code from either of two backend record types, and
 * pathEqual compares file paths piece by piece. The predicates do not depend on each other.
 * isFullBackup accepts 31, 43 and 68, which covers the single codes of isDatabaseFullBackup (31)
 * and isFileFGFullBackup (43). isDifferentialBackup accepts 13, 45 and 69, which covers
 * isDatabaseDifferential (13) and isFileFGDifferentialBackup (45).
 */
package com.ca.brightstor.arcserve.provider.db.socketImpl;

import cai.arcserve.backend.database.ASDB_LWSession;
import cai.arcserve.backend.database.ASDB_LWVersionHistoryNT;
import cai.arcserve.backend.database.ASDB_Session;
import cai.lang.PInteger;
import cai.lang.PString;

import java.util.StringTokenizer;

public class DBHelper {

	public static boolean isDatabaseDifferential(int methodInt) {
		boolean isDifferential = false;
		if (methodInt == 13) {
			isDifferential = true;
		}
		return isDifferential;
	}

	public static boolean isDatabaseFullBackup(int methodInt) {
		boolean isFull = false;
		if (methodInt == 31) {
			isFull = true;
		}
		return isFull;
	}

	public static boolean isTransctionLog(int methodInt) {
		boolean isTLog = false;
		if (methodInt == 34 || methodInt == 33 || methodInt == 46 || methodInt == 47) {
			isTLog = true;
		}
		return isTLog;
	}

	/**
	 * Only 31, 43 and 68 count as full methods.
	 */
	public static boolean isFullBackup(int methodInt) {
		boolean isFull = (methodInt == 31 || methodInt == 43 || methodInt == 68);
		return isFull;
	}

	public static boolean isFileFGFullBackup(int methodInt) {
		boolean isFull = false;
		if (methodInt == 43) {
			isFull = true;
		}
		return isFull;
	}

	public static boolean isFileFGDifferentialBackup(int methodInt) {
		boolean isDifferential = false;
		if (methodInt == 45) {
			isDifferential = true;
		}
		return isDifferential;
	}

	public static boolean isDifferentialBackup(int methodInt) {
		boolean isDifferential = (methodInt == 13 || methodInt == 45 || methodInt == 69);
		return isDifferential;
	}

	/**
	 * For an ASDB_LWSession, fetches the full session through objectHandler and reads the eighth
	 * output of get into its own PInteger. If the fetch or read throws, the stack trace is printed
	 * and the method returns whatever that fresh PInteger holds. Any other object is cast to
	 * ASDB_LWVersionHistoryNT, so an unrelated type throws ClassCastException. The initial -1 is
	 * overwritten in both branches.
	 */
	public static int getSessionMethod(Object theASDB_LWNextLevel, Integer objectHandler) {
		int nSessionMethod = -1;
		if (theASDB_LWNextLevel instanceof ASDB_LWSession) {
			PString theDummyString = new PString();
			PInteger theDummyInteger = new PInteger();
			PInteger theSessionMethodInteger = new PInteger();
			try {
				ASDB_Session relativeSession = ((ASDB_LWSession) theASDB_LWNextLevel).get_ASDB_Session(objectHandler);
				// The same dummy holders take every unwanted output, so only
				// theSessionMethodInteger is read afterwards.
				relativeSession.get(theDummyString, theDummyString, theDummyInteger, theDummyInteger, theDummyInteger,
						theDummyInteger, theDummyInteger, theSessionMethodInteger, theDummyInteger);
			} catch (Exception e) {
				e.printStackTrace();
			}
			nSessionMethod = theSessionMethodInteger.value;
		} else {
			nSessionMethod = ((ASDB_LWVersionHistoryNT) theASDB_LWNextLevel)._sessMethodint;
		}
		return nSessionMethod;
	}

	public static boolean pathEqual(String path1, String path2) {
		return pathEqual(path1, path2, true);
	}

	/**
	 * A null path equals only another null path. A non-null pair first takes the fast checks, then
	 * falls back to comparing element by element.
	 */
	public static boolean pathEqual(String path1, String path2, boolean isCaseSensitive) {
		if (null == path1) {
			if (null == path2) {
				return true;
			} else {
				return false;
			}
		}
		if (null == path2) {
			if (null == path1) {
				return true;
			} else {
				return false;
			}
		}
		// Matches right away on the same reference, on exact equality, or on case-insensitive
		// equality when isCaseSensitive is false.
		if (path1 == path2 || path1.equals(path2)
				|| (false == isCaseSensitive && (true == path1.equalsIgnoreCase(path2)))) {
			return true;
		}
		// compare element by element, treating '/' and '\' as the same separator
		StringTokenizer stringtoken1 = new StringTokenizer(path1, "/\\");
		// Either separator splits the path and empty elements disappear, so "D:/Document/\BAB" and
		// "D:\Document\BAB" both yield D:, Document, BAB and compare equal.
		StringTokenizer stringtoken2 = new StringTokenizer(path2, "/\\");
		boolean isEqual = true;

		while (stringtoken1.hasMoreTokens() && stringtoken2.hasMoreTokens()) {
			String token1 = stringtoken1.nextToken();
			String token2 = stringtoken2.nextToken();

			if ((isCaseSensitive && (!token1.equals(token2))) || (false == isCaseSensitive && (!token1.equalsIgnoreCase(token2)))) {
				isEqual = false;
				break;
			}
		}

		// Equal only if every paired element matched and both paths ran out together; "a/b"
		// against "a/b/c" is false because the second path still has "c" left.
		if (isEqual && (!stringtoken1.hasMoreTokens()) && (!stringtoken2.hasMoreTokens())) {
			return true;
		}

		return false;
	}

	/**
	 * Prints the result of comparing two sample paths that differ only in their separators, one of
	 * them doubled; the element comparison treats them as equal.
	 */
	public static void main(String[] args) {
		String path1 = "D:\\Document\\BAB r12 DEV \u00d4\u00da 203.0.113.76 \u00c9\u00cf\\Docs\\Build Process";
		String path2 = "D:/Document/\\BAB r12 DEV \u00d4\u00da 203.0.113.76 \u00c9\u00cf/Docs/Build Process";
		System.out.println("path1:" + path1);
		System.out.println("path2:" + path2);

		System.out.println("pathEqual(path1,path2):" + pathEqual(path1, path2));

	}
}
