// Stand-in for the SMS gateway's classes (not served by any registry): one text message.
package smsmediators;

import se.ericsson.eto.norarc.javaframe.Message;

public class Sms extends Message {
    private final String message;
    private final String to;
    private final String from;

    public Sms(String message, String to, String from) {
        this.message = message;
        this.to = to;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getTo() {
        return to;
    }

    public String getFrom() {
        return from;
    }

    @Override
    public String messageContent() {
        return "(" + message + ", " + to + ", " + from + ")";
    }
}
