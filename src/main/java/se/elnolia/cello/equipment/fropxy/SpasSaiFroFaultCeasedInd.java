/*
 * Fault-ceased indication for the SAI FRO, signal number 231178, with all behaviour inherited from
 * FroFaultCeasedInd.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultCeasedInd;

/**
 * 
 *         Class for handling SpasSaiFroFaultCeased signal
 * 
 */

public class SpasSaiFroFaultCeasedInd extends FroFaultCeasedInd
{
    public SpasSaiFroFaultCeasedInd()
    {
        super(231178);
    }
}
