/*
 * Mediator subtype adding no fields or behaviour; only its type differs.
 */
package ValsaNor;

import se.ericsson.eto.norarc.javaframe.Mediator;

public class GUIInputMediator extends Mediator {
}
