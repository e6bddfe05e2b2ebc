package ValsaNor;

import no.lorlalor.ifi.inf2120.trafikanten.DynOutMediator;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.OutputEdgeMediator;
import se.ericsson.eto.norarc.javaframe.Scheduler;
import se.ericsson.eto.norarc.javaframe.Trace;

import smsmediators.SmsInputMediator;
import smsmediators.SmsOutputMediator;

/**
 * Class for configuring the model BDSystemmodel for standalone execution
 * with GUI. This class will setup trace, 
 * create the model, setup the mediators 
 * to be accessed outside the model,
 * and connect active objects to the scheduler.
 */
public class ValsaNorMain {
    ValsaNor ValsaNor;

    SmsOutputMediator smsOutput;
    SmsInputMediator smsInput;
    Mediator trafikantenInput;
    DynOutMediator trafikantenOutput;
    GUIInputMediator fromGui;
    OutputEdgeMediator toGui;

    /**
     * The constructor will create the model, setup all fields,
     * defines an active object, and add this AO to the scheduler.
     * Then this constructor will start the scheduler.
     * If hostname is not blank, then a trace will be sent to
     * JFTraceServer, which is expected to execute on
     * hostname:portnumber.
     */
    public ValsaNorMain(String hostname,int portnumber) {
	Trace trc=null;

	// An empty hostname means no trace; a failed connection leaves trc null, so the scheduler
	// below is built without trace instead of aborting startup.
	if (hostname.length()!=0) try {
	    trc=new Trace(true, hostname, portnumber);
	} catch (Exception e) {
	    System.err.println("Socket connection to JFTrace"+
			       " failed to establish: " +e);
	}
	
	Scheduler scheduler;
	if(trc!=null) scheduler=new Scheduler(trc);
	else scheduler=new Scheduler(); // No connection to JFTraceServer
	

	// The thread is only started after the model is built, so every active object is registered
	// with the scheduler before it begins running.
	Thread t1=new Thread(scheduler);

	// Creating mediators for edges
	smsOutput = new SmsOutputMediator("smsuser","smsuser");
	smsInput = new SmsInputMediator("smsuser","smsuser");
	trafikantenInput = new Mediator();
	// The Trafikanten output mediator is given the input mediator, which suggests replies reach
	// the model through trafikantenInput; ValsaNor routes that input to the controller.
	trafikantenOutput = new DynOutMediator(trafikantenInput);
	fromGui = new GUIInputMediator();
	toGui = new OutputEdgeMediator("toGui");

	ValsaNor = new ValsaNor(scheduler,smsOutput,smsInput,
				  trafikantenInput,trafikantenOutput,
				  fromGui,toGui
				  );
	t1.start();
	 
	System.out.println("*********** JavaFrame starting ***************");
    }

    public static void main(String[] args) {
	String hostname="";
	int portnumber=0;

	for(int i=0; i<args.length; ++i) {
	    String token = args[i];
	    if (token.equals("-remote")) {
		// "-remote" must be followed by a value; as the last argument it is an error. Unknown
		// arguments are skipped.
		if(i==args.length-1) {
		    System.out.println("No remote specified.");
		    usage();
		    System.exit(1);
		}
		++i;
		// Expects host:port, e.g. "localhost:4711" gives hostname "localhost", port 4711; a
		// missing colon prints usage and exits, and a non-numeric port throws
		// NumberFormatException.
		int index=args[i].indexOf(':');
		if (index!=-1) {
		    hostname=args[i].substring(0,index);
		    portnumber=Integer.parseInt(args[i].substring(index+1));
		}
		else {
		    usage();
		    System.exit(1);
		}
	    }
		
	}
	new ValsaNorMain(hostname,portnumber);
    }

    private static void usage() {
	System.out.println("Usage: ValsaNorMain [ -remote <hostname>:<port-number> ]");
	System.out.println();
    }
}
