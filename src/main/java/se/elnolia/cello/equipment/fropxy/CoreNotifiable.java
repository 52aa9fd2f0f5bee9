/*
 * Single-method callback that receives an unlinked signal together with a parameter-name string.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.UnlinkedSignal;

public interface CoreNotifiable {
    public void parameterChanged(UnlinkedSignal signal, String parameterChanged);
}
