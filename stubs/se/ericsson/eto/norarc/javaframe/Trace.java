// Stand-in for the JavaFrame runtime (not served by any registry): sends trace lines over TCP to a
// trace server.
package se.ericsson.eto.norarc.javaframe;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class Trace {
    private final PrintWriter out;

    public Trace(boolean autoFlush, String host, int port) throws IOException {
        out = new PrintWriter(new OutputStreamWriter(new Socket(host, port).getOutputStream(),
                StandardCharsets.UTF_8), autoFlush);
    }

    void write(String line) {
        out.println(line);
    }
}
