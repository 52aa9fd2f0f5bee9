package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

/**
 * Set classpath request OSA JVM Management FRO
 */
public class OsaJvmSetClasspathReq extends UnlinkedSignal
{
    private long tranId;
    private String classpath;
    private static final int SIGNO = 66610;

    /**
     * Constructs an empty signal object
     *
     */
    public OsaJvmSetClasspathReq()
    {
		// This constructor leaves tranId at 0 and classpath null, so initSend would write a null
		// string.
		super(SIGNO);
    }

    /**
     * This constructor is used to construct outgoing signals
     *
     * @param tranId - The transaction id
     * @param classpath - The classpath
     */
    public OsaJvmSetClasspathReq(long tranId, String classpath)
    {
		super(SIGNO);
		this.tranId = tranId;
		this.classpath = classpath;
    }

    /**
     * This method returns the signal number of this signal
     */
    @Override
	public int getSignalNumber() {
		return SIGNO;
	}

    /**
     * Read this signal from OSA
     */
    @Override
	public void initReceive() {
	}

    /**
     * Handle a signal to be sent to OSA
     */
    @Override
	public void initSend() {
		SignalOutputStream sos = getSignalOutputStream();
		try {
			// The wire order is a U32 transaction id followed by the string; the receiver reads it
			// in this order.
			sos.writeU32(this.tranId);
			// An IOException here is swallowed, so the signal may go out with only part of its
			// body.
			sos.writeString(this.classpath);
		}
		catch( IOException ioe) {
			// ignored
		}
	}
}
