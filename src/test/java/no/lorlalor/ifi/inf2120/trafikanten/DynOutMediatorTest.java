/*
 * Starts the stub Trafikanten HTTP server once on a free port, serving stubs/departures.txt.
 * DynOutMediator is pointed at the server through the trafikanten.url system property, which ask
 * sets before every request. Replies arrive on another path, through an anonymous Mediator that
 * queues them, so every check polls with a timeout. JUnit makes a new instance for each test
 * method, so every test gets its own mediator and queue.
 */
package no.lorlalor.ifi.inf2120.trafikanten;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import no.lorlalor.ifi.inf2120.trafikanten.messages.DynError;
import no.lorlalor.ifi.inf2120.trafikanten.messages.DynInfo;
import no.lorlalor.ifi.inf2120.trafikanten.messages.DynRequest;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;
import stubservers.TrafikantenServer;

/** Departures fetched over HTTP from stubservers.TrafikantenServer, serving stubs/departures.txt. */
public class DynOutMediatorTest {
    private static String serverUrl;
    private final BlockingQueue<Message> replies = new LinkedBlockingQueue<>();
    /**
     * The reply target; every DynInfo or DynError the mediator sends back lands in replies.
     */
    private final DynOutMediator mediator = new DynOutMediator(new Mediator() {
        @Override
        public void forward(Message message) {
            replies.add(message);
        }
    });

    /**
     * The socket is closed before the port is returned, so the port is free. It is used both to
     * start the server and as an address where nothing listens.
     */
    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        int port = freePort();
        TrafikantenServer.main(new String[] { "" + port, "stubs/departures.txt" });
        // Ends with DISID= so that the stop id can be appended.
        serverUrl = "http://localhost:" + port + "/xmlrtpi/dis/request?DISID=";
    }

    private Message ask(String url, String disID) throws InterruptedException {
        // Set on every call, because the tests point at different servers. The property is
        // JVM-wide, so the last value set stays in force.
        System.setProperty("trafikanten.url", url);
        // "route-7" is checked to come back unchanged as the reply's routing info.
        mediator.forward(new DynRequest(disID, "route-7"));
        return replies.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void departuresOfAStopAreParsedIntoDynRoutes() throws Exception {
        DynInfo info = (DynInfo) ask(serverUrl, "1001");
        assertEquals("OK", info.getStatus());
        assertEquals(0, info.getErrorNumber());
        assertEquals("route-7", info.getRoutingInfo());
        DynRoute[] routes = info.getDynRoutes();
        assertEquals(3, routes.length);
        assertEquals("T1701", routes[0].getTripID());
        assertEquals("1001", routes[0].getDisID());
        assertEquals("Rikshospitalet", routes[0].getDestinationStop());
        assertEquals("14:03", routes[0].getExpectedDepatureTime());
        assertEquals("31", routes[2].getLineID());
        assertTrue(info.messageContent().endsWith(", OK, 0)(T1701, Rikshospitalet, 17)"));

        // Stop 4711 has no departures. The reply then has error number 1 and null routes, not an
        // empty array.
        DynInfo none = (DynInfo) ask(serverUrl, "4711");
        assertEquals(1, none.getErrorNumber());
        assertNull(none.getDynRoutes());
    }

    @Test
    public void noServerAndOtherSignalsGiveDynError() throws Exception {
        // A fresh free port has no server, so the connection failure must come back as a DynError
        // whose text names ConnectException.
        Message reply = ask("http://localhost:" + freePort() + "/xmlrtpi/dis/request?DISID=", "1001");
        assertTrue(reply instanceof DynError);
        assertTrue(reply.messageContent().contains("ConnectException"));

        // A signal that is not a DynRequest gets an error reply instead of a request.
        mediator.forward(new DynInfo("now", "OK", 0));
        reply = replies.poll(10, TimeUnit.SECONDS);
        assertEquals("(**Error: Unexpected signal type to DynOutMediator)", reply.messageContent());
    }
}
