/* Stand-in for the platform's MoFilter: decides which MOs a MoRepository.select returns. */
package se.elnolia.cello.moframework;

public interface MoFilter {

    boolean accept(ManagedObject mo);
}
