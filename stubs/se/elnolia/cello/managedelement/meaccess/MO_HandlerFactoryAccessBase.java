/* Stand-in for the platform's MO_HandlerFactoryAccessBase: the base of the MO handler factory services. */
package se.elnolia.cello.managedelement.meaccess;

public interface MO_HandlerFactoryAccessBase {
}
