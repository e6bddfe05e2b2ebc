/*
 * Routes JoinEvents to Event machines. It scans its EventMediators in list order and forwards the
 * signal to the first one whose event type and time equal the signal's.
 */
package ValsaNor;

import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.SimpleRouterMediator;

public class EventRouter extends SimpleRouterMediator {
	// forwards a join event to the first event mediator with matching event type and time
	public void forward(Message sig) {
	    System.out.println(this + ": " + "mediatorList.size() = " + mediatorList.size());
	    // Any other message type fails this cast with a ClassCastException.
	    JoinEvent joinSignal = (JoinEvent) sig;
	    EventMediator mediator = null;
	    
	    System.out.println(this + ": " + "signal == " + joinSignal + " == " + joinSignal.messageContent());
	    // The loop ends at the first match, so of two mediators with the same key only the earlier
	    // one receives joins.
	    for (int i = 0; i < mediatorList.size() && mediator == null; i++) {
                    EventMediator currentElt = (EventMediator) mediatorList.get(i);
                    System.out.println(this + ": " + "currentElt == " + currentElt 
                                           + "{\"" + currentElt.eventType + "\", " + currentElt.time + "}");
                            if (joinSignal.eventType.equals(currentElt.eventType) 
                                        && joinSignal.time.equals(currentElt.time)) {
                                    mediator = currentElt;
                            }
                                        
	    }
	    if (mediator != null) {
	            System.out.println(this       + ": " + mediator
	                                   + " found.");
	        mediator.forward(joinSignal);
	    } else {
	            // With no match the join is only logged, and nothing is sent back from here.
	            System.out.println(this 
	                                   + ":  No mediator "
	                                   + " found for signal: " + sig + ".");
	        }
	}
	
}
