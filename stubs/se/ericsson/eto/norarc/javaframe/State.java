// Stand-in for the JavaFrame runtime (not served by any registry): a named state of a state machine.
package se.ericsson.eto.norarc.javaframe;

public class State {
    public CompositeState enclosingState;
    private final String name;

    public State(String name) {
        this.name = name;
    }

    public void enterState(StateMachine machine) {
        machine.currentState = this;
    }

    @Override
    public String toString() {
        return name;
    }
}
