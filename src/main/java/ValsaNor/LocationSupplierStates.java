/*
 * Empty behaviour for LocationSupplier. enterState runs only the composite's entry, and execTrans
 * returns false for every signal and state.
 */
package ValsaNor;

import se.ericsson.eto.norarc.javaframe.CompositeState;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.State;
import se.ericsson.eto.norarc.javaframe.StateMachine;

public class LocationSupplierStates extends CompositeState {
	public LocationSupplierStates(String sn){
		super(sn);
	}
	public void enterState(StateMachine curfsm){
		LocationSupplier csm = (LocationSupplier)curfsm;
		entry(curfsm);
		int enterNo = 0;
		// The switch has no cases, so no substate is ever entered.
		switch (enterNo) {
			default: break;
		}
	}
	protected boolean execTrans(Message signal,State st,StateMachine curfsm){
		boolean v = false;
		LocationSupplier csm = (LocationSupplier)curfsm;
		return v;
	}
}
