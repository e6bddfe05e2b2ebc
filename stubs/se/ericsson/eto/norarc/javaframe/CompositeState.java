// Stand-in for the JavaFrame runtime (not served by any registry): a state holding substates; its
// execTrans takes the messages that reach a machine in one of them.
package se.ericsson.eto.norarc.javaframe;

public abstract class CompositeState extends State {
    public CompositeState(String name) {
        super(name);
    }

    protected void entry(StateMachine machine) {
        machine.currentState = this;
    }

    /** Leaving a state has no action here; the machine stays in it until another is entered. */
    protected void performExit(StateMachine machine) {
    }

    protected void output(Message message, Mediator to, StateMachine machine) {
        to.forward(message);
    }

    /** Runs the transition that st takes on signal and returns true, or returns false if none does. */
    protected abstract boolean execTrans(Message signal, State st, StateMachine machine);
}
