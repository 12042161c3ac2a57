/*
 * Checked, final exception whose four constructors pass straight to Exception, so callers must
 * catch or declare it.
 */
package com.welvavex.api.protocol.base.exception;

/**
 * <code>CiParseException</code> signals a failure to parse raw data.
 *
 */
public final class CiParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public CiParseException() {
		super();
	}

	public CiParseException(final String message) {
		super(message);
	}

	public CiParseException(final Throwable cause) {
		super(cause);
	}

	public CiParseException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
