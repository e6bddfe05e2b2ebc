/*
 * State machine that receives from the event-handler and controller mediators and keeps mediators
 * toward both. Its LocationSupplierStates enter no substate and accept no transition, so nothing
 * it receives is acted on.
 */
package ValsaNor;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class LocationSupplier extends StateMachine{
	static CompositeState states = new LocationSupplierStates("outermostState");
	protected void execStartTransition(){
		states.enterState(this);
	    }
	
	Mediator toEventHandler;
	Mediator toController;
	
	public LocationSupplier(Scheduler sched,Mediator toEventHandler,Mediator fromEventHandler,Mediator toController,Mediator fromController) {
		super(sched);
		fromEventHandler.addAddress(this);
		fromController.addAddress(this);
		this.toEventHandler = toEventHandler;
		this.toController = toController;
	}
}
