package no.lorlalor.ifi.inf2120.trafikanten.messages;

import se.ericsson.eto.norarc.javaframe.Message;

/**
 * <p>
 * Message <code>DynRequest</code> contains a request to the trafikanten.no's real time data service.
 * <p>
 * 
 * Messages sent to DynOutMediator.
 * 
 */

public class DynRequest
	extends Message
{
	private String disID;
	private String routingInfo;
	
	public DynRequest (String disID, String routingInfo)
	{
		this.disID = disID;
		this.routingInfo = routingInfo;
	}
	
	/**
	 * A request built this way gets replies that carry a null routingInfo.
	 */
	public DynRequest (String disID)
	{
		this.disID = disID;
		this.routingInfo = null;
	}
	
	public String getDisID ()
	{
		return disID;
	}
	
	public void setDisID (String disID)
	{
		this.disID = disID;
	}
	
	public String getRoutingInfo () {
		return routingInfo;
	}
	
	public void setRoutingInfo (String routingInfo) {
		this.routingInfo = routingInfo;
	}
	
	//Returns the content of the signal. Needed for function to output the signals which has been sent
	public String messageContent () {
		// A null disID prints as "(null)".
		return new StringBuffer ("(").append (disID).append (")").toString (); //$NON-NLS-1$
	}
		
}
