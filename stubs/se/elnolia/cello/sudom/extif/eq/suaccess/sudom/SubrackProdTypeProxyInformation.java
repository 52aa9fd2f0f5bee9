/* Stand-in for the platform's SubrackProdTypeProxyInformation: holds the read proxy chosen for a subrack product. */
package se.elnolia.cello.sudom.extif.eq.suaccess.sudom;

public interface SubrackProdTypeProxyInformation {

    SubrackProdTypeReadProxyInterface getSubrackProdTypeReadProxyInterface();
}
