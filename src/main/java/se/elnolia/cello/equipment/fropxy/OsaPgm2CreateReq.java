/*
 * Builds the outgoing create signal for the OSA_PGM2FRO service. The constructor only stores the
 * thirteen values, and initSend later serializes them in a fixed order that differs from the
 * parameter order. Numeric fields go out as U32, S32 or U16. Three strings are padded to fixed
 * sizes, and loadPath goes last without padding.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

/**
 * OSA_PGM2FRO create request
 */
public class OsaPgm2CreateReq extends UnlinkedSignal {
	private long clientRef;
	private long txId;
	private long piuInstanceId;
	private long poolSize;
	private long heapSize;
	private int loadClass;
	private int restartTimer;
	private int restartCounterLimit;
	private String productNumber;
	private String productRevision;
	private int loadModuleType;
	private String loadPath;
	private String funcId;

	/**
	 * Passed to the superclass and returned by getSignalNumber, so both always report the same
	 * number.
	 */
	private static final int SIGNO = 67792;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	/**
	 * This constructor is used to construct outgoing signals
	 */
	public OsaPgm2CreateReq(long clientRef, long txId, long piuInstanceId, long heapSize, long poolSize, int restartTimer, int restartCounterLimit,
			String productNumber, String productRevision, int loadClass, int loadModuleType, String funcId, String loadPath) {
		super(SIGNO);
		this.clientRef = clientRef;
		this.txId = txId;
		this.piuInstanceId = piuInstanceId;
		this.heapSize = heapSize;
		this.poolSize = poolSize;
		this.restartTimer = restartTimer;
		this.restartCounterLimit = restartCounterLimit;
		this.productNumber = productNumber;
		this.productRevision = productRevision;
		this.loadClass = loadClass;
		this.loadModuleType = loadModuleType;
		this.funcId = funcId;
		this.loadPath = loadPath;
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
			// This write order defines the wire layout. heapSize precedes poolSize although
			// poolSize is declared first, and loadClass and loadModuleType come after the two
			// product strings.
			sos.writeU32(this.clientRef);
			sos.writeU32(this.txId);
			sos.writeU32(this.piuInstanceId);
			sos.writeU32(this.heapSize);
			sos.writeU32(this.poolSize);
			sos.writeS32(this.restartTimer);
			sos.writeS32(this.restartCounterLimit);
			// fixed-size string fields are padded with zero bytes
			sos.writeString(this.productNumber);
			// The number of zero bytes is 25 minus the length minus one, so a 10-character product
			// number gets 14. A value of 25 or more characters gives a negative array size and
			// throws NegativeArraySizeException, which the IOException handler does not catch.
			sos.writeU8Array(new int[25 - this.productNumber.length() - 1]);
			sos.writeString(this.productRevision);
			// Same rule with field size 8: "R1A" is followed by 4 zero bytes, and the revision
			// must be at most 7 characters.
			sos.writeU8Array(new int[8 - this.productRevision.length() - 1]);
			sos.writeU16(this.loadClass);
			sos.writeU16(this.loadModuleType);
			sos.writeString(this.funcId);
			sos.writeU8Array(new int[41 - this.funcId.length() - 1]);
			// loadPath is the last field and gets no padding, so its length alone sets where the
			// signal ends.
			sos.writeString(this.loadPath);
			sos.flush();
		} catch (IOException ioe) {
			// ignored
		}
	}
}
