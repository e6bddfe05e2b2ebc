// Stand-in for the JavaFrame runtime (not served by any registry): a mediator with many addresses;
// its subclasses pick in forward which of them gets a message.
package se.ericsson.eto.norarc.javaframe;

import java.util.ArrayList;
import java.util.List;

public class SimpleRouterMediator extends Mediator {
    public final List<Mediator> mediatorList = new ArrayList<>();

    @Override
    public void addAddress(Mediator mediator) {
        mediatorList.add(mediator);
    }
}
