package ValsaNor;

import java.text.SimpleDateFormat;
import java.text.ParseException;
import java.util.Date;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class EventHandlerSM extends StateMachine{
	static CompositeState states = new EventHandlerSMStates("outermostState");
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
	 * Despite its name, an unparsable string is rethrown as an unchecked RuntimeException. The
	 * method never returns null.
	 */
	public Date parseDateDisregardingExceptions(String dateStr) {
		Date date = null;
		try {
			date = new SimpleDateFormat("dd.MM.yy HH:mm").parse(dateStr);
		} catch(ParseException e) {
			throw new RuntimeException(e); 
		}
		return date;
	}
}
