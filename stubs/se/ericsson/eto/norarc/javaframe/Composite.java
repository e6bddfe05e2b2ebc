// Stand-in for the JavaFrame runtime (not served by any registry): a part that owns active objects.
package se.ericsson.eto.norarc.javaframe;

public class Composite {
    public Composite owner;

    public void addActiveObject(StateMachine machine) {
        machine.owner = this;
    }

    public void addActiveObject(Composite composite) {
        composite.owner = this;
    }
}
