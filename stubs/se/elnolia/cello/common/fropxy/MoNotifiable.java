/* Stand-in for the platform's MoNotifiable: marks an MO that receives FRO notifications.
   FroSignalHandling calls its parameterChanged(FroLockInd, String) when it has one. */
package se.elnolia.cello.common.fropxy;

public interface MoNotifiable {
}
