/*
 * Builds the event-handling part. One EventHandlerSM is fed by a single input port, and the
 * controller-side and location-supplier-side mediators both deliver to that port. An EventRouter
 * carries the machine's JoinEvents onward. Each addevents call adds one Event machine, which the
 * router reaches through the event's own EventMediator keyed by type and time. The Event's
 * outgoing mediators are chained to the shared ones.
 */
package ValsaNor;

import java.util.Date;

import se.ericsson.eto.norarc.javaframe.Composite;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;

/**
 * Composite class EventHandler.
 */
public class EventHandler extends Composite {
private Scheduler sched;
private EventHandlerSM eventHandlerSM;
private EventRouter eventHandlerSMtoEvent;
private Mediator eventHandlerSMinputPort;
private Mediator toController;
private Mediator fromController;
private Mediator toLocationSupplier;
private Mediator fromLocationSupplier;
public EventHandler(Scheduler sched,Mediator toController,  
						Mediator fromController, Mediator toLocationSupplier ,
							Mediator fromLocationSupplier) {
	this.sched = sched;
	this.toController = toController;
	this.fromController = fromController;
	this.toLocationSupplier = toLocationSupplier;
	this.fromLocationSupplier = fromLocationSupplier;
	eventHandlerSMtoEvent = new EventRouter();
	eventHandlerSMinputPort = new Mediator();
	// The machine's start state calls addevents on its owner cast to EventHandler. For that reason
	// sched and the router are assigned above, before the machine is built.
	eventHandlerSM = new EventHandlerSM(sched,eventHandlerSMinputPort,eventHandlerSMtoEvent);
	addActiveObject(eventHandlerSM);
	fromController.addAddress(eventHandlerSMinputPort);
	fromLocationSupplier.addAddress(eventHandlerSMinputPort);
}
public void addevents(String eventType,Date time){
		Mediator eventstoLocationSupplier = new Mediator();
		Mediator eventstoController = new Mediator();
		EventMediator eventsfromEventHandlerSM = new EventMediator(eventType,time);
		Event events = new Event(sched,eventsfromEventHandlerSM,eventstoController,eventstoLocationSupplier,eventType,time);
		addActiveObject(events);
		eventHandlerSMtoEvent.addAddress(eventsfromEventHandlerSM);//here's the eventhandler -> eventsfromEventHandlerSM
		eventstoController.addAddress(toController);
		eventstoLocationSupplier.addAddress(toLocationSupplier);
}


}
