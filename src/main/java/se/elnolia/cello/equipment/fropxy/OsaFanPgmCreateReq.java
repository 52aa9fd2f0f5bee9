/*
 * Outgoing request with signal number OSA_FAN_PGM_CREATE_REQ. The constructor stores the
 * transaction id, PIU instance id, product number, revision and load path. initSend later writes
 * them in that order, adding zero fill after the product number and revision; the load path gets
 * none.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalOutputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaFanPgmCreateReq extends UnlinkedSignal {

  // Parameters
  private long txId; // 4 bytes
  private long piuInstanceId; // 4 bytes
  private String productNumber; // EquipmentConst.CELLO_MAX_PRODUCT_NUMBER_LEN
  private String productRevision; // EquipmentConst.CELLO_MAX_PRODUCT_REVISION_LEN
  private String loadPath;

  private static final int SIGNO = EquipmentSigNo.OSA_FAN_PGM_CREATE_REQ;

  public int getSignalNumber() {
    return SIGNO;
  }

  public OsaFanPgmCreateReq(long txId, long piuInstanceId, String productNumber,
      String productRevision, String loadPath) {
    super(SIGNO);

    this.txId = txId;
    this.piuInstanceId = piuInstanceId;
    this.productNumber = productNumber;
    this.productRevision = productRevision;
    this.loadPath = loadPath;
  }

  public void initReceive() {
  }

  /**
   * Writes the signal fields to the output stream, padding the product fields to their fixed lengths.
   */
  public void initSend() {
    SignalOutputStream signalOutputStream = getSignalOutputStream();
    try {
      signalOutputStream.writeU32(txId);
      signalOutputStream.writeU32(piuInstanceId);
      signalOutputStream.writeString(productNumber);
      // The fill count is the limit minus the string length minus one, so a 10-character product
      // number gets 25 - 10 - 1 = 14 zeros. A product number over 24 characters, or a revision
      // over 7, makes the size negative and throws NegativeArraySizeException, which the
      // IOException handler does not catch.
      signalOutputStream.writeU8Array(new int[EquipmentConst.CELLO_MAX_PRODUCT_NUMBER_LEN
          - productNumber.length() - 1]);
      signalOutputStream.writeString(productRevision);
      signalOutputStream.writeU8Array(new int[EquipmentConst.CELLO_MAX_PRODUCT_REVISION_LEN
          - productRevision.length() - 1]);
      signalOutputStream.writeString(loadPath);
      signalOutputStream.flush();
    } catch (IOException ioe) {
    }
  }
}
