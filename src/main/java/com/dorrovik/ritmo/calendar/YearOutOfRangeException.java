package com.dorrovik.ritmo.calendar;

/**
 * <p>
 * This exception is thrown when year values are out of range.
 * </p>
 * <p>
 * It is used for "Year 0" so that year should always be either negative or
 * positive!
 * </p>
 */
public class YearOutOfRangeException extends RuntimeException {

	/**
	 * Fixed serial version keeps serialized instances readable across builds.
	 */
	private static final long serialVersionUID = -9154217686200590192L;

	/**
	 * Constructor
	 */
	public YearOutOfRangeException() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param message
	 *            The detail message for this exception.
	 */
	public YearOutOfRangeException(String message) {
		super(message);
	}

}
