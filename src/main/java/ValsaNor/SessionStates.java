/*
 * Life cycle of a Session. On start it sends a JoinEvent with its key to the event handler and
 * waits in WaitingConfirm. A JoinEventOk there sends the user an SMS and moves the session to
 * WaitForEventTrigger. No transition is defined from that state, so later signals return false.
 */
package ValsaNor;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.State;
import se.ericsson.eto.norarc.javaframe.StateMachine;

import smsmediators.Sms;

public class SessionStates extends CompositeState {
static State WaitingConfirm = new State("WaitingConfirm");
static State WaitForEventTrigger = new State("WaitForEventTrigger");
	public SessionStates(String sn){
		super(sn);
		WaitingConfirm.enclosingState = this;
		WaitForEventTrigger.enclosingState = this;
	}
	public void enterState(StateMachine curfsm){
		Session csm = (Session)curfsm;
		entry(curfsm);
		int enterNo = 0;
		switch (enterNo) {
			case 0: 
				System.out.println(csm+"{ "+csm.phoneNo+", "+csm.eventType+", "+csm.time+"}: created. Waiting for confirmation from the Eventhandler.");
				// The same key comes back in the JoinEventOk, which is how the session router
				// finds this session again.
				output(new JoinEvent(csm.phoneNo,csm.eventType,csm.time),csm.toEventHandler,csm);
				WaitingConfirm.enterState(curfsm);
				break;
			default: break;
		}
	}
	protected boolean execTrans(Message signal,State st,StateMachine curfsm){
		boolean v = false;
		Session csm = (Session)curfsm;
		if(st==WaitingConfirm && ((signal instanceof JoinEventOk))){
			JoinEventOk sig = (JoinEventOk)signal;

			// The SMS text shows csm.time through Date.toString rather than TIME_FORMAT, so it
			// reads differently from the time the user sent.
			performExit(csm);		
			System.out.println(csm+ ": "+ sig+" == "+sig.messageContent());
			// The reply goes to the user's phone, with ValsaNor.SRC_PHONE_NO as the third
			// argument.
			output(new Sms("You ("+csm.phoneNo+") have joined the event: "+
					csm.eventType+" at "+csm.time+".",csm.phoneNo,ValsaNor.SRC_PHONE_NO),csm.toSMS,csm);
			WaitForEventTrigger.enterState(curfsm);
			v = true;
		}
		return v;
	}
}
