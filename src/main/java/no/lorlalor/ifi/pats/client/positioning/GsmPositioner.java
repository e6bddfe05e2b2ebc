/*
 * Asks a remote HTTP service to start positioning a device by sending a GET request whose query
 * carries the credentials, the ids and the prefix, each URL-encoded as UTF-8. A reply counts as
 * success only when its text starts with "OK".
 */
package no.lorlalor.ifi.pats.client.positioning;

import java.net.URL;
import java.net.URLEncoder;

import no.lorlalor.ifi.pats.client.util.HttpUtils;

public class GsmPositioner {
	private String path;
	private String username;
	private String password;
	private String messagePrefix;
	public GsmPositioner(String path, String username, String password) {
		this(path, username, password, "");
	}
	public GsmPositioner(String path, String username, String password, String messagePrefix) {
		this.path = path;
		this.username = username;
		this.password = password;
		this.messagePrefix = messagePrefix;
	}
	public void sendPositionRequest(String positioningId) throws GsmPositionerException {
		// The message id defaults to the current time in milliseconds, so two calls in the same
		// millisecond get the same id.
		sendPositionRequest(positioningId, "" + System.currentTimeMillis());
	}	
	public void sendPositionRequest(String positioningId, String messageId) throws GsmPositionerException {
		try {
			URL url = new URL(path + "?" + 
					"username=" + URLEncoder.encode(username, "UTF-8")+
					"&password=" + URLEncoder.encode(password, "UTF-8")+
					"&positioningId=" + URLEncoder.encode(positioningId, "UTF-8") + 
					"&messageId=" + URLEncoder.encode(messageId, "UTF-8") + 
					"&messagePrefix=" + URLEncoder.encode(messagePrefix, "UTF-8"));
			String response = HttpUtils.doHttpGet(url);
			if(!response.startsWith("OK")) { 
				throw new GsmPositionerException("Error during sending of message: "+ response);
			}
		} catch(Exception e) {
			// Every failure, including the not-OK exception thrown just above, is wrapped again
			// here, so callers always get this one type with the original as its cause.
			throw new GsmPositionerException(e.getMessage(), e);
		}
	}
	

}
