package com.dorrovik.ritmo.calendar;

/**
 * <p>
 * This exception is thrown when day values are out of their range.
 * </p>
 */
public class DayOutOfRangeException extends RuntimeException {

	/**
	 * Fixed serial version keeps serialized instances readable across builds of this class.
	 */
	private static final long serialVersionUID = -9053871584605015203L;

	/**
	 * Constructor
	 */
	public DayOutOfRangeException() {
		super();
	}

	/**
	 * Constructor
	 * 
	 * @param message
	 *            The detail message for this exception.
	 */
	public DayOutOfRangeException(String message) {
		super(message);
	}
}
