/*
 * Signal carrying a join request's phone number, event type and time. messageContent renders them
 * as "(phone, type, time)", with the time in Date.toString form. The empty constructor leaves all
 * three null.
 */
package ValsaNor;

import java.util.Date;

import se.ericsson.eto.norarc.javaframe.Message;

/**
 * Signal type JoinEvent.
 * Delivers the message 
 * (String phoneNumber, String event, Date time).
 */
public class JoinEvent extends Message {
    public String phoneNo;
    public String eventType;
    public Date time;
    public JoinEvent(String phoneNo, String eventType, Date time) {
        this.phoneNo = phoneNo;
        this.eventType = eventType;
        this.time = time;
    }
    public JoinEvent() { ; }

	public String messageContent(){
		String content = "(";
		content += phoneNo;
		content += ", ";
		content += eventType;
		content += ", ";
		content += time;
		content += ")";
		return content;
	}
}
