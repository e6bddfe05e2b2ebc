/*
 * Builds one ValsaNor model for all tests, the same way ValsaNorMain wires it. The model runs on a
 * daemon scheduler thread, and its SMS output also puts each reply on a queue. Tests forward Sms
 * messages into the input mediator and take replies from that queue with a timeout. The model and
 * the queue are static, so registrations, waiting sessions and any unread replies carry over from
 * one test to the next. For that reason, tests whose messages should get no reply finish with a
 * short poll that must find the queue empty.
 */
package ValsaNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import no.lorlalor.ifi.inf2120.trafikanten.DynOutMediator;
import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.OutputEdgeMediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import smsmediators.Sms;
import smsmediators.SmsInputMediator;
import smsmediators.SmsOutputMediator;

/** The SMS jobs through ValsaNor, wired as ValsaNorMain wires it. */
public class ValsaNorModelTest {
    /**
     * Every Sms the model sends out, in the order sent; this is the tests' only view of the
     * model's output.
     */
    private static final BlockingQueue<Sms> replies = new LinkedBlockingQueue<>();
    private static final SmsInputMediator smsInput = new SmsInputMediator("smsuser", "smsuser");
    /**
     * Kept in a field so a test can name it as the target when it builds a message the way the GUI
     * does.
     */
    private static final GUIInputMediator fromGui = new GUIInputMediator();
    private static ValsaNor model;

    @BeforeClass
    public static void buildModel() {
        Scheduler scheduler = new Scheduler();
        // Sends through the stub's own forward, which prints the line, and then queues the reply
        // for the tests.
        SmsOutputMediator smsOutput = new SmsOutputMediator("smsuser", "smsuser") {
            @Override
            public void forward(Message message) {
                super.forward(message);
                replies.add((Sms) message);
            }
        };
        Mediator trafikantenInput = new Mediator();
        model = new ValsaNor(scheduler, smsOutput, smsInput, trafikantenInput,
                new DynOutMediator(trafikantenInput), fromGui, new OutputEdgeMediator("toGui"));
        // Started only after the model is built. It is a daemon so that the endless scheduler loop
        // does not keep the test JVM alive.
        Thread thread = new Thread(scheduler);
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Sends to the short number 2034 from the given phone and returns the next queued reply. That
     * reply may not belong to this Sms, and it is null after 10 seconds; the callers' assertions
     * then fail with a NullPointerException.
     */
    private static Sms send(String text, String from) throws InterruptedException {
        smsInput.forward(new Sms(text, "2034", from));
        return replies.poll(10, TimeUnit.SECONDS);
    }

    @Test
    public void registerIsConfirmedToTheSender() throws Exception {
        Sms reply = send("STUD1 konto demouser register Ola", "99887766");
        assertEquals("Dear Ola! We hereby confirm your registration.", reply.getMessage());
        assertEquals("99887766", reply.getTo());
        assertEquals("2034", reply.getFrom());
    }

    @Test
    public void joinIsConfirmedByTheEvent() throws Exception {
        // A session of the same phone still waiting for an event that does not exist is not confirmed.
        smsInput.forward(new Sms("STUD1 konto demouser join no such event at 18.11.05 23:30", "2034", "99112233"));
        // Calendar months count from 0, so 10 is November, matching 18.11.05. The expected text
        // uses Date.toString, so it is built with the same default time zone as the model's reply.
        Sms reply = send("STUD1 konto demouser join fondle with state machines at 18.11.05 23:30", "99112233");
        assertEquals("You (99112233) have joined the event: fondle with state machines at "
                + new GregorianCalendar(2005, 10, 18, 23, 30).getTime() + ".", reply.getMessage());
        assertEquals("99112233", reply.getTo());
        assertEquals("2034", reply.getFrom());
        // After the confirmation no further reply may come, so the earlier join for the unknown
        // event stays unanswered.
        assertNull(replies.poll(1, TimeUnit.SECONDS));
    }

    @Test
    public void smsTypedInTheGuiReachesTheModel() throws Exception {
        // Calls the GUI's generateMessage directly, as the Send button would. The fields come in
        // the order Sms declares them: text, to number, sender phone.
        model.env.generateMessage("Sms",
                new Vector<>(List.of("STUD1 konto demouser register Kari", "2034", "95551234")), fromGui);
        Sms reply = replies.poll(10, TimeUnit.SECONDS);
        assertEquals("Dear Kari! We hereby confirm your registration.", reply.getMessage());
        assertEquals("95551234", reply.getTo());
    }

    @Test
    public void badSmsAreReportedUnansweredAndTheModelGoesOn() throws Exception {
        // The model reports bad SMS by printing them, so both output streams are captured. The
        // finally block restores them even when an assertion fails, so that later tests and the
        // runner print normally again.
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream report = new ByteArrayOutputStream();
        PrintStream capture = new PrintStream(report, true);
        System.setOut(capture);
        System.setErr(capture);
        Sms reply;
        try {
            // Five bad messages from one phone: no command, an unknown command, a join without
            // "at", a time that cannot be read, and an event that does not exist.
            smsInput.forward(new Sms("hello there", "2034", "94440000"));
            smsInput.forward(new Sms("STUD1 konto demouser leave now", "2034", "94440000"));
            smsInput.forward(new Sms("STUD1 konto demouser join fondle with state machines", "2034", "94440000"));
            smsInput.forward(new Sms("STUD1 konto demouser join fondle with state machines at noon", "2034", "94440000"));
            smsInput.forward(new Sms("STUD1 konto demouser join no such event at 18.11.05 23:30", "2034", "94440000"));
            // The registration is sent last, so its reply shows that the model went on after the
            // bad messages. The empty poll that follows shows that none of the bad messages was
            // answered.
            reply = send("STUD1 konto demouser register Per", "94440000");
            assertNull(replies.poll(1, TimeUnit.SECONDS));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertEquals("Dear Per! We hereby confirm your registration.", reply.getMessage());
        String reported = report.toString();
        assertTrue(reported, reported.contains("Malformed SMS"));
        assertTrue(reported, reported.contains("Unknown SMS command: STUD1 konto demouser leave now"));
        assertTrue(reported, reported.contains("Malformed join event SMS."));
        assertTrue(reported, reported.contains("Malformed event time: noon."));
        assertTrue(reported, reported.contains("No mediator "));
    }
}
