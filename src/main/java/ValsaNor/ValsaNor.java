package ValsaNor;

import java.util.ArrayList;

import no.lorlalor.ifi.inf2120.trafikanten.DynOutMediator;
import no.lorlalor.ifi.inf2120.trafikanten.messages.DynError;
import no.lorlalor.ifi.inf2120.trafikanten.messages.DynInfo;
import no.lorlalor.ifi.inf2120.trafikanten.messages.DynRequest;

import se.ericsson.eto.norarc.javaframe.Composite;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.OutputEdgeMediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;

import smsmediators.PosRequest;
import smsmediators.PosResult;
import smsmediators.Sms;
import smsmediators.SmsInputMediator;
import smsmediators.SmsOutputMediator;

/**
 * This class defines a composite class which contains
 * 3 classes: Controller, EventHandler and LocationSupplier.
 * It connects the submodels via mediators.
 * Further, it defines a GUI to handle menus 
 * and call mediator methods to pass messages 
 * to triggering or receiving classes.
 * In other words, this class may be considered to
 * be used to run a stand-alone localhost demo of the model.
 */
public class ValsaNor extends Composite {

    /** 
     * Definitions of messages for the
     * Simulation environment.
     */
 
    // The text to be used for the model *simulation* menu header.
    ValsaNorGUI env = new ValsaNorGUI("ValsaNorGUI"); 

    private Scheduler sched;
    private Controller controller;
    /**
     * Mediator names read from their owner's side: controllertoX carries what the controller sends
     * to X, and controllerfromX carries what it receives from X.
     */
    private Mediator controllertoEventHandler;
    private Mediator controllertoTrafikanten;
    private Mediator controllerfromEventHandler;
    private Mediator controllerfromTrafikanten;
    private Mediator controllerfromSMS;
    private Mediator controllerfromLocationSupplier;
    private Mediator controllertoLocationSupplier;
    private Mediator controllertoSMS;
    private Mediator controllerfromGUI;
    private Mediator controllertoGUI;
    private EventHandler eventHandler;
    private Mediator eventHandlerfromLocationSupplier;
    private Mediator eventHandlertoLocationSupplier;
    private Mediator eventHandlerfromController;
    private Mediator eventHandlertoController;
    private LocationSupplier locationSupplier;
    private Mediator locationSupplierfromController;
    private Mediator locationSuppliertoController;
    private Mediator locationSupplierfromEventHandler;
    private Mediator locationSuppliertoEventHandler;

    /**
     * The six edge mediators below come from the caller; this class only links them into the
     * model.
     */
    private SmsOutputMediator smsOutput;
    private SmsInputMediator smsInput;
    private Mediator trafikantenInput;
    private DynOutMediator trafikantenOutput;
    private GUIInputMediator fromGui;
    private OutputEdgeMediator toGui;

    public static final String SMS_MEDIATOR_ACCOUNT = "smsuser";
    /**
     * The tests send texts such as "STUD1 konto demouser register Ola": this prefix, one word,
     * then a command.
     */
    public static final String SMS_PREFIX = "STUD1 konto";
    public static final String SMS_REGISTER_COMMAND = "register";
    public static final String SMS_JOIN_COMMAND = "join";
    /**
     * Unlike the other constants this is not final, so it can be reassigned at run time. The tests
     * expect replies sent from "2034".
     */
    public static String SRC_PHONE_NO = "2034"; 

    /**
     * The constructor creates initializes the simulation GUI.
     * Further, it creates the model instances, 
     * defines the mediators to connect the classes, and also
     * prepares the GUI interface to the model 
     * through a specialized generateMessage method.
     */
    public ValsaNor (Scheduler sched, SmsOutputMediator smsOutput, SmsInputMediator smsInput, Mediator trafikantenInput, DynOutMediator trafikantenOutput, GUIInputMediator fromGui, OutputEdgeMediator toGui) {
	this.sched = sched;
       	this.smsOutput = smsOutput;
	this.smsInput = smsInput;
	this.trafikantenInput = trafikantenInput;
	this.trafikantenOutput = trafikantenOutput;
	this.fromGui = fromGui;
	this.toGui = toGui;
	// The GUI edge must know the environment before messages can reach it, so this is set before
	// any wiring.
	toGui.setEnvironment(env);
  
	// Instantiating mediators
	controllertoEventHandler= new Mediator();
	controllertoTrafikanten= new Mediator();
	controllerfromEventHandler= new Mediator();

	controllerfromTrafikanten= new Mediator();


	controllerfromSMS= new Mediator();


	controllerfromLocationSupplier= new Mediator();

	
	controllertoLocationSupplier= new Mediator();


	controllertoSMS= new Mediator();


	controllerfromGUI= new Mediator();


	controllertoGUI= new Mediator();


	// The controller is handed a new empty list, so registered customers always start empty in
	// this setup.
	controller=new Controller(sched, controllerfromSMS, controllertoSMS, controllerfromTrafikanten, controllertoTrafikanten, controllerfromEventHandler, controllertoEventHandler, controllertoLocationSupplier, controllerfromLocationSupplier, controllerfromGUI, controllertoGUI, new ArrayList());
    
	// Each active object is registered as soon as it is built; the wiring below only links
	// mediators and does not depend on this order.
	addActiveObject(controller);


	eventHandlerfromLocationSupplier= new Mediator();


	eventHandlertoLocationSupplier= new Mediator();


	eventHandlerfromController= new Mediator();


	eventHandlertoController= new Mediator();


	// EventHandler and LocationSupplier take their mediators as to/from pairs, while Controller's
	// list starts with fromSMS. All are Mediator, so swapping two in a call still compiles but
	// crosses the links.
	eventHandler=  new EventHandler(sched, eventHandlertoController, eventHandlerfromController, eventHandlertoLocationSupplier, eventHandlerfromLocationSupplier);
    
	addActiveObject(eventHandler);


	locationSupplierfromController= new Mediator();


	locationSuppliertoController= new Mediator();


	locationSupplierfromEventHandler= new Mediator();


	locationSuppliertoEventHandler= new Mediator();


	locationSupplier=  new LocationSupplier(sched, locationSuppliertoEventHandler, locationSupplierfromEventHandler, locationSuppliertoController, locationSupplierfromController);
    
	addActiveObject(locationSupplier);

    
	// Connecting remaining mediators to actors
	smsInput.addAddress(controllerfromSMS);

	trafikantenInput.addAddress(controllerfromTrafikanten);

	fromGui.addAddress(controllerfromGUI);

	// Messages the controller sends toward the GUI go to toGui, whose environment was set to env
	// above.
	controllertoGUI.addAddress(toGui);

	// Each addAddress links a "to" mediator of one part to the matching "from" mediator of
	// another, so a message sent out on the left arrives on the right. A link left out here means
	// that path silently delivers nowhere.
	controllertoLocationSupplier.addAddress(locationSupplierfromController);

	locationSuppliertoController.addAddress(controllerfromLocationSupplier);

	eventHandlertoLocationSupplier.addAddress(locationSupplierfromEventHandler);

	locationSuppliertoEventHandler.addAddress(eventHandlerfromLocationSupplier);

	// Connecting remaining mediators to actors
	controllertoTrafikanten.addAddress(trafikantenOutput);

	controllertoEventHandler.addAddress(eventHandlerfromController);

	eventHandlertoController.addAddress(controllerfromEventHandler);

	// Replies to users leave through smsOutput; ValsaNorModelTest checks them there, sent from
	// "2034" to the phone that texted.
	controllertoSMS.addAddress(smsOutput);

	// Menu entries appear in defMessage order; the names must match the strings
	// ValsaNorGUI.generateMessage compares against.
	env.defMessage(DynRequest.class);
	env.defMessage(DynInfo.class);
	env.defMessage(DynError.class);
	env.defMessage(PosResult.class);
	env.defMessage(PosRequest.class);
	env.defMessage(Sms.class);

	// Only fromGui is offered as a target in the GUI, so every GUI message enters through the
	// controller.
	env.defMediator("fromGui",fromGui);
	// The GUI is shown last, after all wiring, so no menu action can reach a half-built model.
	env.show(); 
    }
}
