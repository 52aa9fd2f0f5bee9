/* Stand-in for the platform's MoTypeFilter: a MoFilter that accepts the MOs of one type. */
package se.elnolia.cello.moframework;

public class MoTypeFilter implements MoFilter {

    private final String type;

    public MoTypeFilter(String type) {
        this.type = type;
    }

    public boolean accept(ManagedObject mo) {
        return mo != null && type != null && type.equals(mo.getType());
    }
}
