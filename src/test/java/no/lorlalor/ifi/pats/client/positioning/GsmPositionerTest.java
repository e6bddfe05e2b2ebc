/*
 * Starts the stub positioning server on a free port with the account pats/secret, then sends
 * position requests to its /position path. A request with the right password must return without
 * throwing. A wrong password, or a host where nothing listens, must throw GsmPositionerException.
 */
package no.lorlalor.ifi.pats.client.positioning;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import stubservers.PositioningServer;

/** Position requests sent over HTTP to stubservers.PositioningServer. */
public class GsmPositionerTest {
    private static String path;

    @BeforeClass
    public static void startServer() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        PositioningServer.main(new String[] { "" + port, "pats", "secret" });
        path = "http://localhost:" + port + "/position";
    }

    @Test
    public void requestWithTheAccountIsAccepted() throws Exception {
        new GsmPositioner(path, "pats", "secret").sendPositionRequest("99887766");
    }

    @Test
    public void refusedOrUnreachableRequestsThrow() {
        try {
            new GsmPositioner(path, "pats", "wrong").sendPositionRequest("99887766", "m1");
            fail();
        } catch (GsmPositionerException e) {
            // The server's refusal starts with ERROR, and the exception wraps it in its message.
            assertTrue(e.getMessage(), e.getMessage().startsWith("Error during sending of message: ERROR"));
        }
        try {
            // Nothing is expected to listen on port 1 of localhost, so the connection fails and
            // the exception carries the IOException as its cause.
            new GsmPositioner("http://localhost:1/position", "pats", "secret").sendPositionRequest("99887766", "m2");
            fail();
        } catch (GsmPositionerException e) {
            assertTrue(e.getCause() instanceof java.io.IOException);
        }
    }
}
