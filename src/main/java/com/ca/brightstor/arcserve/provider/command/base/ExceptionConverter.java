/*
 * Turns a parser error into a short message that quotes the token where parsing stopped and the
 * token after it. The backup and restore parsers each have their own overload, and both build the
 * same text.
 */
package com.ca.brightstor.arcserve.provider.command.base;

import com.ca.brightstor.arcserve.provider.command.backup.jjtparser.ParseException;

public class ExceptionConverter {
	public static String convert(ParseException e) {
		// Any token that is missing is printed as "". For example, tokens -x then foo give Illegal
		// switch: "-x", then a new line, then "foo".
		String before = "", after = "";
		if (e.currentToken != null) {
			before = e.currentToken.toString();
			if (e.currentToken.next != null) {
				after = e.currentToken.next.toString();
			}
		}
		StringBuffer sb = new StringBuffer();
		sb
			.append("Illegal switch: ")
			.append("\"")
			.append(before)
			.append("\"")
			.append("\n")
			.append("\"")
			.append(after)
			.append("\"");
		return sb.toString();
	}

	public static String convert(
		com
			.ca
			.brightstor
			.arcserve
			.provider
			.command
			.restore
			.jjtparser
			.ParseException e) {
		String before = "", after = "";
		if (e.currentToken != null) {
			before = e.currentToken.toString();
			if (e.currentToken.next != null) {
				after = e.currentToken.next.toString();
			}
		}
		StringBuffer sb = new StringBuffer();
		sb
			.append("Illegal switch: ")
			.append("\"")
			.append(before)
			.append("\"")
			.append("\n")
			.append("\"")
			.append(after)
			.append("\"");
		return sb.toString();
	}

}
