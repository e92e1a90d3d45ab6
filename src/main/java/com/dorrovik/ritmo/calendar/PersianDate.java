package com.dorrovik.ritmo.calendar;

/**
 * <p>
 * Class for Persian (Jalali) date representation.
 * </p>
 */
public class PersianDate extends CalendarDate {

	/**
	 * Represents the year field of Persian date.
	 */
	private int year;
	/**
	 * Represents the month field of Persian date.
	 */
	private int month;
	/**
	 * Represents the day of month field of Persian date.
	 */
	private int day;

	/**
	 * Constructor.
	 * 
	 * @param year
	 *            The year value.
	 * @param month
	 *            The month value.
	 * @param day
	 *            The day value.
	 */
	public PersianDate(int year, int month, int day) {
		this.setYear(year);
		// setYear runs first so the leap test in setDay sees the year. day is set to 1 because
		// setMonth re-checks the stored day, and the default 0 would throw.
		this.day = 1;
		this.setMonth(month);
		// Runs after setMonth so the limit matches the new month.
		this.setDay(day);
	}

	/**
	 * Makes a copy of this PersianDate instance.
	 * 
	 * @return A new <code>CalendarDate</code> instance.
	 */
	@Override
	public CalendarDate copy() {
		return copyDate();
	}

	/**
	 * Sets the day of month.
	 * 
	 * @param day
	 *            The value representing the day of month of this persian date.
	 * 
	 * @throws DayOutOfRangeException
	 */
	public void setDay(int day) {
		// Limits: months 1 to 6 allow 31 days, months 7 to 11 allow 30, and month 12 allows 29, or
		// 30 in a leap year.
		if (day < 1)
			throw new DayOutOfRangeException("day " + day + " is out of range!");
		if ((this.month <= 6) && (day > 31))
			throw new DayOutOfRangeException("day " + day + " is out of range!");
		else if ((this.month > 6) && (this.month <= 12) && (day > 30))
			throw new DayOutOfRangeException("day " + day + " is out of range!");
		if ((this.isLeapYear()) && (this.month == 12) && (day > 30))
			throw new DayOutOfRangeException("day " + day + " is out of range!");
		else if ((!this.isLeapYear()) && (this.month == 12) && (day > 29))
			throw new DayOutOfRangeException("day " + day + " is out of range!");
		this.day = day;
	}

	/**
	 * Makes a copy of this PersianDate instance.
	 * 
	 * @return A new <code>CalendarDate</code> instance.
	 */
	public PersianDate copyDate() {
		// Goes through the constructor, so every field is validated again.
		return new PersianDate(getYear(), getMonth(), getDay());
	}

	/**
	 * Sets the month value.
	 * 
	 * @param month
	 *            The value representing the month of this persian date.
	 * 
	 * @throws MonthOutOfRangeException
	 */
	public void setMonth(int month) {
		if (month < 1 || month > 12)
			throw new MonthOutOfRangeException("month " + month + " is out of range!");
		int oldMonth = this.month;
		this.month = month;
		try {
			this.setDay(this.day);
		} catch (DayOutOfRangeException e) {
			this.month = oldMonth;
			throw e;
		}
	}

	/**
	 * Returns the day of month of this persian date.
	 * 
	 * @return The day of month of this persian date.
	 */
	public int getDay() {
		return this.day;
	}

	/**
	 * Sets the year value.
	 * 
	 * @param year
	 *            The value representing the year of this persian date.
	 * 
	 * @throws YearOutOfRangeException
	 */
	public void setYear(int year) {
		// Negative values are years before year 1; 0 is rejected.
		if (year == 0)
			throw new YearOutOfRangeException("Year 0 is invalid!");
		this.year = year;
	}

	/**
	 * Returns a copy of this persian date.
	 * 
	 * @return A copy of this persian date.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return this.copyDate();
	}

	/**
	 * Returns the month of this persian date.
	 */
	public int getMonth() {
		return this.month;
	}

	/**
	 * Returns the year of this persian date.
	 */
	public int getYear() {
		return this.year;
	}

	/**
	 * Returns <b>true</b> if the year of this Persian date is a leap year and
	 * <b>false</b> if the year is a common year.
	 */
	public boolean isLeapYear() {
		int epbase, epyear;
		epbase = (this.year > 0) ? (this.year - 474) : 473;
		epyear = 474 + (epbase % 2820);
		// Leap when ((epyear + 38) * 682) mod 2816 is below 682, which is 682 of every 2816 years.
		return ((((epyear + 38) * 682) % 2816) < 682);
	}
}
