/*
 * State machine that reads signals from one input port and sends JoinEvents to an EventRouter. The
 * shared EventHandlerSMStates drives it, and it also parses event times in TIME_FORMAT.
 */
package ValsaNor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class EventHandlerSM extends StateMachine{
	static CompositeState states = new EventHandlerSMStates("outermostState");
	/** The format of event times, in the events made here and in the join SMS. */
	static final String TIME_FORMAT = "dd.MM.yy HH:mm";
	protected void execStartTransition(){
		states.enterState(this);
	    }
	EventRouter toEvent;
	public EventHandlerSM(Scheduler sched,Mediator inputPort,EventRouter toEvent) {
		super(sched);
		inputPort.addAddress(this);//here's the controller -> eventhandler
		this.toEvent = toEvent;
		
	}
	
	
	/**
	 * Returns the parsed Date, or throws an unchecked RuntimeException wrapping the
	 * ParseException, so callers need no catch. SimpleDateFormat is lenient by default, so
	 * out-of-range fields roll over rather than fail.
	 */
	public Date parseDateDisregardingExceptions(String dateStr) {
		Date date = null;
		try {
			date = new SimpleDateFormat(TIME_FORMAT).parse(dateStr);
		} catch(ParseException e) {
			throw new RuntimeException(e); 
		}
		return date;
	}
}
