package ValsaNor;

import java.util.Date;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

import smsmediators.Sms;

/***
 * Class definition for state machine of class Controller
 */
public class ControllerSM extends StateMachine {

    /**
     * The state tree is static and shared by every ControllerSM instance; per-instance data lives
     * in the fields below.
     */
    static CompositeState states = new ControllerSMStates("outermostState");

    // Mediators for addressing inner classes
    SessionRouterMediator toSession;
	Mediator toEventHandler;
	Mediator toGUI;
	Mediator toSMS;

    // State machine variables
    private String srcPhoneNo;
    Date time;
    String eventType;
    String phoneNo;
    int msgArgIndex;
    String msgType;

    protected void execStartTransition() {
	states.enterState(this);
    }

    public ControllerSM(Scheduler sched,
	SessionRouterMediator toSession, Mediator toEventHandler,
	Mediator fromOutside, Mediator toGUI, Mediator toSMS) {

	super(sched);
	// Registering with fromOutside makes this machine the receiver of all merged inbound messages
	// from Controller.
	fromOutside.addAddress(this);

	this.toSession = toSession;
	this.toEventHandler = toEventHandler;
	this.toGUI = toGUI;
	this.toSMS = toSMS;
    }


    /** This method is used by generated transition code to
     * generate a suitable message when an unknown signal arrives.
     */
    public static String formatSMSError(String msg,ControllerSM csm,Sms sig) {
	return msg + "\nState machine: " +csm+ "\nSignal: " +sig+
	    "\nFrom: " + sig.getFrom()
	    + "\nTo: " + sig.getTo()
	    + "\nContent: \"" + sig.getMessage() + "\"";
    }
}
