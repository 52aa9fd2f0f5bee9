/* Stand-in for the platform's SU_Access: the base of the software-upgrade access interfaces. */
package se.elnolia.cello.managedelement.suaccess;

public interface SU_Access {

    String[] getSupportedVersions();
}
