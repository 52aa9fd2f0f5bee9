package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaSlotCreateReq extends UnlinkedSignal {

	/**
	 * Client reference.
	 */
	private long clientRef;

	/**
	 * Transaction id.
	 */
	private long txId;

	/**
	 * Instance id for the guarding subrack.
	 */
	private long srInstanceId;

	/**
	 * Slot number.
	 */
	private int slotNo;

	private static final int SIGNO = 66035;

	/** {@inheritDoc} */
	public int getSignalNumber() {
		return SIGNO;
	}

	/**
	 * This class is used to send signal OsaSlotCreateReq.
	 * 
	 * @param clientRef
	 *            The client reference.
	 * @param txId
	 *            The transaction id.
	 * @param srInstanceId
	 *            The instance id for the subrack
	 * @param slotNo
	 *            The slot number.
	 */
	public OsaSlotCreateReq(long clientRef, long txId, long srInstanceId, int slotNo) {
		super(SIGNO);
		this.clientRef = clientRef;
		this.txId = txId;
		this.srInstanceId = srInstanceId;
		this.slotNo = slotNo;
	}

	/** {@inheritDoc} */
	public void initReceive() {
	}

	/**
	 * Prepare the OsaSlotCreateReq Signal to be sent.
	 */
	public void initSend() {
		// Layout is three U32 values then one U16, and the receiver must expect exactly this
		// order.
		SignalOutputStream os = getSignalOutputStream();

		try {
			// Each long is written as 32 bits, so only its low 32 bits are meaningful on the wire.
			os.writeU32(clientRef);
			os.writeU32(txId);
			os.writeU32(srInstanceId);
			// slotNo goes out as 16 bits, so values above 65535 do not fit the field.
			os.writeU16(slotNo);

			os.flush();
		} catch (IOException e) {
		}
	}

}
