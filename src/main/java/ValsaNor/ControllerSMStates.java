/*
 * Handles the controller machine's incoming SMS and join confirmations in its single substate
 * WaitForSMS. An SMS must start with the fixed prefix, and the word after it picks a branch.
 * Register records a Customer on the owning Controller and replies by SMS. Join parses an event
 * type and time and asks the Controller to add a session for that phone, type and time. A
 * JoinEventOk is passed on to toSession. Each branch re-enters WaitForSMS, even before throwing,
 * so the machine does not stay outside a state.
 */
package ValsaNor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.State;
import se.ericsson.eto.norarc.javaframe.StateMachine;

import smsmediators.Sms;

public class ControllerSMStates extends CompositeState {
/**
 * Shared static substate whose enclosing state is set by the constructor, so the last
 * ControllerSMStates built becomes its enclosing state.
 */
static State WaitForSMS = new State("WaitForSMS");
	public ControllerSMStates(String sn){
		super(sn);
		WaitForSMS.enclosingState = this;
	}
	/**
	 * Runs the composite's entry, then enters WaitForSMS, since enterNo is fixed at 0.
	 */
	public void enterState(StateMachine curfsm){
		ControllerSM csm = (ControllerSM)curfsm;
		entry(curfsm);
		int enterNo = 0;
		switch (enterNo) {
			case 0: 
				WaitForSMS.enterState(curfsm);
				break;
			default: break;
		}
	}
	protected boolean execTrans(Message signal,State st,StateMachine curfsm){
		boolean v = false;
		ControllerSM csm = (ControllerSM)curfsm;
		if(st==WaitForSMS && (signal instanceof Sms )){
			Sms sig = (Sms)signal;
			// Leaves WaitForSMS before handling, so every path below has to re-enter it.
			performExit(csm);
			System.out.println("SM: " + csm+  "\nSignal: " + sig);
			String msgPrefix = "STUD1 konto demouser " ;
			String msg;
			
			// perform basic message validation
			if (! sig.getMessage().startsWith(msgPrefix)) {
				msg = csm + ": Malformed SMS:\nFrom: " + sig.getFrom()
	                                  + "\nTo: "         + sig.getTo()
	                                  + "\nContent: \"" + sig.getMessage() + "\"";
				// Re-entered before the throw so the machine is back in WaitForSMS for the next
				// SMS.
				WaitForSMS.enterState(curfsm);
	            throw new IllegalArgumentException(msg);
			}
			// The prefix "STUD1 konto demouser " is 21 characters long, so the command word is
			// tested from index 21. The argument starts after the word and one space.
			if (sig.getMessage().startsWith("register ", msgPrefix.length())) {
				csm.msgType = "register";
				// Example: "STUD1 konto demouser register alice" gives 21 + 8 + 1 = 30, and
				// substring(30) is "alice".
				csm.msgArgIndex = msgPrefix.length() + "register".length() + 1;
			} else if (sig.getMessage().startsWith("join ", msgPrefix.length())) {
				csm.msgType = "join";
				// For join the argument starts at 21 + 4 + 1 = 26.
				csm.msgArgIndex = msgPrefix.length() + "join".length() + 1;
			} else {
				csm.msgType = "unknown";
				// Only the final else branch below sees this case, and it just logs the SMS.
				csm.msgArgIndex = msgPrefix.length();
			}
				
			if (csm.msgType == "register") {
				// Everything after the argument index is taken as the name, spaces included, and
				// an empty name is accepted.
				String userName = sig.getMessage().substring(csm.msgArgIndex);
				Controller owner = (Controller) csm.owner;
				owner.registeredCustomers.add(new Customer(userName, sig.getFrom()));
				msg = "Dear " + userName + "! We hereby confirm your registration.";
				// Replies to the sender by swapping the original from and to numbers.
				output(new Sms(msg, sig.getFrom(), sig.getTo()), csm.toSMS, csm);
				System.out.println(csm + ": " + csm.getCurrentState() + ": "
				                       + "added \"" + userName + "\"."
				                       );
				System.out.println(owner.registeredCustomers);
				WaitForSMS.enterState(curfsm);
			} else if (csm.msgType == "join") {
				System.out.println("handleSMSJoin: Sms.getMessage() == \""
				                       + sig.getMessage() + "\"");
				System.out.println("csm.msgType: " + csm.msgType 
				                        + ", csm.msgArgIndex: " + csm.msgArgIndex);
				String timeSeparator = " at ";
				// lastIndexOf lets the event type itself contain " at ", because only the last
				// occurrence separates the time. For "...join quiz at <time>" the type is "quiz".
				int startOfTime  = sig.getMessage().lastIndexOf(timeSeparator);
				// No " at ", or one that starts right after "join", leaves no event type.
				if (startOfTime < csm.msgArgIndex) {
					msg = ControllerSM.formatSMSError(
								 "Malformed join event SMS.", csm, sig);
					WaitForSMS.enterState(curfsm);
					throw new IllegalArgumentException(msg);
				}
				String eventType = 
						sig.getMessage().substring(csm.msgArgIndex, startOfTime);
				String timeString = sig.getMessage().substring(
									startOfTime + timeSeparator.length());
				System.out.println("Event type:" + eventType
						+ ", time: " + timeString);
				Date time;
				try {
					// Parsing uses EventHandlerSM's TIME_FORMAT. The resulting Date
					// has to equal the Date stored for the event, or EventRouter finds no match.
					time = new SimpleDateFormat(EventHandlerSM.TIME_FORMAT).parse(timeString);
				} catch(ParseException e) {
					msg = ControllerSM.formatSMSError(
							"Malformed event time: "
							+ timeString + ".", csm, sig);
					WaitForSMS.enterState(curfsm);
					throw new RuntimeException(msg, e);
				}
				// Stored on the machine and passed to addsessions. The routers later compare these
				// same values: EventRouter matches type and time, and the session router matches
				// all three.
				csm.phoneNo = sig.getFrom();
				csm.eventType = eventType;
				csm.time = time;
				System.out.println("csm.toEventHandler.getAddress().getAddress() " +
						"== " + ((Mediator)csm.toEventHandler.getAddress()).getAddress());
				((Controller)csm.owner).addsessions(csm.phoneNo,csm.eventType,csm.time);
				WaitForSMS.enterState(curfsm);
			} else {
				System.out.println("Unknown SMS command: " + sig.getMessage());
				WaitForSMS.enterState(curfsm);
			}
			v = true;
		} else if(st==WaitForSMS && ((signal instanceof JoinEventOk))){
			JoinEventOk sig = (JoinEventOk)signal;
			performExit(csm);
			System.out.println(csm+ ": "+ sig+" == "+sig.messageContent());
			// Forwarded as received, so it keeps the phone, type and time that identify the
			// session.
			output(sig,csm.toSession,csm);
			WaitForSMS.enterState(curfsm);
			v = true;
		} 
		return v;
	}
}
