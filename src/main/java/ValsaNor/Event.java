/*
 * One state machine per event, holding the event's type, its time and a mediator toward the
 * controller. Its behaviour comes from the shared EventStates. The constructor makes the given
 * EventMediator deliver to this machine, so a JoinEvent that EventRouter matches on type and time
 * arrives here.
 */
package ValsaNor;

import java.util.Date;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class Event extends StateMachine{
	static CompositeState states = new EventStates("outermostState");
	protected void execStartTransition(){
		states.enterState(this);
	}
	
    Mediator toController;
	Mediator toLocationSupplier;
	String eventType;
	Date time;
	
	public Event(Scheduler sched,
			EventMediator fromEventHandlerSM, 
				Mediator toController,
					Mediator toLocationSupplier, 
						String eventType,
							Date time){
		super(sched);
		this.eventType = eventType;
		this.time = time;
		fromEventHandlerSM.addAddress(this);
		toLocationSupplier.addAddress(this);
		this.toController = toController;
		this.toLocationSupplier = toLocationSupplier;
	}
}
