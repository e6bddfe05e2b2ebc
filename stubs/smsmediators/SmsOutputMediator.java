// Stand-in for the SMS gateway's sending side (not served by any registry): instead of sending each
// Sms it prints it as one line on standard output.
package smsmediators;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;

public class SmsOutputMediator extends Mediator {
    public SmsOutputMediator(String account, String password) {
    }

    @Override
    public void forward(Message message) {
        Sms sms = (Sms) message;
        System.out.println("SMS to " + sms.getTo() + " from " + sms.getFrom() + ": " + sms.getMessage());
    }
}
