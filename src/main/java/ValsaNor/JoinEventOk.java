package ValsaNor;

import java.util.Date;

import se.ericsson.eto.norarc.javaframe.Message;

public class JoinEventOk extends Message {
    /**
     * phoneNo, eventType and time together are the routing key of one session.
     */
    public String phoneNo; // a key of a certain session
    public String eventType;
    public Date time;

    public JoinEventOk(String phoneNo, String eventType, Date time) {
        this.phoneNo = phoneNo;
        this.eventType = eventType;
        this.time = time;
    }
    public JoinEventOk() { ; }

	public String messageContent(){
		String content = "(";
		content += phoneNo;
		content += ")";
		return content;
	}
}
