// Stand-in for the SMS gateway's classes (not served by any registry): a positioning request.
package smsmediators;

import se.ericsson.eto.norarc.javaframe.Message;

public class PosRequest extends Message {
    private final String positioningId;
    private final String messageId;

    public PosRequest(String positioningId, String messageId) {
        this.positioningId = positioningId;
        this.messageId = messageId;
    }
}
