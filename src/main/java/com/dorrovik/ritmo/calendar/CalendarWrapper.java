package com.dorrovik.ritmo.calendar;

import java.util.Calendar;

/**
 * <p>
 * Class for Gregorian date representation, read from a {@link Calendar}.
 * </p>
 */
public class CalendarWrapper extends CalendarDate {

	/**
	 * A copy, so later changes to the caller's calendar do not change this date.
	 */
	private final Calendar calendar;

	/**
	 * Constructor.
	 * 
	 * @param calendar
	 *            The calendar holding the Gregorian date.
	 */
	public CalendarWrapper(Calendar calendar) {
		this.calendar = (Calendar) calendar.clone();
	}

	/**
	 * Makes a copy of this CalendarWrapper instance.
	 * 
	 * @return A new <code>CalendarDate</code> instance.
	 */
	@Override
	public CalendarDate copy() {
		return new CalendarWrapper(calendar);
	}

	/**
	 * Returns the year of this date.
	 */
	public int getYear() {
		return calendar.get(Calendar.YEAR);
	}

	/**
	 * Returns the month of this date, January being 1.
	 */
	public int getMonth() {
		return calendar.get(Calendar.MONTH) + 1;
	}

	/**
	 * Returns the day of month of this date.
	 */
	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}
}
