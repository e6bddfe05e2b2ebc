/*
 * Mediator tagged with one event's type and time, which EventRouter compares with each JoinEvent
 * to pick the target. The no-argument form leaves both fields null.
 */
package ValsaNor;

import java.util.Date;

import se.ericsson.eto.norarc.javaframe.Mediator;

public class EventMediator extends Mediator {
    public String eventType;
    public Date time;

    public EventMediator(String eventType, Date time) {
        this.eventType = eventType;
        this.time = time;
    }
    public EventMediator() {
        // default constructor
    }
}
