/*
 * Joins the ManagedObject contract with the InterPiuLink model interface, adding no members of its
 * own.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.InterPiuLink;
import se.elnolia.cello.moframework.ManagedObject;

public interface InterPiuLinkMo extends ManagedObject, InterPiuLink {
}
