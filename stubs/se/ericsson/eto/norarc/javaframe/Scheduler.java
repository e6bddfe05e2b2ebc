// Stand-in for the JavaFrame runtime (not served by any registry): one thread runs the start
// transitions and messages of its state machines one at a time, in the order they arrive.
package se.ericsson.eto.norarc.javaframe;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class Scheduler implements Runnable {
    /** A start transition when message is null, else a message for machine. */
    private record Job(StateMachine machine, Message message) {
    }

    private final BlockingQueue<Job> queue = new LinkedBlockingQueue<>();
    private final Trace trace;

    public Scheduler() {
        this(null);
    }

    public Scheduler(Trace trace) {
        this.trace = trace;
    }

    void schedule(StateMachine machine, Message message) {
        queue.add(new Job(machine, message));
    }

    public void run() {
        while (true) {
            Job job;
            try {
                job = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            try {
                if (job.message == null) {
                    job.machine.execStartTransition();
                    trace(job.machine, "start", "");
                } else {
                    trace(job.machine, job.message.getClass().getSimpleName(), job.message.messageContent());
                    job.machine.receive(job.message);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void trace(StateMachine machine, String message, String content) {
        if (trace != null) {
            trace.write(machine + ", " + machine.getCurrentState() + ", " + message + ", " + content);
        }
    }
}
