/*
 * Decodes an OSE signal holding one program's attributes into private fields read through getters,
 * and sends nothing. initReceive reads the fields in a fixed wire order: numeric values, then four
 * strings each padded to a fixed width, then a counted list of per-instance triples turned into
 * Structs. The getters hold decoded values only after initReceive has run, and fields past a
 * failed read keep their defaults.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.equipment.ProgramInstance;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.support.debug.MessageLog;

/**
 * A FRO response.
 *
 */
public class OsaPgm3GetAttributeRsp extends UnlinkedSignal {
	private int result;

	private long pgmFroInstanceId;

	private long piuInstanceId;

	private int startState;

	private long heapSize;

	private long poolSize;

	private int restartTimer;

	private int restartCounterLimit;

	private int operState;

	private int loadModuleType;

	private long nrOfProgramInstances;
	
	private long instanceId;
	
	private long distribution;
	
	private long restartgroup;
	
	private String funcId;
	
	private String loadModuleFilePath;
	
	private String deviceLoaderName;
	
	private String deviceLoaderInformation;
	
	private Struct[] programInstances;
	
	/**
	 * Passed to the superclass constructor and returned by getSignalNumber, so this class is tied
	 * to this one signal number.
	 */
	private static final int SIGNO = 0x10a3f; /* Fro Program Response */

	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaPgm3GetAttributeRsp() {
		super(SIGNO);
	}

	public int getResult() {
		return result;
	}
	
	public long getPgmFroInstanceId(){
		return pgmFroInstanceId;
	}
	
	public long getPiuInstanceId(){
		return piuInstanceId;
	}
	
	public int getStartState(){
		return startState;
	}
	
	public long getHeapSize(){
		return heapSize;
	}
	
	public long getPoolSize(){
		return poolSize;
	}
	
	public int getRestartTimer(){
		return restartTimer;
	}
	
	public int getRestartCounterLimit(){
		return restartCounterLimit;
	}
	
	public int getOperState(){
		return operState;
	}
	
	public int getloadModuleType(){
		return loadModuleType;
	}
	
	public long getnrOfProgramInstances(){
		return nrOfProgramInstances;
	}
	
	public Struct[] getProgramInstances(){
		return programInstances;
	}
	
	public String getfuncId(){
		return funcId;
	}
	
	public String getloadModuleFilePath(){
		return loadModuleFilePath;
	}
	
	public String getdeviceLoaderName(){
		return deviceLoaderName;
	}
	
	public String getdeviceLoaderInformation(){
		return deviceLoaderInformation;
	}
	
	@Override
	public void initReceive() {
		SignalInputStream in = getSignalInputStream();
		try {
		    long nmbrOfUnknownSkippedBytes = 0;

			// Unsigned 16-bit values are stored in int and unsigned 32-bit values in long, so the
			// full unsigned range fits without going negative.
			result = in.readU16();
			pgmFroInstanceId = in.readU32();
			piuInstanceId = in.readU32();
			startState = in.readU16();
			heapSize = in.readU32();
			poolSize = in.readU32();
			// Read as signed, so an all-ones timer or counter arrives as -1, which equals the
			// 0xFFFFFFFF constants in OsaPgmConst.
			restartTimer = in.readS32();
			restartCounterLimit = in.readS32();

			operState = in.readU16();
			loadModuleType = in.readU16();

			nrOfProgramInstances = in.readU32();

			funcId = in.readString();
			// Each string sits in a fixed-size slot (41, 101, 81, 256 bytes), and the skip jumps
			// past the string and one more byte to the next slot; e.g. a 3-character funcId skips
			// 41-3-1=37 bytes.
			nmbrOfUnknownSkippedBytes = in.skip(41 - funcId.length() - 1);
			checkSkippedBytes(nmbrOfUnknownSkippedBytes, 41 - funcId.length() - 1);

			loadModuleFilePath = in.readString();
			nmbrOfUnknownSkippedBytes = in.skip(101 - loadModuleFilePath.length() - 1);
			checkSkippedBytes(nmbrOfUnknownSkippedBytes, 101 - loadModuleFilePath.length() - 1);

			deviceLoaderName = in.readString();
			nmbrOfUnknownSkippedBytes = in.skip(81 - deviceLoaderName.length() - 1);
			checkSkippedBytes(nmbrOfUnknownSkippedBytes, 81 - deviceLoaderName.length() - 1);

			deviceLoaderInformation = in.readString();
			nmbrOfUnknownSkippedBytes = in.skip(256 - deviceLoaderInformation.length() - 1);
			checkSkippedBytes(nmbrOfUnknownSkippedBytes, 256 - deviceLoaderInformation.length() - 1);

			programInstances = new Struct[(int) nrOfProgramInstances];

			for (int k = 0; k < (int) nrOfProgramInstances; k++) {
				// These three fields are overwritten on every pass, so after decoding they hold
				// only the last instance's values.
				instanceId = in.readU32();
				distribution = in.readU32();
				restartgroup = in.readU32();

				// Convert all UInt32 values to integer before they can be
				// handled
				Integer[] params = { new Integer((int) instanceId), new Integer((int) distribution),
						new Integer((int) restartgroup) };
				programInstances[k] = ProgramInstance.createStruct(params);
			}
		}// try
		catch (IOException ioe) {
			// Reading stops at the first IOException, so later fields stay 0 or null, and
			// programInstances may stay null.
			MessageLog.traceError(this.getClass(), "IO exception when reading parameter from OSA!", ioe);
		}
	}// initReceive

	/**
	 * Only logs a mismatch between requested and skipped counts; decoding goes on from wherever
	 * the stream now is.
	 */
	private void checkSkippedBytes(long returnedNmbrOfSkippedBytes, long nmbrOfUnknownBytes) {
		if (returnedNmbrOfSkippedBytes != nmbrOfUnknownBytes) {
			MessageLog.traceError(this.getClass(), "An error occured when skipping over bytes !");
		}
	}

	public void initSend() {
	}
}
