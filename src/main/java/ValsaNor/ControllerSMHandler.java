/*
 * Static helpers for the controller state machine: a by-name field reader that wraps any failure
 * in a RuntimeException naming class and field, and an unknown-SMS hook.
 */
package ValsaNor;

import java.lang.reflect.Field;

import se.ericsson.eto.norarc.javaframe.State;

import smsmediators.Sms;

/**
 * This class contains static methods for reacting on
 * certian conditions in ControllerSMState.java.
 */
public final class ControllerSMHandler {

   
    private static Object getFieldValue(Object instance, String fieldName) {
        Class cls = instance.getClass();
        try {
            // getField finds only public fields, including inherited ones.
            Field f = cls.getField(fieldName);
            f.setAccessible(true);
            return f.get(instance);
        } catch (Exception e) {
            throw new RuntimeException(cls + "." + fieldName , e);
        }
    }

  
    static void handleUnknownSMSs(State currentState,ControllerSM csm,Sms sig) {
        // Unknown SMS signals are ignored without logging or reply.
        return;
    }
}
