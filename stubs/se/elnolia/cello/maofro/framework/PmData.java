/* Stand-in for the platform's PmData: the PM data a generic FroProxy returns for a FRO instance. */
package se.elnolia.cello.maofro.framework;

public interface PmData {
}
