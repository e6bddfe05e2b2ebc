// Stand-in for the JavaFrame runtime (not served by any registry): a mediator passes each message on
// to its one address, another Mediator or a StateMachine whose scheduler queues it.
package se.ericsson.eto.norarc.javaframe;

public class Mediator {
    private Object address;

    public void addAddress(Mediator mediator) {
        address = mediator;
    }

    public void addAddress(StateMachine machine) {
        address = machine;
    }

    public Object getAddress() {
        return address;
    }

    public void forward(Message message) {
        if (address instanceof Mediator) {
            ((Mediator) address).forward(message);
        } else if (address instanceof StateMachine) {
            StateMachine machine = (StateMachine) address;
            machine.scheduler.schedule(machine, message);
        }
    }

    /** A message typed into the GUI enters the model here. */
    public void input(Message message) {
        forward(message);
    }
}
