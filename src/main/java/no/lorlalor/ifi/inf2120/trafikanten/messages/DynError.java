package no.lorlalor.ifi.inf2120.trafikanten.messages;

import se.ericsson.eto.norarc.javaframe.Message;

/**
 * <p>
 * Message <code>DynError</code> tells that a request to the trafikanten.no's real time data service failed.
 * <p>
 * 
 * Messages returned from DynOutMediator.
 * 
 */

public class DynError
	extends Message
{
	/**
	 * Only error shows in messageContent. routingInfo stays null when the one-argument constructor
	 * is used.
	 */
	private String error;
	private String routingInfo;
	
	public DynError (String error)
	{
		this.error = error;
	}
	
	public DynError (String error, String routingInfo)
	{
		this.error = error;
		this.routingInfo = routingInfo;
	}
	
	//Returns the content of the signal. Needed for function to output the signals which has been sent
	public String messageContent () {
		// A null error prints as "(null)". The test sees "(**Error: Unexpected signal type to
		// DynOutMediator)".
		return new StringBuffer ("(").append (error).append (")").toString (); //$NON-NLS-1$
	}
}
