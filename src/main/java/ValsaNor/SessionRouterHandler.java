/*
 * Static helper for routing JoinEvents among the SessionMediators held by any
 * SimpleRouterMediator, plus two formatters for its log lines. routeToSession sends the signal to
 * every mediator whose phone number, event type and time all equal the signal's. Unlike
 * EventRouter it does not stop at the first match, so duplicate keys each get the signal. A signal
 * with no match is dropped without a log line.
 */
package ValsaNor;

import se.ericsson.eto.norarc.javaframe.Message;
import se.ericsson.eto.norarc.javaframe.SimpleRouterMediator;

final class SessionRouterHandler {
        private static final String CLS_NAME = "SessionRouterHandler";
        private static String joinEventAsString(JoinEvent je) {
                return je.toString()
                               + "{\"" + je.phoneNo + ", " + "\""
                               + je.eventType + "\", " + je.time + "}";
        }
        private static String sessionMediatorAsString(SessionMediator sm) {
                return sm.toString()
                               + "{\"" + sm.phoneNo + ", " + "\""
                               + sm.eventType + "\", " + sm.time + "}";
        }
        
        // the router forwards (Join)Message to sessions which are registered for a certain event
        static void routeToSession(SimpleRouterMediator routerMediator, Message sig) {
            System.out.println("SessionRouterHandler: " + "mediatorList.size() = " + routerMediator.mediatorList.size());
            // The cast is unchecked, so a message that is not a JoinEvent throws
            // ClassCastException, and each list entry must be a SessionMediator.
            JoinEvent joinSignal = (JoinEvent) sig;
            System.out.println("SessionRouterHandler: " + "signal == " + joinEventAsString(joinSignal));
            for (int i = 0; i < routerMediator.mediatorList.size(); i++) {
                    SessionMediator mediator = (SessionMediator)routerMediator.mediatorList.get(i);
                    System.out.println(CLS_NAME + ": "     + "mediator == " + sessionMediatorAsString(mediator));
                        // A null field in the signal throws NullPointerException here, while null
                        // mediator fields simply fail to match.
                        if (joinSignal.phoneNo.equals(mediator.phoneNo) 
                                        && joinSignal.eventType.equals(mediator.eventType)
                                        && joinSignal.time.equals(mediator.time)) {
                                System.out.println(CLS_NAME + ": "       + sessionMediatorAsString(mediator)
                                                       + " found.");
                                mediator.forward(joinSignal);
                        }
                    }
        }
}
