// Stand-in for the JavaFrame runtime (not served by any registry): an active object whose start
// transition and messages are run one at a time by its scheduler.
package se.ericsson.eto.norarc.javaframe;

public abstract class StateMachine {
    public Composite owner;
    State currentState;
    final Scheduler scheduler;

    public StateMachine(Scheduler scheduler) {
        this.scheduler = scheduler;
        scheduler.schedule(this, null);
    }

    protected abstract void execStartTransition();

    public State getCurrentState() {
        return currentState;
    }

    /** Hands the message to the composite around the current state; one no transition takes is dropped. */
    void receive(Message message) {
        State state = currentState;
        if (state != null && state.enclosingState != null) {
            state.enclosingState.execTrans(message, state, this);
        }
    }
}
