// Stand-in for the SMS gateway's classes (not served by any registry): a positioning result.
package smsmediators;

import se.ericsson.eto.norarc.javaframe.Message;

public class PosResult extends Message {
    private final String positioningId;
    private final String position;

    public PosResult(String positioningId, String position) {
        this.positioningId = positioningId;
        this.position = position;
    }
}
