package com.dorrovik.ritmo.calendar;

/**
 * <p>
 * This class must be used for Gregorian-calendar-to-Persian-calendar and vice
 * versa conversions.
 * </p>
 * <p>
 * Conversions go through the Julian day number as a common time base.
 * </p>
 */
public final class DateConverter {

	/**
	 * Casting real-type numbers while preserving their floor values.
	 * 
	 * @param r
	 *            The value.
	 * @return The floor as a long value.
	 */
	private static long floorToLong(double r) {
		// Floor rather than a plain cast, which rounds toward zero: -0.5 gives -1, not 0.
		return (long) Math.floor(r);
	}

	/**
	 * <p>
	 * Computes the julian day from Persian calendar dates.
	 * </p>
	 * 
	 * @param year
	 *            The year value.
	 * @param month
	 *            The month value.
	 * @param day
	 *            The day value.
	 * @return The julian day of the date.
	 */

	public static long persianToJulianDay(int year, int month, int day) {
		// START POINT
		long LONG_ONE = 1;
		// Years are shifted so that 474 is the base. Negative years use 473 because there is no
		// year 0, so year 1 gives -473 and year -1 gives -474.
		long epbase = (year >= 0) ? (year - 474) : (year - 473);
		// Position inside the 2820-year cycle. Java's % keeps the sign of epbase.
		long epyear = 474 + (epbase % 2820);
		// DAY COMPUTATION
		long mdays = (month <= 7) ? ((month - 1) * 31) : (((month - 1) * 30) + 6);
		// Days in the months before this one: 31 each for months 1 to 6, then 30 each. For
		// example, month 8 gives 7*30+6 = 216 = 6*31+30.
		long premon = mdays + day;
		// Leap days before epyear in the cycle, using the same 682/2816 ratio that isLeapYear
		// tests.
		long cycledays = ((epyear * 682) - 110) / 2816;
		long daysofyear = premon + cycledays + ((epyear - LONG_ONE) * 365);
		// return the julian day
		return daysofyear + ((epbase / 2820) * 1029983) + (1948321 - LONG_ONE);
	}

	/**
	 * Provides Julian day value of a date before the Gregorian reform (Julian
	 * calendar) where January months starts with 1.
	 * 
	 * @param year
	 *            The year.
	 * @param month
	 *            The month number (January:1,...,December:12).
	 * @param day
	 *            The day.
	 * @return The corresponding julian day.
	 */
	public static long gregorianToJulianDay(long year, long month, long day) {
		long dayVar = 0;
		dayVar = (367 * year);
		// (month - 9) / 7 truncates to -1 for January and February and to 0 otherwise, so those
		// two months count the previous year's leap days.
		dayVar -= (7 * (year + 5001 + ((month - 9) / 7))) / 4;
		dayVar += (275 * month) / 9;
		dayVar += day;
		dayVar += 1729777;
		return dayVar;
	}

	/**
	 * Provides Julian day value of a Gregorian calendar date.
	 * 
	 * @param date
	 *            A <code>CalendarWrapper</code> instance of Gregorian calendar
	 *            date.
	 * @return The corresponding Julian day.
	 */
	public static long gregorianDateToJulianDay(CalendarWrapper date) {
		long y = date.getYear(), m = date.getMonth(), d = date.getDay();
		// Dates after 1582-10-14 use the Gregorian formula. Earlier dates use the Julian-calendar
		// one. (m - 14) / 12 is -1 for January and February and 0 otherwise.
		if ((y > 1582) || ((y == 1582) && (m > 10)) || ((y == 1582) && (m == 10) && (d > 14)))
			return (((1461 * (y + 4800 + ((m - 14) / 12))) / 4) + ((367 * (m - 2 - 12 * ((m - 14) / 12))) / 12) - ((3 * ((y + 4900 + ((m - 14) / 12)) / 100)) / 4) + d - 32075);
		else
			return gregorianToJulianDay(y, m, d);
	}

	/**
	 * Provides a <code>PersianDate</code> instance corresponding to a Julian
	 * day.
	 * 
	 * @param julianDay
	 *            The Julian day.
	 * @return The corresponding <code>PersianDate</code> instance to Julian
	 *         day.
	 */
	public static PersianDate julianDayToPersian(long julianDay) {
		long LONG_ONE = 1;
		long calcMonth, calcDay;
		// INFORMATION OF 1st FARVARDIN (1st DAY OF PERSIAN CALENDAR)
		long firstfrv = persianToJulianDay(475, 1, 1);
		// Days since 1 Farvardin 475, the start of the cycle.
		long persianTotalDays = julianDay - firstfrv;
		// Each 2820-year cycle spans 1029983 days.
		int persianYear = (int) (475 + 2820 * (persianTotalDays / 1029983));
		// BASE OF PERSIAN YEAR IS 1029983 AND SUB-BASE IS 2820
		persianTotalDays = persianTotalDays % 1029983; // F1 REMAINDER
		long yearOfCycle = LONG_ONE;
		// The last day of a cycle maps directly to the cycle's 2820th year.
		if (persianTotalDays == 1029982) {
			yearOfCycle = 2820;
		} else {
			long persianYearOfCycle = persianTotalDays / 366;
			yearOfCycle += (persianYearOfCycle + floorToLong(((persianTotalDays - persianYearOfCycle * 366) * 2816 + 2815 + persianYearOfCycle * 2134) / (double) 1028522));
		}
		persianYear += (int) yearOfCycle - 1;
		// There is no year 0, so 0 becomes -1 and lower values shift down by one.
		if (persianYear <= 0)
			persianYear -= 1;
		// LONG_ONE is reused here as the 1-based day of the year.
		LONG_ONE = julianDay - persianToJulianDay(persianYear, 1, 1) + 1;
		// The first 186 days are six 31-day months. For example, day 187 becomes 181, ceil(181/30)
		// = 7, so month 7.
		if (LONG_ONE <= 186) {
			calcMonth = (int) Math.ceil(((double) LONG_ONE) / 31);
		} else {
			LONG_ONE -= 6;
			calcMonth = (int) Math.ceil(((double) LONG_ONE) / 30);
		}
		// Offset from the month's first day, plus one, gives the day of the month.
		calcDay = (julianDay - persianToJulianDay(persianYear, (int) calcMonth, 1)) + 1;
		return new PersianDate(persianYear, (int) calcMonth, (int) calcDay);
	}

	/**
	 * Provides a <code>PersianDate</code> instance corresponding to a Gergorian
	 * date.
	 * 
	 * @param calendar
	 *            The calendar wrapper whose value corresponds to the Gergorian
	 *            date.
	 * @return A new <code>PersianDate</code> instance corresponding to a
	 *         Gergorian date.
	 */
	public static PersianDate gregorianToPersian(CalendarWrapper calendar) {
		long julianDays = gregorianDateToJulianDay(calendar);
		return julianDayToPersian(julianDays);
	}
}
