/* Stand-in for the platform's ExternallyReservable: marks an MO that MOs of other subsystems may reserve. */
package se.elnolia.cello.mao;

public interface ExternallyReservable extends Reservable {
}
