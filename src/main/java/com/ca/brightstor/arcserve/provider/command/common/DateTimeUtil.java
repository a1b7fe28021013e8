/*
 * Parses user-entered date and time strings by trying a fixed list of strict US-locale patterns in
 * order and returning the first one that parses. initDateTimeFormats builds the shared
 * SimpleDateFormat list once, and getDateOrTime builds it on demand; both are synchronized on the
 * class because the formatter objects are shared. When no pattern matches, a ParseException lists
 * six example formats in a message from the context, or in built-in English text, and carries the
 * offset from the last failed attempt. main runs sample inputs with printing turned on.
 */
package com.ca.brightstor.arcserve.provider.command.common;

import com.ca.brightstor.arcserve.provider.command.base.HandlerContext;
import com.ca.brightstor.arcserve.provider.command.base.NLS;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {

	// This flag is used to run unit tests.
	private static boolean runUnitTests = false;

	/*
	 * Try split(",") before split(" ") when both are containing the date
	 * info.
	 * 
	 * Intentionally having those weird formats here
	 */
	private static String[] orderedDateTimeFormats = {
		"MM/dd/yy,hh:mm:ss a",
		"MM/dd/yy,hh:mm a",
		"MM/dd/yy,HH:mm:ss",
		"MM/dd/yy,HH:mm",
		"MM/dd/yyyy,hh:mm:ss a",
		"MM/dd/yyyy,hh:mm a",
		"MM/dd/yyyy,HH:mm:ss",
		"MM/dd/yyyy,HH:mm",
		"MM/dd/yy hh:mm:ss a",
		"MM/dd/yy hh:mm a",
		"MM/dd/yy HH:mm:ss",
		"MM/dd/yy HH:mm",
		"MM/dd/yyyy hh:mm:ss a",
		"MM/dd/yyyy hh:mm a",
		"MM/dd/yyyy HH:mm:ss",
		"MM/dd/yyyy HH:mm",

		"yy-MM-dd,hh:mm:ss a", "yy-MM-dd,hh:mm a",
		"yy-MM-dd,HH:mm:ss", "yy-MM-dd,HH:mm",
		"yyyy-MM-dd,hh:mm:ss a",
		"yyyy-MM-dd,hh:mm a",
		"yyyy-MM-dd,HH:mm:ss",
		"yyyy-MM-dd,HH:mm",
		"yy-MM-dd hh:mm:ss a",
		"yy-MM-dd hh:mm a",
		"yy-MM-dd HH:mm:ss",
		"yy-MM-dd HH:mm",
		"yyyy-MM-dd hh:mm:ss a",
		"yyyy-MM-dd hh:mm a",
		"yyyy-MM-dd HH:mm:ss",
		"yyyy-MM-dd HH:mm",
	};

	/**
	 * The list keeps the order of orderedDateTimeFormats, so that order decides which pattern
	 * wins. Twelve-hour patterns come before 24-hour ones, so "11:30 PM" reads as 23:30 instead of
	 * matching HH:mm with " PM" left over. Patterns with seconds come before minute-only ones, so
	 * ":31" is not dropped.
	 */
	private static ArrayList dateTimeFormats;

	public synchronized static void initDateTimeFormats() {
		if (dateTimeFormats != null)
			return;
		
		dateTimeFormats = new ArrayList();
		
		for (int i = 0; i < orderedDateTimeFormats.length; i++)
		{
			try
			{
				// Because the formats are non-lenient, out-of-range fields such as month 13, day
				// 36 or hour 25 are rejected instead of rolled over; a pattern that fails to build
				// is skipped without notice.
				SimpleDateFormat dateFormat =
					new SimpleDateFormat(orderedDateTimeFormats[i], new DateFormatSymbols(Locale.US));
				// parseStrict
				dateFormat.setLenient(false);
				
				dateTimeFormats.add(dateFormat);
			}
			catch(Exception e)
			{
			}
		}
	}
	
	/**
	 * parse(String) stops at the end of the pattern and ignores trailing text. "08/26/98,23:30:31
	 * " fails the two hh patterns, because 23 is out of range for hh, then matches
	 * "MM/dd/yy,HH:mm:ss", and the trailing spaces are ignored. A year with other than two digits,
	 * such as 1998, is taken literally even under yy.
	 */
	public synchronized static Date getDateOrTime(String dateOrTime, HandlerContext ctx)
		throws ParseException
	{
		if (dateTimeFormats == null)
			initDateTimeFormats();
		
		Date date = null;

		int errorOffset = 0;

		for (int i = 0; i < dateTimeFormats.size(); i++)
		{
			try
			{
				SimpleDateFormat dateFormat = (SimpleDateFormat) dateTimeFormats.get(i);
				date = dateFormat.parse(dateOrTime);
				
				if (runUnitTests)
					System.out.println( dateOrTime + "\t:\t" + dateFormat.toPattern() + "\t" + DateFormat.getDateTimeInstance().format(date));

				// Successfully parsed.
				return date;
			}
			catch (ParseException pe)
			{
				// Only the offset from the most recent failure survives, so the exception reports
				// where the last pattern in the list stopped.
				errorOffset = pe.getErrorOffset();
			}
			catch (Exception e)
			{
			}
		}

		// Failed to parse it.
		String msg = "";
		// A null context, as in main, falls back to the built-in English text; otherwise the
		// message comes from the context's restore messages.
		if(ctx == null){
			msg = "Expect date/time format of [{0}], [{1}], [{2}], [{3}], [{4}] or [{5}].\n";
		}else{
			msg = ctx.getRestoreMessages().INVALID_DATETIME_FORMAT;
		}
		// The six strings fill placeholders {0} to {5} of the message through NLS.format.
		throw new ParseException(
			NLS.format(msg, new Object[] {
				"MM/dd/yyyy HH:mm:ss",
				"MM/dd/yy HH:mm:ss",
				"yy-MM-dd HH:mm:ss",
				"yyyy-MM-dd HH:mm:ss",
				"MM/dd/yyyy HH:mm",
				"MM/dd/yyyy,HH:mm:ss"
			}),
			errorOffset);
	}
	

	public static void main(String args[])
	{
		String dates[] = {
			"08/26/98,23:30:31  ",
			"08/26/98,23:30  ",
			"08/26/98,11:30:31 PM  ",
			"08/26/98,11:30 PM  ",
			"08/26/1998,23:30:31",
			"08/26/1998,23:30",
			"08/26/1998,11:30:31 PM",
			"08/26/1998,11:30 PM",

			"08/26/98 23:30:31  ",
			"08/26/98 23:30  ",
			"08/26/98 11:30:31 PM  ",
			"08/26/98 11:30 PM  ",
			"08/26/1998 23:30:31",
			"08/26/1998 23:30",
			"08/26/1998 11:30:31 PM",
			"08/26/1998 11:30 PM",

			"98-08-26,23:30:31  ",
			"98-08-26,23:30  ",
			"98-08-26,11:30:31 PM  ",
			"98-08-26,11:30 PM  ",
			"1998-08-26,23:30:31",
			"1998-08-26,23:30",
			"1998-08-26,11:30:31 PM",
			"1998-08-26,11:30 PM",

			"98-08-26 23:30:31  ",
			"98-08-26 23:30  ",
			"98-08-26 11:30:31 PM  ",
			"98-08-26 11:30 PM  ",
			"1998-08-26 23:30:31",
			"1998-08-26 23:30",
			"1998-08-26 11:30:31 PM",
			"1998-08-26 11:30 PM",

			"08/26/98,11:30:31 pm",
			"08/26/98,11:30 am",
			"08/26/98,11:30:31pm ",
			"08/26/98,11:30:31,pm",

			// Extra spaces
			"8/26/1998,23:30:31  ",
			"08/6/1998,23:30  ",
			"08/26/998,11:30:31 PM",
			"08/26/8,11:30 PM",
			"08/26/8,11:30:31 PM",
			"08/26/08,11:30:31 PM",

			"08/26/98  23:30:31  ",
			"08/26/98, 23:30  ",
			"08 /26/98 11:30:31 PM",
			"08/ 26/98 11:30 PM",

			"08/26/98 23 :30:31  ",
			"08/26/98,23: 30  ",
			"08/26/98 11:30 :31 PM",
			"08/26/98 11:30  PM",
			"08/26/98 11:30: 31 PM",
			"08/26/ 98 11:30 PM",

			"1998-8-6,23:30:31",
			"98-8-6,23:30    ",
			"08-08-26,1:3:1 PM",
			"1998-08-26,1:03 PM",

			"98 -08-26 23:30:31  ",
			"98- 08-26 23:30  ",
			"98-08 -26 11:30:31 PM  ",
			"98-08- 26 11:30 PM",
			"1998-08-26  23:30:31",
			"1998 - 08 - 26 23:30",
			"1998- 08 -26 11:30:31",
			"1998-08-26 11 : 30 PM",

			// Bad format
			"-1/26/98,23:30:31  ",
			"13/26/98,23:30  ",
			"08/36/98,11:30:31 PM  ",
			"08/-5/98,11:30 PM  ",
			"08/26/-9,23:30:31",
			"08/26/98,-1:30:31",
			"08/26/1998,25:30",
			"08/26/1998,-1:30:31 PM",
			"08/26/1998,14:30 PM",

			"98--8-26,23:30:31  ",
			"98-08--6,23:30  ",
			"8-8-6,11:30:31 PM",
			"08-8-6,11:30:31 PM",
			"-8-8-26,11:30 PM  "
		};

		// With runUnitTests on, each successful parse prints the input, the matching pattern and
		// the formatted date; each failure prints "Failed to parse.".
		runUnitTests = true;
		for (int i = 0; i < dates.length; i++)
		{
			try
			{
				DateTimeUtil.getDateOrTime(dates[i], null );
			}
			catch (Exception e)
			{
				System.out.println( dates[i] + "\t:\tFailed to parse."); 
			}
		}
	}
}
