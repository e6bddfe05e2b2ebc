package no.lorlalor.ifi.inf2120.trafikanten;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import no.lorlalor.ifi.inf2120.trafikanten.messages.DynError;
import no.lorlalor.ifi.inf2120.trafikanten.messages.DynInfo;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;

/**
 * This class talks to trafikanten.no using the sanntidsinformasjon API. It sends a request and returns
 * the percieved information.
 */


class Trafikanten extends Thread
{
        private final String requestHost = System.getProperty ("trafikanten.url", "http://195.1.22.235/xmlrtpi/dis/request?DISID="); //$NON-NLS-1$
	private Mediator outMediator;
	private String disID, routingInfo;
	
	/**
	 * With this constructor routingInfo stays null, so every DynInfo or DynError it sends carries
	 * a null routing string.
	 */
	Trafikanten (String disID, Mediator refMediator)
	{
		//The disID is the ID of the stop
		this.disID = disID;
		//Create a mediator to receive the response
		outMediator = new Mediator ();
		outMediator.addAddress (refMediator);
	}
	
	Trafikanten (String disID, Mediator refMediator, String routingInfo)
	{
		//The disID is the ID of the stop
		this.disID = disID;
		//Create a mediator to receive the response
		outMediator = new Mediator ();
		outMediator.addAddress (refMediator);
		//Routinginfo is the string that is used to make a servlet send data back to the client
		this.routingInfo = routingInfo;
	}
	
	/**
	 * This method sends the actual request and gets the XML from trafikanten.no.
	 * If successful it returns a <code>Document</code> object.
	 * If failed it returns an <code>DynError</code> signal 
	 */
	
	private Object getTrafikantenXML (String disID)
	{	
		//Open a connection an read the returned XML document
        String server = new StringBuffer (requestHost).append (disID).toString ();
        Document response = null;
		try
		{
			DocumentBuilderFactory builderFactory  = DocumentBuilderFactory.newInstance ();
			//Do not resolve external entities or DTDs in the received document
			builderFactory.setFeature ("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			builderFactory.setFeature ("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
			builderFactory.setFeature ("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); //$NON-NLS-1$
			DocumentBuilder builder = builderFactory.newDocumentBuilder ();

			URL u = new URL (server);
			URLConnection uc = u.openConnection ();
			HttpURLConnection connection = (HttpURLConnection) uc;
			connection.setDoOutput (false);
			connection.setDoInput (true);
			connection.setRequestMethod ("GET"); //$NON-NLS-1$
			// A non-2xx HTTP status makes getInputStream throw, which ends up as a DynError below.
			InputStream in = connection.getInputStream ();
			response = builder.parse (in);
			// The stream and connection are only closed on success; if parse throws, control jumps
			// to the catch first.
			in.close ();
			connection.disconnect ();
		}
		catch (Exception e)
		{
			//Returns a DynError if some error happens... so the Mediator that sent the request knows
			//that the request failed
			System.err.println(e);
			// Any failure, whether a bad URL, a network error or malformed XML, becomes a DynError
			// that keeps the routingInfo so the reply can still be routed.
			return new DynError (e.toString(), routingInfo);
		}
		return response;
	}
	
	
	/**
	 * Constructs and returns an <code>Message</code> of the responseMessage object
	 * from the XML <code>Document</code> object supplied.
	 */		
		
	private Message getResponseMessage (Document response)
	{
		Message msg = null;
		DynRoute[] dynRoutes = null;
		String timestamp = null;
		String status = null;
		int errorNumber = 0;
		
		//Try to parse the XML document
		try
		{
			Element root = response.getDocumentElement ();
			NodeList childList1 = root.getChildNodes ();
			if (childList1 != null && childList1.getLength () > 0)
			{
				// The first child must be an Element carrying exactly the three attributes
				// TimeStamp, Result and ErrorNumber. Whitespace text nodes between elements would
				// break this cast.
				NamedNodeMap attr = ((Element) childList1.item (0)).getAttributes ();
				if (attr != null && attr.getLength () == 3)
				{
					timestamp = ((Attr) attr.getNamedItem ("TimeStamp")).getValue (); //$NON-NLS-1$
					status = ((Attr) attr.getNamedItem ("Result")).getValue (); //$NON-NLS-1$
					errorNumber =
						Integer.parseInt (((Attr) attr.getNamedItem ("ErrorNumber")).getValue ()); //$NON-NLS-1$
					//This is the DynInfo object that will be sent
					msg = new DynInfo (timestamp, status, errorNumber, routingInfo);
					// If the second child is missing, the message is a DynInfo with dynRoutes left
					// null.
					if (childList1.getLength () >= 2)
					{
						Node child1 = childList1.item (1);
						NodeList childList2 = child1.getChildNodes ();
						if (childList2 != null && childList2.getLength () > 0)
						{
							//Create the array which will have all the DynRoutes
							dynRoutes = new DynRoute[childList2.getLength ()];
							//Loop through every DynRoute and make an object of it. 
							//Hard-coded to be able to check if some XML elements have changes.
							for (int i = 0; i < childList2.getLength (); i++)
							{
								Node child2 = childList2.item (i);
								NodeList childList3 = child2.getChildNodes ();
								if (childList3 != null && childList3.getLength () == 13)
								{
									// The fields are taken by position, in the same order as the
									// constructor parameters. An empty element has no first child
									// and throws a NullPointerException, which turns the whole
									// result into a DynError.
									dynRoutes[i] = new DynRoute (
											((Text) childList3.item (0).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (1).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (2).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (3).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (4).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (5).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (6).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (7).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (8).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (9).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (10).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (11).getFirstChild ()).getNodeValue (),
											((Text) childList3.item (12).getFirstChild ()).getNodeValue ()
									);
								}
							}
						}
						//When we have all the DynRoutes we can add them all to the DynInfo
						((DynInfo)msg).setDynRoutes (dynRoutes);
					}
				}
			}
		} catch (Exception e)
		{
			//Returns DynError if some error happens
			msg = new DynError (e.toString(), routingInfo);
			System.err.println (e);
		}
		// msg is null when the root has no children or the first child does not have exactly
		// three attributes; that is answered with a DynError as well.
		return msg != null ? msg : new DynError ("Unexpected response format", routingInfo); //$NON-NLS-1$
	}
	
	private Message getDynInfo (String disID)
	{
		//Get the XML response and test if it is a Document, that is, if the send went well
		Object obj = getTrafikantenXML (disID);
		
		//The request went well, return the message of the response
		if(obj instanceof Document) {
			return getResponseMessage((Document)obj);
		} else if (obj instanceof DynError) {
			//It didn't
			return (DynError)obj;
		} else {
			// This branch is unreachable, because getTrafikantenXML only ever returns a Document,
			// a DynError or null, and null is not an instance of either.
			return new DynError ("Unkown object-type!", routingInfo); //$NON-NLS-1$
		}
	}
	
	//This is where the thread get started from the Mediator
	public void run ()
	{
		// Exactly one message is forwarded per thread, after which the thread ends.
		outMediator.forward (getDynInfo (disID));
	}
	
}
