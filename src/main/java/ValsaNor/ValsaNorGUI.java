package ValsaNor;

import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import no.lorlalor.ifi.inf2120.trafikanten.messages.DynError;
import no.lorlalor.ifi.inf2120.trafikanten.messages.DynInfo;
import no.lorlalor.ifi.inf2120.trafikanten.messages.DynRequest;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.MessageGUI;

import smsmediators.PosRequest;
import smsmediators.PosResult;
import smsmediators.Sms;

/**
 * This class implements GUI for the ValsaNor model
 * It is done by redefining the generateMessage()
 * method, which will be automatically called from the super class
 * when some message from this menu is selected.
 * The superclass will create the messagemenu and 
 * mediatormenu with the content corresponding to the
 * defintions made in the superclass constructor,
 * i.e., this class uses default  message build.
 */

public class ValsaNorGUI extends MessageGUI {

    /**
     * Constructor creates ValsaNor GUI with specified header.
     */
    public ValsaNorGUI(String header) {
	super(header);
    }

    /**
     * Method for generating specialized signals with GUI input
     */
    public void generateMessage(String message,Vector parameters, Mediator trgt) {
	// Dispatch is by exact, case-sensitive name; a name matching no branch is silently ignored,
	// with nothing sent and nothing logged.
	try {
	    if (message.compareTo("DynRequest")==0) {

		// Parameters are read by position, so their order must match the field order the menu
		// offers for this message; a short vector throws ArrayIndexOutOfBoundsException.
		DynRequest newSig = new
		    DynRequest((String) parameters.elementAt(0));
		trgt.input(newSig);
		addLog("Input " +getSelectedMessage()+
		       " to "  + getSelectedMediator() +
		       "\n");
	
	    } else if (message.compareTo("DynInfo")==0) {

		// The third parameter goes through parToInt, so non-numeric input throws here and is
		// reported by the catch below before anything is sent.
		DynInfo newSig = new
		    DynInfo((String) parameters.elementAt(0),
			    (String) parameters.elementAt(1),
			    parToInt(parameters.elementAt(2))
			    );
		trgt.input(newSig);
		addLog("Input " +getSelectedMessage()+
		       " to "  + getSelectedMediator() +
		       "\n");
	
	    } else if (message.compareTo("DynError")==0) {

		DynError newSig = new
		    DynError((String) parameters.elementAt(0));
		trgt.input(newSig);
		addLog("Input " +getSelectedMessage()+
		       " to "  + getSelectedMediator() +
		       "\n");
	
	    } else if (message.compareTo("PosResult")==0) {

		PosResult newSig = new
		    PosResult((String) parameters.elementAt(0),
			      (String) parameters.elementAt(1)
			      );
		trgt.input(newSig);
		addLog("Input " +getSelectedMessage()+
		       " to "  + getSelectedMediator() +
		       "\n");
	
	    } else if (message.compareTo("PosRequest")==0) {

		PosRequest newSig = new
		    PosRequest((String) parameters.elementAt(0),
			       (String) parameters.elementAt(1)
			       );
		trgt.input(newSig);
		addLog("Input " +getSelectedMessage()+
		       " to "  + getSelectedMediator() +
		       "\n");
	
	    } else if (message.compareTo("Sms")==0) {

		// Sms takes three string parameters in menu order; the log line is written only after
		// input succeeds.
		Sms newSig = new
		    Sms((String) parameters.elementAt(0),
			(String) parameters.elementAt(1),
			(String) parameters.elementAt(2)
			    );
		trgt.input(newSig);
		addLog("Input " +getSelectedMessage()+
		       " to "  + getSelectedMediator() +
		       "\n");
	
	    }
	} catch (Throwable e) {
	    // Catching Throwable keeps a bad cast, a missing parameter or a failing mediator from
	    // ending the GUI thread; the error is shown in a dialog and also printed.
	    JOptionPane.showMessageDialog(new JFrame(),e,
					  "Error in your generateMessage method",
					  JOptionPane.ERROR_MESSAGE);
	    System.err.println(e);
	};
    }
}
