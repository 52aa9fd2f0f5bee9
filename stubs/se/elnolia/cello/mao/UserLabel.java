/* Stand-in for the platform's UserLabel: marks an MO that exposes userLabel. */
package se.elnolia.cello.mao;

public interface UserLabel {
}
