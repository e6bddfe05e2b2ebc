/*
 * Runs ValsaNorMain as a separate JVM to check how it handles its command line, and in this JVM to
 * check that a trace server receives its trace lines. The child process is launched from
 * target/classes, so the classes must be built first. The trace test listens on a free port and
 * lets ValsaNorMain connect to it as the trace client.
 */
package ValsaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import smsmediators.Sms;

/** Starting the program, with and without a trace server. */
public class ValsaNorMainTest {

    /**
     * Uses the java launcher of the JVM running the test. Standard error is merged into standard
     * output so that one reader sees both.
     */
    private static Process start(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
                "-cp", "target" + File.separator + "classes", "ValsaNor.ValsaNorMain"));
        command.addAll(List.of(args));
        return new ProcessBuilder(command).redirectErrorStream(true).start();
    }

    /**
     * Returns the lines printed before the first line that contains expected; that line itself is
     * left out. It also stops at end of stream, so a process that exits early gives everything it
     * printed.
     */
    private static String readUntil(Process process, String expected) throws Exception {
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        StringBuilder read = new StringBuilder();
        for (String line; (line = reader.readLine()) != null && !line.contains(expected); ) {
            read.append(line).append('\n');
        }
        return read.toString();
    }

    @Test
    public void remoteWithoutHostAndPortPrintsUsageAndExits() throws Exception {
        // Both a bare -remote and a -remote without a port must print the usage text and exit with
        // status 1.
        for (String[] args : new String[][] { { "-remote" }, { "-remote", "localhost" } }) {
            Process process = start(args);
            // waitFor gives false once 30 seconds pass, which fails the test instead of letting it
            // hang on a process that never exits.
            assertTrue(process.waitFor(30, TimeUnit.SECONDS));
            assertEquals(1, process.exitValue());
            assertTrue(new String(process.getInputStream().readAllBytes())
                    .contains("Usage: ValsaNorMain [ -remote <hostname>:<port-number> ]"));
        }
    }

    @Test
    public void withNoTraceServerItSaysSoAndRunsOn() throws Exception {
        int closedPort;
        // Binding port 0 lets the OS pick a free port. Closing the socket at once leaves nothing
        // listening there, so the connection to the trace server is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Process process = start("-remote", "localhost:" + closedPort);
        try {
            // The failure message must appear before "JavaFrame starting", and the process must
            // still be alive afterwards, so the failure is reported and the run goes on.
            String before = readUntil(process, "JavaFrame starting");
            assertTrue(before, before.contains("Socket connection to JFTrace failed to establish"));
            assertTrue(process.isAlive());
        } finally {
            // Destroyed in finally so the child JVM does not outlive a failed assertion.
            process.destroy();
        }
    }

    @Test
    public void traceServerGetsStartTransitionsAndMessages() throws Exception {
        try (ServerSocket server = new ServerSocket(0)) {
            ValsaNorMain main = new ValsaNorMain("localhost", server.getLocalPort());
            // The Sms is forwarded before accept. The trace connection waits in the server
            // socket's backlog until accepted, so no lines are lost.
            main.smsInput.forward(new Sms("STUD1 konto demouser register Ola", "2034", "99887766"));
            try (Socket connection = server.accept()) {
                BufferedReader trace = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String first = trace.readLine();
                // Each trace line is "machine, state, signal, content". A start transition has the
                // signal name start and empty content, and the machine is shown by its default
                // toString, class@hash.
                assertTrue(first, first.startsWith("ValsaNor.ControllerSM@") && first.endsWith(", WaitForSMS, start, "));
                String line;
                // Lines for the start transitions of other machines may come first, so every line
                // before the Sms line must be a start line. If the stream ends first, readLine
                // gives null and the loop throws.
                while (!(line = trace.readLine()).contains(", Sms, ")) {
                    assertTrue(line, line.contains(", start, "));
                }
                // The Sms line names WaitForSMS, the state the machine is in when it receives the
                // signal, and shows the Sms as (text, to, from).
                assertTrue(line, line.endsWith("WaitForSMS, Sms, (STUD1 konto demouser register Ola, 2034, 99887766)"));
            }
        }
    }
}
