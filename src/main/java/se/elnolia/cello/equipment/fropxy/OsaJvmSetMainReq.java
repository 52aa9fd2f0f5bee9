package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

/**
 * Set java main class request
 */
public class OsaJvmSetMainReq extends UnlinkedSignal
{
    private long tranId;
    private String main;
    private static final int SIGNO = 66614;

    /**
     * Constructs an empty signal object
     *
     */
    public OsaJvmSetMainReq()
    {
		// This constructor leaves main null, so it is meant only to make an empty signal object.
		super(SIGNO);
    }

    /**
     * This constructor is used to construct outgoing signals
     *
     * @param tranId - The transaction id
     * @param main  - The main jvm option
     */
    public OsaJvmSetMainReq(long tranId, String main)
    {
		super(SIGNO);
		this.tranId = tranId;
		this.main = main;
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
			// The layout is a U32 transaction id then the string, the same as the classpath and
			// option requests.
			sos.writeU32(this.tranId);
			sos.writeString(this.main);
		}
		catch( IOException ioe) {
			// The error is logged but not rethrown, so the caller cannot tell that the body is
			// incomplete.
			MessageLog.traceError(getClass(), "Not able to write signal to stream", ioe);
		}
	}
}
