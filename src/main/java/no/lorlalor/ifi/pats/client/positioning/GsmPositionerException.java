/*
 * Checked exception GsmPositioner throws for failed requests, with an optional underlying cause.
 */
package no.lorlalor.ifi.pats.client.positioning;

public class GsmPositionerException extends Exception {
	private static final long serialVersionUID = 1L;
	public GsmPositionerException(String message) {
		super(message);
	}
	public GsmPositionerException(String message, Throwable cause) {
		super(message, cause);
	}
}
