/*
 * Start behaviour and transitions of an EventHandlerSM. On start it creates one event through the
 * owning EventHandler and waits in WaitForJoiningUsers. From there each JoinEvent is passed
 * unchanged to the EventRouter.
 */
package ValsaNor;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.State;
import se.ericsson.eto.norarc.javaframe.StateMachine;

/**
 * The states of an EventHandlerSM. 
 */
public class EventHandlerSMStates extends CompositeState {
	static State WaitForJoiningUsers = new State("WaitForJoiningUsers");
	public EventHandlerSMStates(String sn){
		super(sn);
		WaitForJoiningUsers.enclosingState = this;
	}
	public void enterState(StateMachine curfsm){
		EventHandlerSM csm = (EventHandlerSM)curfsm;
		entry(curfsm);
		int enterNo = 0;
		switch (enterNo) {
			// Only this outer entry creates the event. Transitions re-enter WaitForJoiningUsers
			// directly, so no second event is made.
			case 0: 
				((EventHandler)csm.owner).addevents("fondle with state machines",
						csm.parseDateDisregardingExceptions("18.11.05 23:30"));
			
				WaitForJoiningUsers.enterState(curfsm);
				break;				
			default: break;
		}

	
	}
	protected boolean execTrans(Message signal,State st,StateMachine curfsm){
		boolean v = false;
		EventHandlerSM csm = (EventHandlerSM)curfsm;
		// Other signals, and any other state, fall through and return false.
		if(st==WaitForJoiningUsers && ((signal instanceof JoinEvent))){
			JoinEvent sig = (JoinEvent)signal;
			performExit(csm);
			System.out.println(csm+": "+sig+": "+sig.messageContent());
			output(sig,csm.toEvent,csm);
			WaitForJoiningUsers.enterState(curfsm);
			v = true;
		}
		return v;
	}
}
