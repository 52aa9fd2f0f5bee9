/*
 * Builds an outgoing OSE signal that requests creation of a subrack. The constructor gathers
 * product strings and configuration numbers from a SubrackProdTypeBuildIF, calling each getter
 * with null, together with the transaction id, switch module number and device count given by the
 * caller. A MoAccessException from any getter propagates out of the constructor. initSend writes
 * those fields in a fixed order: header, five zero-padded strings, five U32 values, then a count
 * and six position id/value pairs. An IOException while writing is caught and dropped, and
 * initReceive does nothing.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.equipment.SubrackProdTypeBuildIF;
import se.elnolia.cello.moframework.MoAccessException;

public class OsaSr2CreateReq extends UnlinkedSignal {

	private long txId;
	private int srSwitchModuleNo;
	private String productNo;
	private String productRevision;
	private String productName;
	private String productDate;
	private String serialNo;

	private int numberOfSlots;
	private int maxPowerDissipation;

	private int transmissionType;
	private int fanConfiguration;
	private int nrOfDenibDevices;

	private int cmxbPositionA;
	private int cmxbPositionB;
	private int scuPositionA;
	private int scuPositionB;
	private int tuPositionA;
	private int tuPositionB;

	/**
	 * This count is written before the pairs and must match the six id/value pairs initSend
	 * writes, since a receiver such as OsaSr2GetAttributesRsp loops that many times. The ids 1 to
	 * 6 tag which board position each value belongs to.
	 */
	private int NUMBER_BOARD_TYPE_POSITIONS = 6;
	private int CELLO_SR_TUB_POSITION_A = 1;
	private int CELLO_SR_TUB_POSITION_B = 2;
	private int CELLO_SR_SCU_POSITION_A = 3;
	private int CELLO_SR_SCU_POSITION_B = 4;
	private int CELLO_SR_CMXB_POSITION_A = 5;
	private int CELLO_SR_CMXB_POSITION_B = 6;

	public final static int SIGNO = 0x00010B32;

	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaSr2CreateReq(long aTxId, int aSrSwitchModuleNo,
			SubrackProdTypeBuildIF prodTypBuilding, int nrOfDenibDevices1)
			throws MoAccessException {

		super(SIGNO);
		txId = aTxId;
		srSwitchModuleNo = aSrSwitchModuleNo;
		productNo = prodTypBuilding.getProductNumber(null);
		productRevision = prodTypBuilding.getProductRevision(null);
		productName = prodTypBuilding.getProductName(null);
		productDate = prodTypBuilding.getProductDate(null);
		// The serial number field is filled from getProductInfo.
		serialNo = prodTypBuilding.getProductInfo(null);

		numberOfSlots = prodTypBuilding.getDefNumberOfSlots(null);
		maxPowerDissipation = prodTypBuilding.getMaxPowerDissipation(null);

		transmissionType = prodTypBuilding.getTransmissionType(null);
		fanConfiguration = prodTypBuilding.getFanConfiguration(null);
		cmxbPositionA = prodTypBuilding.getCmxbPositionA(null);
		cmxbPositionB = prodTypBuilding.getCmxbPositionB(null);
		scuPositionA = prodTypBuilding.getScuPositionA(null);
		scuPositionB = prodTypBuilding.getScuPositionB(null);
		tuPositionA = prodTypBuilding.getTubPositionA(null);
		tuPositionB = prodTypBuilding.getTubPositionB(null);

		nrOfDenibDevices = nrOfDenibDevices1;

	}

	public void initReceive() {
	}

	public void initSend() {
		SignalOutputStream out = getSignalOutputStream();

		try {
			out.writeU32(txId);
			// Only the switch module number goes out as a U16; every later number is a U32.
			out.writeU16(srSwitchModuleNo);

			// Each string is zero-padded to its fixed field size
			out.writeString(productNo);
			// Java zero-fills a new int array, so the padding bytes are zero; for a 10-character
			// product number this writes 25 - 10 - 1 = 14 of them. Each string must be shorter
			// than its field, or the size is negative and NegativeArraySizeException is thrown,
			// which the IOException handler does not catch.
			int[] fillBuffer = new int[25
					- productNo.length() - 1];
			out.writeU8Array(fillBuffer);
			out.writeString(productRevision);
			fillBuffer = new int[8
					- productRevision.length() - 1];
			out.writeU8Array(fillBuffer);
			out.writeString(productName);
			fillBuffer = new int[13
					- productName.length() - 1];
			out.writeU8Array(fillBuffer);
			out.writeString(productDate);
			fillBuffer = new int[9
					- productDate.length() - 1];
			out.writeU8Array(fillBuffer);
			out.writeString(serialNo);
			fillBuffer = new int[14
					- serialNo.length() - 1];
			out.writeU8Array(fillBuffer);

			out.writeU32(numberOfSlots); // standard nr of slots

			out.writeU32(maxPowerDissipation);
			// Transmission type comes before fan configuration and device count here, the order in
			// which OsaSr2GetAttributesRsp reads them.
			out.writeU32(transmissionType);
			out.writeU32(fanConfiguration);
			out.writeU32(nrOfDenibDevices);

			// Each id is written before its value so the reader can assign every pair by id rather
			// than by its place in the list.
			out.writeU32(NUMBER_BOARD_TYPE_POSITIONS);
			out.writeU32(CELLO_SR_TUB_POSITION_A);
			out.writeU32(tuPositionA);

			out.writeU32(CELLO_SR_TUB_POSITION_B);
			out.writeU32(tuPositionB);

			out.writeU32(CELLO_SR_SCU_POSITION_A);
			out.writeU32(scuPositionA);

			out.writeU32(CELLO_SR_SCU_POSITION_B);
			out.writeU32(scuPositionB);

			out.writeU32(CELLO_SR_CMXB_POSITION_A);
			out.writeU32(cmxbPositionA);

			out.writeU32(CELLO_SR_CMXB_POSITION_B);
			out.writeU32(cmxbPositionB);

			out.flush();
		} catch (IOException e) {

		}

	}

}
