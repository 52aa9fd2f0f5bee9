/*
 * Builds an outgoing OSE signal that updates the attributes of an existing subrack, identified by
 * a transaction id and an instance id. The constructor copies product strings and configuration
 * numbers from a SubrackProdTypeBuildIF, calling each getter with null. The slot count instead
 * comes from the slots argument when that is not null. initSend writes a header, five zero-padded
 * fixed-width strings, five U32 values, and six position id/value pairs preceded by their count.
 * An IOException while writing is caught and dropped, a MoAccessException from a getter leaves the
 * constructor, and initReceive does nothing.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.equipment.SubrackProdTypeBuildIF;
import se.elnolia.cello.moframework.MoAccessException;

public class OsaSr2SetAttributesReq extends UnlinkedSignal {

	private long txId;
	private long srInstanceId;
	private String productNo;
	private String productRevision;
	private String productName;
	private String productDate;
	private String serialNo;

	private int numberOfSlots;
	private int maxPowerDissipation;

	private int transmissionType;
	private int cmxbPositionA;
	private int cmxbPositionB;
	private int scuPositionA;
	private int scuPositionB;
	private int tuPositionA;
	private int tuPositionB;
	private int fanConfiguration;
	private int nrOfDenibDevices;

	private int NUMBER_BOARD_TYPE_POSITIONS = 6;
	private int CELLO_SR_TUB_POSITION_A = 1;
	private int CELLO_SR_TUB_POSITION_B = 2;
	private int CELLO_SR_SCU_POSITION_A = 3;
	private int CELLO_SR_SCU_POSITION_B = 4;
	private int CELLO_SR_CMXB_POSITION_A = 5;
	private int CELLO_SR_CMXB_POSITION_B = 6;

	public final static int SIGNO = 0x00010B31;

	public int getSignalNumber() {
		return SIGNO;
	}

	public OsaSr2SetAttributesReq(long aTxId, long anInstance,
			SubrackProdTypeBuildIF prodTypBuilding, Integer slots,
			int nrOfDenibDevices1) throws MoAccessException {

		super(SIGNO);
		srInstanceId = anInstance;
		txId = aTxId;
		productNo = prodTypBuilding.getProductNumber(null);
		productRevision = prodTypBuilding.getProductRevision(null);
		productName = prodTypBuilding.getProductName(null);
		productDate = prodTypBuilding.getProductDate(null);
		serialNo = prodTypBuilding.getProductInfo(null);
		// A caller-supplied count overrides the product default: slots = 12 gives numberOfSlots
		// 12, while null falls back to getDefNumberOfSlots.
		if (null == slots) {
			numberOfSlots = prodTypBuilding.getDefNumberOfSlots(null);
		} else {
			numberOfSlots = slots;
		}

		maxPowerDissipation = prodTypBuilding.getMaxPowerDissipation(null);
		fanConfiguration = prodTypBuilding.getFanConfiguration(null);
		nrOfDenibDevices = nrOfDenibDevices1;
		transmissionType = prodTypBuilding.getTransmissionType(null);
		cmxbPositionA = prodTypBuilding.getCmxbPositionA(null);
		cmxbPositionB = prodTypBuilding.getCmxbPositionB(null);
		scuPositionA = prodTypBuilding.getScuPositionA(null);
		scuPositionB = prodTypBuilding.getScuPositionB(null);
		tuPositionA = prodTypBuilding.getTubPositionA(null);
		tuPositionB = prodTypBuilding.getTubPositionB(null);
	}

	public void initReceive() {
	}

	public void initSend() {
		SignalOutputStream out = getSignalOutputStream();

		try {
			out.writeU32(txId);
			// Where the create request sends a U16 switch module number, this sends the U32
			// instance id.
			out.writeU32(srInstanceId);
			// Each string is zero-padded to its fixed field size
			out.writeString(productNo);
			// Padding is zero bytes from the fresh int array; a 6-character revision in its 8-byte
			// field gets 8 - 6 - 1 = 1. A string as long as its field gives a negative array size
			// and an uncaught NegativeArraySizeException.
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

			out.writeU32(numberOfSlots);

			out.writeU32(maxPowerDissipation);
			// Fan configuration and device count come before transmission type here, unlike the
			// create request, so this order is part of this signal's own layout.
			out.writeU32(fanConfiguration);
			out.writeU32(nrOfDenibDevices);
			out.writeU32(transmissionType);

			// The count must equal the six pairs written below; each id is written before its
			// position value.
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
