package ValsaNor;

import se.ericsson.eto.norarc.javaframe.Message;

public class JoinEventOk extends Message {
    /**
     * The only routing key, so two sessions with the same phone number both receive the
     * acknowledgement.
     */
    public String phoneNo; // a key of a certain session

    public JoinEventOk(String phoneNo) {
        this.phoneNo = phoneNo;
    }
    public JoinEventOk() { ; }

	public String messageContent(){
		String content = "(";
		content += phoneNo;
		content += ")";
		return content;
	}
}
