/*
 * Decodes a subrack attributes response signal, number 68406, from its incoming byte stream into
 * fields that the getters expose. initReceive reads in one fixed order: a 16-bit result, a 32-bit
 * instance id, a 16-bit switch module number, ten strings each padded to a fixed width, ten 32-bit
 * hardware values and then a counted list of tagged position entries. After each string it skips
 * that field's padding, and checkSkippedBytes logs when the skipped count differs from the
 * request. The getters return whatever initReceive stored, so they only hold decoded data after it
 * has run.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

import se.elnolia.cello.support.debug.MessageLog;

public class OsaSr3GetAttributesRsp extends UnlinkedSignal {

   /**
    * Signal number passed to the superclass constructor and returned by getSignalNumber, so the
    * two agree.
    */
   public final static int SIGNO = 68406;

   public int getSignalNumber() {
      return SIGNO;
   }

   public OsaSr3GetAttributesRsp() {
      super(SIGNO);
   }

   /**
    * These hold the last decoded signal; any field not reached before a read failure keeps its
    * default, zero or null.
    */
   private int result;
   private long srInstanceId;
   private int srSwitchModuleNumber;
   private String admProductNumber;
   private String admProductRevision;
   private String admProductName;
   private String admProductDate;
   private String admSerialNumber;

   /**
    * Filled from unsigned 32-bit reads cast to int, so a wire value above Integer.MAX_VALUE shows
    * up negative.
    */
   private int myNumberOfSlots;
   private int myMaxPowerDissipation;
   private int myTransmissionType;
   private int myFanConfiguration;
   private int myNrOfDenibDevices;
   private int myCurrentLeft;
   private int myCurrentRight;
   private int myDistributedPower;
   private int myVoltageLeft;
   private int myVoltageRight;

   /**
    * Set only by matching tags in the position list; a position absent from the list stays zero.
    */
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
    * Tags of the position list entries read in initReceive; each selects which position field
    * receives the 32-bit value that follows it.
    */
   private static final int CELLO_SR_TUB_POSITION_A = 1;
   private static final int CELLO_SR_TUB_POSITION_B = 2;
   private static final int CELLO_SR_SCU_POSITION_A = 3;
   private static final int CELLO_SR_SCU_POSITION_B = 4;
   private static final int CELLO_SR_CMXB_POSITION_A = 5;
   private static final int CELLO_SR_CMXB_POSITION_B = 6;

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

   public int getCurrentLeft() {
      return myCurrentLeft;
   }

   public int getCurrentRight() {
      return myCurrentRight;
   }

   public int getDistributedPower() {
      return myDistributedPower;
   }

   public int getVoltageLeft() {
      return myVoltageLeft;
   }

   public int getVoltageRight() {
      return myVoltageRight;
   }

   /**
    * Field order and widths must match the sender's layout exactly: every read advances the same
    * stream with no per-field markers, so one wrong width shifts every field after it.
    */
   public void initReceive() {
      SignalInputStream sis = getSignalInputStream();
      try {
         result = sis.readU16();
         srInstanceId = sis.readU32();
         srSwitchModuleNumber = sis.readU16();
         admProductNumber = sis.readString();
         // Moves past the rest of the 25-byte field. For a product number "ABC" of length 3 it
         // skips 25 - 3 - 1 = 21 bytes, so the string, one extra byte and the skip add up to 25.
         // The adm and oper groups both use widths 25, 8, 13, 9 and 14 in the same order.
         checkSkippedBytes(sis.skip(25 - admProductNumber.length() - 1), 25 - admProductNumber.length() - 1);
         admProductRevision = sis.readString();
         checkSkippedBytes(sis.skip(8 - admProductRevision.length() - 1), 8 - admProductRevision.length() - 1);
         admProductName = sis.readString();
         checkSkippedBytes(sis.skip(13 - admProductName.length() - 1), 13 - admProductName.length() - 1);
         admProductDate = sis.readString();
         checkSkippedBytes(sis.skip(9 - admProductDate.length() - 1), 9 - admProductDate.length() - 1);
         admSerialNumber = sis.readString();
         checkSkippedBytes(sis.skip(14 - admSerialNumber.length() - 1), 14 - admSerialNumber.length() - 1);
         operProductNumber = sis.readString();
         checkSkippedBytes(sis.skip(25 - operProductNumber.length() - 1), 25 - operProductNumber.length() - 1);
         operProductRevision = sis.readString();
         checkSkippedBytes(sis.skip(8 - operProductRevision.length() - 1), 8 - operProductRevision.length() - 1);
         operProductName = sis.readString();
         checkSkippedBytes(sis.skip(13 - operProductName.length() - 1), 13 - operProductName.length() - 1);
         operProductDate = sis.readString();
         checkSkippedBytes(sis.skip(9 - operProductDate.length() - 1), 9 - operProductDate.length() - 1);
         operSerialNumber = sis.readString();
         checkSkippedBytes(sis.skip(14 - operSerialNumber.length() - 1), 14 - operSerialNumber.length() - 1);
         myNumberOfSlots = (int) sis.readU32();
         myMaxPowerDissipation = (int) sis.readU32();
         myTransmissionType = (int) sis.readU32();
         myFanConfiguration = (int) sis.readU32();
         myNrOfDenibDevices = (int) sis.readU32();
         myCurrentLeft = (int) sis.readU32();
         myCurrentRight = (int) sis.readU32();
         myDistributedPower = (int) sis.readU32();
         myVoltageLeft = (int) sis.readU32();
         myVoltageRight = (int) sis.readU32();

         // Count of tag and value pairs that follow; zero leaves all six position fields at zero.
         int noOfPositions = (int) sis.readU32();

         for (int i = 0; i < noOfPositions; ++i) {
            // Each entry is a 32-bit tag read here, then a 32-bit value for a known tag; a
            // repeated tag overwrites the earlier value.
            switch ((int) sis.readU32()) {
            case CELLO_SR_TUB_POSITION_A:
               myTuPositionA = (int) sis.readU32();
               break;
            case CELLO_SR_TUB_POSITION_B:
               myTuPositionB = (int) sis.readU32();
               break;
            case CELLO_SR_SCU_POSITION_A:
               myScuPositionA = (int) sis.readU32();
               break;
            case CELLO_SR_SCU_POSITION_B:
               myScuPositionB = (int) sis.readU32();
               break;
            case CELLO_SR_CMXB_POSITION_A:
               myCmxbPositionA = (int) sis.readU32();
               break;
            case CELLO_SR_CMXB_POSITION_B:
               myCmxbPositionB = (int) sis.readU32();
               break;
            default:
               break;
            }
         }

      } catch (IOException e) {
      }
   }

   /**
    * Reports a skip mismatch through the error trace but does not stop decoding, so later fields
    * are still read from wherever the stream now stands.
    */
   private void checkSkippedBytes(long numberOfSkippedBytes, long expectedNumber) {
      if (numberOfSkippedBytes != expectedNumber) {
         MessageLog.traceError(this.getClass(), "An error occured when skipping over bytes !");
      }
   }

   /**
    * Writes nothing; this class gives no encoding of its own fields for sending.
    */
   public void initSend() {
   }
}
