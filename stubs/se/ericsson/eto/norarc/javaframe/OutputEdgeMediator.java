// Stand-in for the JavaFrame runtime (not served by any registry): an edge out of the model whose
// messages are shown in the log of the GUI it is given.
package se.ericsson.eto.norarc.javaframe;

public class OutputEdgeMediator extends Mediator {
    private final String name;
    private MessageGUI environment;

    public OutputEdgeMediator(String name) {
        this.name = name;
    }

    public void setEnvironment(MessageGUI environment) {
        this.environment = environment;
    }

    @Override
    public void forward(Message message) {
        environment.addLog("Output " + message.getClass().getSimpleName() + message.messageContent()
                + " from " + name + "\n");
    }
}
