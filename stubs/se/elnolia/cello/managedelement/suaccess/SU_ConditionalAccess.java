/* Stand-in for the platform's SU_ConditionalAccess: software-upgrade access whose supported versions depend on the state. */
package se.elnolia.cello.managedelement.suaccess;

public interface SU_ConditionalAccess {
}
