package ValsaNor;

import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.SimpleRouterMediator;

public class SessionRouterMediator extends SimpleRouterMediator {

    // finds the mediator related to a particular session and forwards it Signal "ok to join the event".
    public void forward(Message sig) {
        System.out.println(this + ": " 
        		+ ".mediatorList.size() = " 
        			+ mediatorList.size()
        			);
        // Matches on phoneNo, eventType and time, so only the session of the confirmed join
        // receives this confirmation.
        JoinEventOk joinSignal = (JoinEventOk) sig;
        System.out.println(this + ": " + "signal: " + joinSignal 
                + " == " 
                + joinSignal.messageContent());
        for (int i = 0; i < mediatorList.size(); i++) {
                SessionMediator mediator = (SessionMediator) mediatorList.get(i);
                System.out.println(this + ": " 
                		+ "mediator == " 
                			+ mediator
                			);
                if (joinSignal.phoneNo.equals(mediator.phoneNo)
                        && joinSignal.eventType.equals(mediator.eventType)
                        && joinSignal.time.equals(mediator.time)) {
                        System.out.println(this        + ": " + mediator
                                               + " found.");
                    mediator.forward(joinSignal);
                }
            }
        
    }
    
}
