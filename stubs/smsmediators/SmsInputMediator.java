// Stand-in for the SMS gateway's receiving side (not served by any registry): received Sms messages
// are forwarded into the model like any mediator's.
package smsmediators;

import se.ericsson.eto.norarc.javaframe.Mediator;

public class SmsInputMediator extends Mediator {
    public SmsInputMediator(String account, String password) {
    }
}
