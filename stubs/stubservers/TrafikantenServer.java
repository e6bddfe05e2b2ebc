// Stand-in for the real-time departure service (a remote server, not on this machine): answers
// GET /xmlrtpi/dis/request?DISID=N with the departures of stop N from a file, one line each, with the
// 13 fields of a DynRoute in constructor order, separated by ';'.
// Run: java -cp target/classes stubservers.TrafikantenServer PORT FILE
package stubservers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

public class TrafikantenServer {
    private static final String[] FIELDS = { "TripID", "DISID", "StopSeqCount", "LineID", "DirectionID",
            "LineText", "DirectionText", "DestinationStop", "TripStatus", "ScheduledArrivalTime",
            "ExpectedArrivalTime", "ScheduledDepartureTime", "ExpectedDepartureTime" };

    public static void main(String[] args) throws IOException {
        List<String[]> departures = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            if (!line.isBlank() && !line.startsWith("#")) {
                departures.add(line.split(";"));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/xmlrtpi/dis/request", exchange -> Http.reply(exchange, "text/xml",
                answer(departures, Http.query(exchange).get("DISID"))));
        server.start();
        System.out.println("TrafikantenServer on port " + args[0]);
    }

    /** A status element, then one element per departure of the stop, with no whitespace between. */
    private static String answer(List<String[]> departures, String disID) {
        StringBuilder routes = new StringBuilder();
        for (String[] departure : departures) {
            if (departure[1].equals(disID)) {
                routes.append("<DynamicRoute>");
                for (int i = 0; i < FIELDS.length; i++) {
                    routes.append('<').append(FIELDS[i]).append('>').append(escape(departure[i]))
                            .append("</").append(FIELDS[i]).append('>');
                }
                routes.append("</DynamicRoute>");
            }
        }
        boolean found = routes.length() > 0;
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DISResponse><Status TimeStamp=\""
                + LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS) + "\" Result=\""
                + (found ? "OK" : escape("No departures for stop " + disID)) + "\" ErrorNumber=\""
                + (found ? 0 : 1) + "\"/><Routes>" + routes + "</Routes></DISResponse>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
