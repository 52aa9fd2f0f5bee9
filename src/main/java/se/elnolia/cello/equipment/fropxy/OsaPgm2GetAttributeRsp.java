/*
 * Decodes the OSA_PGM2FRO get-attribute response: initReceive reads every field once from the
 * signal input stream, and the getters only return the stored values. An IOException stops
 * reading, so every field after the failing read keeps its default of zero.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPgm2GetAttributeRsp extends UnlinkedSignal
{
    private int result;
    private long pgmInstanceId;
    private long piuInstanceId;
    private int startState;
    private int operState;
    private long poolSize;
    private long heapSize;
    private int restartTimer;
    private int restartCounterLimit;
    private static final int SIGNO =  67793;

	@Override
    public int getSignalNumber()
	{
		return SIGNO;
	}


    public OsaPgm2GetAttributeRsp() {
		super(SIGNO);
    }

    public int getResult()
    {
		return result;
    }

    public long getPgmInstanceId()
    {
		return pgmInstanceId;
    }

    public long getPiuInstanceId()
    {
		return piuInstanceId;
    }

    public int getStartState()
    {
		return startState;
    }

    public long getHeapSize()
    {
		return heapSize;
    }

    public long getPoolSize()
    {
		return poolSize;
    }


    public int getRestartTimer()
    {
		return restartTimer;
    }

    public int getRestartCounterLimit()
    {
		return restartCounterLimit;
    }

    public int getOperState()
    {
		return operState;
    }


	@Override
    public void initReceive() {
		SignalInputStream sis = getSignalInputStream();
		try {
			// Reads follow the wire order. This puts heapSize before poolSize, and operState after
			// the two S32 restart values.
			result = sis.readU16();
			pgmInstanceId = sis.readU32();
			piuInstanceId = sis.readU32();
			startState = sis.readU16();
			heapSize = sis.readU32();
			poolSize = sis.readU32();
			restartTimer = sis.readS32();
			restartCounterLimit = sis.readS32();
			operState = sis.readU16();
	    // A trailing string is read and discarded; no getter exposes it.
	    sis.readString();
		} catch (IOException e) {
			// Ignored
		}
	}

	@Override
    public void initSend() {
	}
}
