/*
 * Decodes an incoming OSE signal carrying a subrack's attributes. initReceive reads a U16 result,
 * a U32 instance id and a U16 switch module number. It then reads two groups of five fixed-width
 * strings, administrative first and operational second, then five U32 configuration values. Last
 * comes a counted list of position id/value pairs that a switch maps onto six fields. The getters
 * return the decoded values, so they are meaningful only after initReceive has run; initSend does
 * nothing. An IOException ends decoding without a log, leaving later strings null and later
 * numbers zero.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaSr2GetAttributesRsp extends UnlinkedSignal {

	private int result;
	private long srInstanceId;
	private int srSwitchModuleNumber;

	private String admProductNumber;
	private String admProductRevision;
	private String admProductName;
	private String admProductDate;
	private String admSerialNumber;

	private int myNumberOfSlots;
	private int myMaxPowerDissipation;

	private int myTransmissionType;
	private int myFanConfiguration;
	private int myNrOfDenibDevices;

	private int myCmxbPositionA;
	private int myCmxbPositionB;
	private int myScuPositionA;
	private int myScuPositionB;
	private int myTuPositionA;
	private int myTuPositionB;

	private String operProductNumber;
	private String operProductRevision;
	private String operProductName;
	private String operProductDate;
	private String operSerialNumber;

	/**
	 * These ids must equal the ones the request signals write before each position value, since
	 * the switch below picks the target field by them.
	 */
	private static final int CELLO_SR_TUB_POSITION_A = 1;
	private static final int CELLO_SR_TUB_POSITION_B = 2;
	private static final int CELLO_SR_SCU_POSITION_A = 3;
	private static final int CELLO_SR_SCU_POSITION_B = 4;
	private static final int CELLO_SR_CMXB_POSITION_A = 5;
	private static final int CELLO_SR_CMXB_POSITION_B = 6;

	public final static int SIGNO = 0x00010B30;

	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaSr2GetAttributesRsp() {
		super(SIGNO);
	}

	public int getResult() {
		return result;
	}

	public long getSrInstanceId() {
		return srInstanceId;
	}

	public int getSrSwitchModuleNumber() {
		return srSwitchModuleNumber;
	}

	public String getAdmProductNumber() {
		return admProductNumber;
	}

	public String getAdmProductRevision() {
		return admProductRevision;
	}

	public String getAdmProductName() {
		return admProductName;
	}

	public String getAdmProductDate() {
		return admProductDate;
	}

	public String getAdmSerialNumber() {
		return admSerialNumber;
	}

	public String getOperProductNumber() {
		return operProductNumber;
	}

	public String getOperProductRevision() {
		return operProductRevision;
	}

	public String getOperProductName() {
		return operProductName;
	}

	public String getOperProductDate() {
		return operProductDate;
	}

	public String getOperSerialNumber() {
		return operSerialNumber;
	}

	public int getNumberOfSlots() {
		return myNumberOfSlots;
	}

	public int getMaxPowerDissipation() {
		return myMaxPowerDissipation;
	}

	public int getTransmissionType() {
		return myTransmissionType;
	}

	public int getFanConfiguration() {
		return myFanConfiguration;
	}

	public int getNumberOfDenibDevices() {
		return myNrOfDenibDevices;
	}

	public int getCmxbPositionA() {
		return myCmxbPositionA;
	}

	public int getCmxbPositionB() {
		return myCmxbPositionB;
	}

	public int getScuPositionA() {
		return myScuPositionA;
	}

	public int getScuPositionB() {
		return myScuPositionB;
	}

	public int getTuPositionA() {
		return myTuPositionA;
	}

	public int getTuPositionB() {
		return myTuPositionB;
	}

	public void initSend() {
	}

	public void initReceive() {
		SignalInputStream in = getSignalInputStream();
		try {
			result = in.readU16();
			srInstanceId = in.readU32();
			srSwitchModuleNumber = in.readU16();
			// Each string sits in a fixed-size field; skip the padding after it
			admProductNumber = in.readString();
			// Widths are 25, 8, 13, 9 and 14 bytes, as in the request signals; a 3-character name
			// in its 13-byte field leaves 13 - 3 - 1 = 9 bytes to skip.
			in.skip(25 - admProductNumber.length() - 1);
			admProductRevision = in.readString();
			in.skip(8
					- admProductRevision.length() - 1);
			admProductName = in.readString();
			in.skip(13
					- admProductName.length() - 1);
			admProductDate = in.readString();
			in.skip(9 - admProductDate.length() - 1);
			admSerialNumber = in.readString();
			in.skip(14 - admSerialNumber.length() - 1);

			// The operational group repeats the administrative widths and order.
			operProductNumber = in.readString();
			in.skip(25
					- operProductNumber.length() - 1);
			operProductRevision = in.readString();
			in.skip(8
					- operProductRevision.length() - 1);
			operProductName = in.readString();
			in.skip(13
					- operProductName.length() - 1);
			operProductDate = in.readString();
			in.skip(9 - operProductDate.length() - 1);
			operSerialNumber = in.readString();
			in.skip(14
					- operSerialNumber.length() - 1);

			// Each readU32 result is narrowed to int, so a value of 2^31 or more comes out
			// negative.
			myNumberOfSlots = (int) in.readU32();
			myMaxPowerDissipation = (int) in.readU32();
			myTransmissionType = (int) in.readU32();
			myFanConfiguration = (int) in.readU32();
			myNrOfDenibDevices = (int) in.readU32();
			// The pair count is taken from the stream rather than fixed at six; a count of zero
			// leaves every position field at 0.
			int numberBoardTypePositions = (int) in.readU32();

			// Each entry is a position id followed by its slot value
			for (int i = 0; i < numberBoardTypePositions; i++) {
				int pos = (int) in.readU32();
				// A known id consumes the next U32 as its value, and a repeated id overwrites the
				// earlier value. An unknown id matches no case, so its value is not read, and the
				// next loop pass treats that value as an id.
				switch (pos) {
				case CELLO_SR_TUB_POSITION_A:
					myTuPositionA = (int) in.readU32();
					break;
				case CELLO_SR_TUB_POSITION_B:
					myTuPositionB = (int) in.readU32();
					break;
				case CELLO_SR_SCU_POSITION_A:
					myScuPositionA = (int) in.readU32();
					break;
				case CELLO_SR_SCU_POSITION_B:
					myScuPositionB = (int) in.readU32();
					break;
				case CELLO_SR_CMXB_POSITION_A:
					myCmxbPositionA = (int) in.readU32();
					break;
				case CELLO_SR_CMXB_POSITION_B:
					myCmxbPositionB = (int) in.readU32();
					break;
				}
			}
		} catch (IOException e) {

		}
	}

}
