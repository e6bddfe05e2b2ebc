/*
 * Behaviour of each Event machine. It waits in WaitingForParticipants and answers every JoinEvent
 * with a JoinEventOk carrying the same phone number, type and time. The answer goes out through
 * toController, and then the machine waits again.
 */
package ValsaNor;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.State;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class EventStates extends CompositeState {
static State WaitingForParticipants = new State("WaitingForParticipants");
	public EventStates(String sn){
		super(sn);
		WaitingForParticipants.enclosingState = this;
	}
	public void enterState(StateMachine curfsm){
		Event csm = (Event)curfsm;
		entry(curfsm);
		int enterNo = 0;
		switch (enterNo) {
			case 0: 
				WaitingForParticipants.enterState(curfsm);
				break;
			default: break;
		}
	}
	protected boolean execTrans(Message signal,State st,StateMachine curfsm){
		boolean v = false;
		Event csm = (Event)curfsm;
		if(st==WaitingForParticipants && ((signal instanceof JoinEvent))){
			JoinEvent sig = (JoinEvent)signal;
                        
			// Exiting before the output and re-entering after it keep the machine in
			// WaitingForParticipants between joins.
			performExit(csm);
			System.out.println(csm+ ": "+ sig+" == "+sig.messageContent());
			// Acknowledges every join with no limit on participants. The session's key is sent
			// back, for session routing.
			output(new JoinEventOk(sig.phoneNo,sig.eventType,sig.time),csm.toController,csm);
			WaitingForParticipants.enterState(curfsm);
			v = true;
		}
		return v;
	}
}
