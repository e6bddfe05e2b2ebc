package no.lorlalor.ifi.inf2120.trafikanten;

import no.lorlalor.ifi.inf2120.trafikanten.messages.DynError;
import no.lorlalor.ifi.inf2120.trafikanten.messages.DynRequest;

import se.ericsson.eto.norarc.javaframe.Mediator;
import se.ericsson.eto.norarc.javaframe.Message;

/**
 * This mediator forwards incoming signals to a new instance of the <code>Trafikanten</code> class.
 * <p>
 * 
 * DynOutMediator har også ansvar for å gi svar tilbake til onminateren.
 * 
 */

public class DynOutMediator extends Mediator
{	
	private Mediator refMediator;
	
	public DynOutMediator (Mediator refMediator)
	{
		this.refMediator = refMediator;
	}
	
	
	public void forward(Message sig)
	{
		// Each DynRequest gets its own Trafikanten thread, so forward returns at once and the
		// reply arrives later through refMediator.
		if(sig instanceof DynRequest) {
			//Lager en ny tråd som sender spør trafikken.no om informasjon til sanntidsinformasjons
			Trafikanten t = new Trafikanten(((DynRequest)sig).getDisID(), refMediator, ((DynRequest)sig).getRoutingInfo());
			t.start();
		} else {
			// Any other signal type is answered with a DynError sent to refMediator, so the sender
			// is not left waiting with no reply.
			Mediator med = new Mediator();
			med.addAddress(refMediator);
			med.forward(new DynError("**Error: Unexpected signal type to DynOutMediator"));
			System.err.println("**Error: unexpected signal type to DynOutMediator"); //$NON-NLS-1$
		}
	}
}
