package com.dorrovik.ritmo.calendar;

/**
 * <p>
 * This exception is thrown when month values are out of range.
 * </p>
 */
public class MonthOutOfRangeException extends RuntimeException {

	/**
	 * Fixed serial version keeps serialized instances readable across builds of this class.
	 */
	private static final long serialVersionUID = 1871328381608677472L;

	/**
	 * Constructor
	 */
	public MonthOutOfRangeException() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param message
	 *            The detail message for this exception.
	 */
	public MonthOutOfRangeException(String message) {
		super(message);
	}
}
