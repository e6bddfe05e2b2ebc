package no.lorlalor.ifi.inf2120.trafikanten.messages;

import no.lorlalor.ifi.inf2120.trafikanten.DynRoute;

import se.ericsson.eto.norarc.javaframe.Message;

/**
 * <p>
 * Message <code>DynInfo</code> contains response data from a request to the trafikanten.no's real time data service.
 * <p>
 * 
 * Messages returned from DynOutMediator.
 * 
 */

public class DynInfo
	extends Message
{
	//Using Strings for simplicity. As little parsing as possible...
	private String timeStamp;
	private String status;
	private int errorNumber;
	private String routingInfo;
	
	private DynRoute[] dynRoutes;
	
	/**
	 * This constructor leaves routingInfo null.
	 */
	public DynInfo (String timeStamp, String status, int errorNumber)
	{
		this.timeStamp = timeStamp;
		this.status = status;
		this.errorNumber = errorNumber;
	}
	
	public DynInfo (String timeStamp, String status, int errorNumber, String routingInfo)
	{
		this.timeStamp = timeStamp;
		this.status = status;
		this.errorNumber = errorNumber;
		this.routingInfo = routingInfo;
	}
	
	public String getTimeStamp ()
	{
		return timeStamp;
	}
	
	public String getStatus ()
	{
		return status;
	}
	
	public int getErrorNumber ()
	{
		return errorNumber;
	}
	
	public DynRoute[] getDynRoutes() {
		return dynRoutes;
	}
	
	/**
	 * Entries in the array may be null when their XML entry was skipped.
	 */
	public void setDynRoutes (DynRoute[] dynRoutes)
	{
		this.dynRoutes = dynRoutes;
	}
	
	public String getRoutingInfo ()
	{
		return routingInfo;
	}
	
	public void setRoutingInfo (String info)
	{
		this.routingInfo = info;
	}
	
	/**
	 * The output is the header plus the first route with no separator, e.g. "(ts, OK, 0)(T1, Stop,
	 * 5)". Any later routes are not included.
	 */
	public String messageContent () {
		String msg = new StringBuffer ("(") //$NON-NLS-1$
				.append (timeStamp).append (", ") //$NON-NLS-1$
				.append (status).append (", ") //$NON-NLS-1$
				.append (errorNumber).append (")") //$NON-NLS-1$
										.toString ();
		
		//We assume the return of only one DynRoute in this implementation
		//And add the information that we find to the signal
		if (dynRoutes != null && dynRoutes.length > 0 && dynRoutes[0] != null) {
			msg = new StringBuffer (msg).append (dynRoutes[0].messageContent ()).toString ();
		}
		
		return msg;
	}
		
}
