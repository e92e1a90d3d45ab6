package com.dorrovik.ritmo.calendar;

/**
 * <p>
 * Abstract class for standard algorithms among derived classes .
 * </p>
 */
public abstract class CalendarDate {

	/**
	 * Abstract method which makes a copy of current object.
	 * 
	 * @return A new <code>CalendarDate</code> instance of some
	 *         <code>CalendarDate</code> representations.
	 */
	public abstract CalendarDate copy();

	/**
	 * Overridden {@link Object#clone()} method to produce the same object as
	 * {@link CalendarDate#copy()} method.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// Cloning goes through copy(), so subclasses implement only copy(). Object.clone is never
		// reached, and Cloneable is not needed.
		return copy();
	}
}
