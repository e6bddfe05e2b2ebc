/*
 * Connects one controller state machine, plus any sessions created later, to the surrounding
 * message network. The constructor builds internal mediators, registers the state machine as an
 * active object and points all five inbound external mediators at one shared fromOutside mediator
 * that the state machine listens on. The state machine's outbound mediators forward to the event
 * handler, GUI and SMS edges. addsessions then creates a Session with its own mediators, makes it
 * reachable through the session router and connects its outputs to the external edges.
 */
package ValsaNor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ericsson.eto.norarc.javaframe.Composite;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;

/**
 * Composite class Controller
 **/
public class Controller extends Composite {

    // Definitions of active objects
    private Scheduler sched;
    private ControllerSM controllerSM;

    // Definitions of mediators for handling links to sub classes
    private Mediator controllerSMtoSMS;
    private SessionRouterMediator controllerSMtoSession;
    private Mediator controllerSMtoGUI;
    private Mediator controllerSMtoEventHandler;
    private Mediator controllerSMfromOutside;
    private Mediator fromSMS;
    private Mediator toSMS;
    private Mediator fromTrafikanten;
    private Mediator toTrafikanten;
    private Mediator fromEventHandler;
    private Mediator toEventHandler;
    private Mediator toLocationSupplier;
    private Mediator fromLocationSupplier;
    private Mediator fromGUI;
    private Mediator toGUI;

    //Passive object list

    List registeredCustomers = new ArrayList();

    // Methods for creating instances of components

    public Controller(Scheduler sched,Mediator fromSMS,Mediator toSMS,Mediator fromTrafikanten,Mediator toTrafikanten,Mediator fromEventHandler,Mediator toEventHandler,Mediator toLocationSupplier,Mediator fromLocationSupplier,Mediator fromGUI,Mediator toGUI,List registeredCustomers) {
	this.sched = sched;

	this.fromSMS = fromSMS;
	this.toSMS = toSMS;
	this.fromTrafikanten = fromTrafikanten;
	this.toTrafikanten = toTrafikanten;
	this.fromEventHandler = fromEventHandler;
	this.toEventHandler = toEventHandler;
	this.toLocationSupplier = toLocationSupplier;
	this.fromLocationSupplier = fromLocationSupplier;
	this.fromGUI = fromGUI;
	this.toGUI = toGUI;
	// The caller's list replaces the one created by the field initializer, so the controller and
	// its caller share the same list object.
	this.registeredCustomers = registeredCustomers;
	controllerSMtoSMS= new Mediator();


	controllerSMtoSession= new SessionRouterMediator();


	controllerSMtoGUI= new Mediator();


	controllerSMtoEventHandler= new Mediator();


	controllerSMfromOutside= new Mediator();


	// ControllerSM adds itself as an address of controllerSMfromOutside in its own constructor, so
	// every inbound link connected below ends at the state machine.
	controllerSM=new ControllerSM(sched, controllerSMtoSession, controllerSMtoEventHandler, controllerSMfromOutside, controllerSMtoGUI, controllerSMtoSMS);
    
	addActiveObject(controllerSM);

	// Trafikanten and the location supplier are reached only through sessions; the state machine's
	// outbound links cover just the event handler, GUI and SMS.
	controllerSMtoEventHandler.addAddress(toEventHandler);

	fromTrafikanten.addAddress(controllerSMfromOutside);

	fromLocationSupplier.addAddress(controllerSMfromOutside);

	fromSMS.addAddress(controllerSMfromOutside);

	fromEventHandler.addAddress(controllerSMfromOutside);

	fromGUI.addAddress(controllerSMfromOutside);

	controllerSMtoGUI.addAddress(toGUI);

	controllerSMtoSMS.addAddress(toSMS);


    }


    // Methods for creating passive components on request from parents


    public void addsessions(String phoneNo,String eventType,Date time) {
	Mediator sessionstoEventHandler;
	Mediator sessionstoLocationSupplier;
	Mediator sessionstoTrafikanten;
	SessionMediator sessionsfromCtrlrSM;
	Mediator sessionstoSMS;
	Mediator sessionstoGUI;
	Session sessions;
    
	sessionstoEventHandler= new Mediator();


	sessionstoLocationSupplier= new Mediator();


	sessionstoTrafikanten= new Mediator();


	// The session's input mediator is built from the same phone number, event type and time that
	// are passed to the Session itself.
	sessionsfromCtrlrSM= new SessionMediator(phoneNo , eventType , time);


	sessionstoSMS= new Mediator();


	sessionstoGUI= new Mediator();


	sessions=new Session(sched, sessionsfromCtrlrSM, sessionstoEventHandler, sessionstoGUI, sessionstoLocationSupplier, sessionstoSMS, sessionstoTrafikanten, phoneNo, eventType, time);

	addActiveObject(sessions);

	// Each call adds one more address to the router; two calls with the same arguments create and
	// register two separate sessions.
	controllerSMtoSession.addAddress(sessionsfromCtrlrSM);

	sessionstoEventHandler.addAddress(toEventHandler);

	sessionstoGUI.addAddress(toGUI);

	sessionstoLocationSupplier.addAddress(toLocationSupplier);

	sessionstoSMS.addAddress(toSMS);

	sessionstoTrafikanten.addAddress(toTrafikanten);

    }


}
