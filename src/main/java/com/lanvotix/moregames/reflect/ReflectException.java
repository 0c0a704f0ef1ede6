/*
 * An unchecked exception, so methods that throw it need not declare it. Its four constructors pass
 * the message and cause straight to RuntimeException.
 */
package com.lanvotix.moregames.reflect;

public class ReflectException
extends RuntimeException {
	private static final long serialVersionUID = 663038727503637969L;

	public ReflectException(String message) {
		super(message);
	}

	public ReflectException(String message, Throwable cause) {
		super(message, cause);
	}

	public ReflectException() {
	}

	public ReflectException(Throwable cause) {
		super(cause);
	}

}
