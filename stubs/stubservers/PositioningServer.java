// Stand-in for the GSM positioning service (a remote server, not on this machine): a request with
// the server's username and password and a positioningId is answered "OK" and its messageId,
// anything else with an error text.
// Run: java -cp target/classes stubservers.PositioningServer PORT USER PASSWORD
package stubservers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Map;

import com.sun.net.httpserver.HttpServer;

public class PositioningServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> request = Http.query(exchange);
            String answer;
            if (!args[1].equals(request.get("username")) || !args[2].equals(request.get("password"))) {
                answer = "ERROR wrong username or password";
            } else if (request.getOrDefault("positioningId", "").isEmpty()) {
                answer = "ERROR no positioningId";
            } else {
                answer = "OK " + request.get("messageId");
            }
            Http.reply(exchange, "text/plain", answer);
        });
        server.start();
        System.out.println("PositioningServer on port " + args[0]);
    }
}
