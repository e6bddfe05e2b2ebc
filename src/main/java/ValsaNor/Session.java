/*
 * One state machine per join request, keyed by phone number, event type and time. The constructor
 * makes the given SessionMediator deliver to it, so routers matching those three values reach this
 * session. The other mediators are kept for sending. SessionStates sends the JoinEvent on start
 * and then waits for the JoinEventOk.
 */
package ValsaNor;

import java.util.Date;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class Session extends StateMachine{
	static CompositeState states = new SessionStates("outermostState");
	protected void execStartTransition(){
		states.enterState(this);
	    }
	
	Mediator toSMS;
	Mediator toTrafikanten;
	Mediator toGUI;
	Mediator toEventHandler;
	Mediator toLocationSupplier;
	/**
	 * one or more string values, which are unique 
	 * for a session of an event.
	 */
	public java.lang.String phoneNo;
			public java.lang.String eventType;
			public java.util.Date time;
	
	public Session(Scheduler sched,
			SessionMediator fromCtrlrSM,
			Mediator toEventHandler, 
			Mediator toGUI,
			Mediator toLocationSupplier, 
			Mediator toSMS, 
			Mediator toTrafikanten, 
			String phoneNo,
			String eventType,
			Date time) {
		super(sched);
		this.phoneNo = phoneNo;
		this.eventType = eventType;
		this.time = time;
		fromCtrlrSM.addAddress(this);
		this.toEventHandler = toEventHandler;
		this.toGUI = toGUI;
		this.toLocationSupplier = toLocationSupplier;
		this.toSMS = toSMS;
		this.toTrafikanten = toTrafikanten;
	}

}
