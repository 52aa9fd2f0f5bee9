/*
 * Fault indication for the SAI FRO, signal number 231177, with all behaviour inherited from
 * FroFaultInd2.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultInd2;

/**
 * 
 *         Class for handling SpasSaiFroFaultInd signal
 * 
 */
public class SpasSaiFroFaultInd extends FroFaultInd2
{
    public SpasSaiFroFaultInd()
    {
        super(231177);
    }
}
