/*
 * Mediator tagged with one session's phone number, event type and time. The session routers
 * forward only when all three equal the signal's. The no-argument form leaves them null.
 */
package ValsaNor;

import java.util.Date;

import se.ericsson.eto.norarc.javaframe.Mediator;

public class SessionMediator extends Mediator {
    public String phoneNo;
    public String eventType;
    public Date time;

    public SessionMediator(String phoneNo, String eventType, Date time) {
        this.phoneNo = phoneNo;
        this.eventType = eventType;
        this.time = time;
    }
    public SessionMediator() {
        // default constructor
    }
}
