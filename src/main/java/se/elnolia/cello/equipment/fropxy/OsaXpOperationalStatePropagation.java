/*
 * Decodes signal number 66846, which carries an instance id and an operational state. It has only
 * a no-argument constructor and an empty initSend, so its fields get values only from initReceive.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

/**
 * Signal received from the OSA XP carrying the operational state of an Xp.
 * OP_STATE_PROPAGATION
 */

public class OsaXpOperationalStatePropagation extends UnlinkedSignal
{
    public static final int SIGNO = 66846;

    private long xpInstanceId;
    private int operationalState; 

    public int getSignalNumber()
    {
        return OsaXpOperationalStatePropagation.SIGNO;
    }

    public OsaXpOperationalStatePropagation()
    {
        super(OsaXpOperationalStatePropagation.SIGNO);
    }

    public long getXpInstanceId()
    {
        return this.xpInstanceId;
    }

    public int getOperationalState()
    {
        return this.operationalState;
    }

    /**
     * Reads a 32-bit id, then a 16-bit state, in that order. On IOException the handler is empty,
     * so unread fields stay 0.
     */
    public void initReceive()
    {
        SignalInputStream sis = this.getSignalInputStream();

        try {
            this.xpInstanceId = sis.readU32();
            this.operationalState = sis.readU16();
        }
        catch (IOException ex) {
        }
    }

    public void initSend()
    {
    }
}
