// Stand-in for the JavaFrame trace server (not served by any registry): prints each line that a
// traced model sends it.
// Run: java -cp target/classes stubservers.TraceServer PORT
package stubservers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class TraceServer {
    public static void main(String[] args) throws IOException {
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]))) {
            System.out.println("TraceServer on port " + args[0]);
            while (true) {
                Socket connection = server.accept();
                new Thread(() -> print(connection)).start();
            }
        }
    }

    private static void print(Socket connection) {
        try (BufferedReader in = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                System.out.println(line);
            }
        } catch (IOException e) {
            System.err.println(e);
        }
    }
}
