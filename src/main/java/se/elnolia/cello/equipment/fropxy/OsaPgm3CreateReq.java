/*
 * Builds the outgoing create signal with number 68157. The constructor stores the values and
 * captures the program instance count. initSend writes the numeric fields, then six strings, each
 * padded to a fixed size. It then passes the stream to ProgramInstances.writeToFRO to append the
 * instance data, and flushes at the end.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.equipment.ProgramInstances;
import se.elnolia.cello.support.debug.MessageLog;

public class OsaPgm3CreateReq extends UnlinkedSignal {
	private long clientRef;
	private int restartCounterLimit;
	private int restartTimer;
	private int txId;
	private int loadClass;
	private int nrOfProgramInstances;
	private long piuInstanceId;
	private long heapSize;
	private long poolSize;
	private int loadModuleType;
	private String productNumber;
	private String productRevision;
	private String funcId;
	private String loadPath;
	private String deviceLoaderName;
	private String deviceLoaderInformation;

	private static final int SIGNO = 68157;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaPgm3CreateReq(long clientRef,
		    int restartCounterLimit,
		    int restartTimer,
		    int txId,
		    int loadClass,
		    long piuInstanceId,
		    long heapSize,
		    long poolSize,
		    int loadModuleType,
		    String productNumber,
		    String productRevision,
		    String funcId,
		    String loadPath,
		    String deviceLoaderName,
		    String deviceLoaderInformation,
			ProgramInstances programInstances
		    )
    {
		super(SIGNO);
		this.clientRef=clientRef;
		this.restartCounterLimit=restartCounterLimit;
		this.restartTimer=restartTimer;
		this.txId=txId;
		this.loadClass=loadClass;
		// The count comes from programInstances.size() here, so it reflects the collection when
		// the object is built, not when initSend runs.
		this.nrOfProgramInstances=programInstances.size();
		this.piuInstanceId=piuInstanceId;
		this.heapSize=heapSize;
		this.poolSize=poolSize;
		this.loadModuleType=loadModuleType;
		this.productNumber=productNumber;
		this.productRevision=productRevision;
		this.funcId=funcId;
		this.loadPath=loadPath;
		this.deviceLoaderName=deviceLoaderName;
		this.deviceLoaderInformation=deviceLoaderInformation;
		this.programInstances = programInstances;
	}

	/**
	 * Although declared after the constructor, this initializer runs before the constructor body,
	 * so the value assigned in the constructor is the one that remains.
	 */
	private ProgramInstances programInstances = null;

	@Override
	public void initReceive() {
	}

	@Override
	public void initSend() {
		SignalOutputStream sos = getSignalOutputStream();
		try {

			sos.writeU32(this.clientRef);
			sos.writeS32(this.restartCounterLimit);
			sos.writeS32(this.restartTimer);
			// txId is held as an int and sent as S32, whereas the Pgm2 request sends it as U32.
			sos.writeS32(this.txId);
			sos.writeU16(this.loadClass);
			// The instance count is written here, ahead of the fixed-size blocks, while the
			// instances themselves follow all the strings.
			sos.writeU32(this.nrOfProgramInstances);
			sos.writeU32(this.piuInstanceId);
			sos.writeU32(this.heapSize);
			sos.writeU32(this.poolSize);
			sos.writeU16(this.loadModuleType);
			// fixed-size string fields are padded with zero bytes
			sos.writeString(this.productNumber);
			// Each string is followed by field size minus length minus one zero bytes; the sizes
			// are 25, 8, 41, 101, 81 and 256. For example, a 20-character loadPath is followed by
			// 80 zero bytes. A string at or above its field size gives a negative count and an
			// uncaught NegativeArraySizeException.
			sos.writeU8Array(new int[25 - this.productNumber.length() - 1]);
			sos.writeString(this.productRevision);
			sos.writeU8Array(new int[8 - this.productRevision.length() - 1]);
			sos.writeString(this.funcId);
			sos.writeU8Array(new int[41 - this.funcId.length() - 1]);
			sos.writeString(this.loadPath);
			sos.writeU8Array(new int[101 - this.loadPath.length() - 1]);
			sos.writeString(this.deviceLoaderName);
			sos.writeU8Array(new int[81 - this.deviceLoaderName.length() - 1]);
			sos.writeString(this.deviceLoaderInformation);
			sos.writeU8Array(new int[256 - this.deviceLoaderInformation.length() - 1]);
			// Instance data goes last, after every fixed-size block, so its offset depends only on
			// the layout above.
			programInstances.writeToFRO(sos);
			sos.flush();
		} catch (IOException ioe) {
			// The error is logged and the signal is left partly written; nothing is rethrown to
			// the sender.
			MessageLog.traceError(getClass(), "IO error when write to stream", ioe);
		}
	}
}
