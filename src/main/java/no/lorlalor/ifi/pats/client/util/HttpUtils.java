package no.lorlalor.ifi.pats.client.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils {
	/**
	 * Sends a GET request and returns the reply's body; an error status or a failed connection
	 * throws an IOException.
	 */
	public static String doHttpGet(URL url) throws IOException {
		// The stream is closed even when reading fails.
		try (InputStream in = url.openStream()) {
			// The body is always decoded as UTF-8, whatever charset the reply declares.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
