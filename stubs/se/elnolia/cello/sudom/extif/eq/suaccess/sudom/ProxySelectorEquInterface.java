/* Stand-in for the platform's ProxySelectorEquInterface: the service that selects the read proxy for a subrack product. */
package se.elnolia.cello.sudom.extif.eq.suaccess.sudom;

public interface ProxySelectorEquInterface {

    SubrackProdTypeProxyInformation getSubrackProdTypeReadProxyInterface(String productNumber,
            String productRevision, SubrackProdTypeProxyInformation previous);
}
