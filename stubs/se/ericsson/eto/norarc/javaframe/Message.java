// Stand-in for the JavaFrame runtime (not served by any registry): the base of every signal.
package se.ericsson.eto.norarc.javaframe;

public class Message {
    /** The signal's content as shown in trace and log lines; signals with fields override it. */
    public String messageContent() {
        return "()";
    }
}
