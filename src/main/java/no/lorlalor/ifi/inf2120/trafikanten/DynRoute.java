/*
 * Holds one route entry from the real-time XML response, keeping all thirteen values as the raw
 * element text, with no parsing or checks. Trafikanten builds one per route node from that node's
 * thirteen child elements, in document order, and DynInfo stores the resulting array. No setters
 * exist, so the values never change after construction. messageContent gives the short summary
 * that DynInfo appends for its first route.
 */
package no.lorlalor.ifi.inf2120.trafikanten;

/**
 * This class represents an element in the reuturned XML document from the XML responses.
 */

public class DynRoute {

	private String tripID;
	private String disID;
	private String stopSeqCount;
	private String lineID;
	private String directionID;
	private String lineText;
	private String directionText;
	private String destinationStop;
	private String tripStatus;
	private String scheduledArrivalTime;
	private String expectedArrivalTime;
	private String scheduledDepatureTime;
	private String expectedDepatureTime;
	
	/**
	 * Arguments are positional: Trafikanten passes child elements 0 to 12 in exactly this order,
	 * so reordering these parameters would silently swap fields rather than fail.
	 */
	public DynRoute (	String tripID, String disID, 
						String stopSeqCount, String lineID, 
						String directionID, String lineText, 
						String directionText, String destinationStop, 
						String tripStatus, String scheduledArrivalTime,
						String expectedArrivalTime, String scheduledDepatureTime,
						String expectedDepatureTime)
	{
		this.tripID = tripID;
    	this.disID = disID;
    	this.stopSeqCount = stopSeqCount;
    	this.lineID = lineID;
    	this.directionID = directionID;
    	this.lineText = lineText;
    	this.directionText = directionText;
    	this.destinationStop = destinationStop;
    	this.tripStatus = tripStatus;
    	this.scheduledArrivalTime = scheduledArrivalTime;
    	this.expectedArrivalTime = expectedArrivalTime;
    	this.scheduledDepatureTime = scheduledDepatureTime;
    	this.expectedDepatureTime = expectedDepatureTime;
	}
	
	/**
	 * Builds "(tripID, destinationStop, lineID)"; for example, tripID "7", destinationStop "X" and
	 * lineID "31" give "(7, X, 31)". A null field prints as "null", and DynInfo appends this text
	 * directly after its own summary.
	 */
	public String messageContent () {
		return new StringBuffer ("(") //$NON-NLS-1$
				.append (tripID).append (", ") //$NON-NLS-1$
				.append (destinationStop).append (", ") //$NON-NLS-1$
					.append	(lineID).append (")") //$NON-NLS-1$
							.toString ();
	}

	public String getTripID ()
	{
		return tripID;
	}
	
	public String getDisID ()
	{
		return disID;
	}
	
	public String getStopSeqCount ()
	{
		return stopSeqCount;
	}
	
	public String getLineID ()
	{
		return lineID;
	}
	
	public String getDirectionID ()
	{
		return directionID;
	}
	
	public String getLineText ()
	{
		return lineText;
	}
	
	public String getDirectionText ()
	{
		return directionText;
	}
	
	public String getDestinationStop ()
	{
		return destinationStop;
	}
	
	public String getTripStatus ()
	{
		return tripStatus;
	}
	
	public String getScheduledArrivalTime ()
	{
		return scheduledArrivalTime;
	}
	
	public String getExpectedArrivalTime ()
	{
		return expectedArrivalTime;
	}
	
	public String getScheduledDepatureTime ()
	{
		return scheduledDepatureTime;
	}
	
	public String getExpectedDepatureTime ()
	{
		return expectedDepatureTime;
	}	
}
