// Example: asks DynOutMediator for one stop's departures and prints the reply, then sends one
// GsmPositioner position request and prints the outcome. Run it as the README says:
// java -cp target/classes -Dtrafikanten.url=http://localhost:8081/xmlrtpi/dis/request?DISID= \
//      examples/DeparturesAndPosition.java DISID POSITIONING_URL USER PASSWORD POSITIONING_ID
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import no.lorlalor.ifi.inf2120.trafikanten.DynOutMediator;
import no.lorlalor.ifi.inf2120.trafikanten.messages.DynRequest;
import no.lorlalor.ifi.pats.client.positioning.GsmPositioner;
import no.lorlalor.ifi.pats.client.positioning.GsmPositionerException;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;

public class DeparturesAndPosition {
    public static void main(String[] args) throws InterruptedException {
        // Replies are collected in a queue so that main can wait for them below.
        BlockingQueue<Message> replies = new LinkedBlockingQueue<>();
        Mediator replyTo = new Mediator() {
            @Override
            public void forward(Message message) {
                replies.add(message);
            }
        };
        // The second argument, "example", is routing info; DynOutMediatorTest shows it coming back
        // unchanged in the reply.
        new DynOutMediator(replyTo).forward(new DynRequest(args[0], "example"));
        // Waits at most 30 seconds for the DynInfo or DynError that DynOutMediator sends back.
        Message reply = replies.poll(30, TimeUnit.SECONDS);
        System.out.println(reply.getClass().getSimpleName() + reply.messageContent());

        try {
            // Arguments 1 to 4 are the positioning URL, user, password and positioning id. A
            // refused or unreachable request throws GsmPositionerException.
            new GsmPositioner(args[1], args[2], args[3]).sendPositionRequest(args[4]);
            System.out.println("Position request: OK");
        } catch (GsmPositionerException e) {
            System.out.println(e);
        }
    }
}
