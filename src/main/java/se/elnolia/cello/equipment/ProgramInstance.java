/*
 * Validates one program-instance struct and moves it to and from a FRO signal stream. The struct
 * constructor copies each field named in ProgramMoProgramInstanceInterface.allFields into
 * allValues, in that order. Absent fields default to 0, and non-Integer or negative values are
 * rejected. writeToFRO sends the stored values as unsigned 32-bit words. readFromFRO reads three
 * such words back and rebuilds a struct through createStruct.
 */
package se.elnolia.cello.equipment;

import enea.ose.io.SignalInputStream;
import enea.ose.io.SignalOutputStream;

import java.io.IOException;

import se.elnolia.cello.equipment.sutest.ProgramMoProgramInstanceInterface;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.NotHandledAttributeTypeException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.moframework.WrongAttributeTypeException;

public class ProgramInstance {
  private Integer[] allValues = new Integer[3];

  public ProgramInstance() throws MoAccessException {
  }

  public ProgramInstance(Struct programInstance) throws MoAccessException {
    checkAndCollectStructMember(programInstance);
  }

  /**
  * Should contain the same types, and the identical order, as created by createStruct()
  */
  public void writeToFRO(SignalOutputStream writeStream) throws IOException {
    // Writes every slot of allValues, so the word count is set by the array size and not by how
    // many members the passed struct had.
    for (int i = 0; i < allValues.length; i++) {
      writeStream.writeU32(allValues[i].intValue());
    }
  }

  /**
  * Should contain the same types, and the identical order, as created by createStruct()
  */
  public static Struct readFromFRO(SignalInputStream readStream) throws IOException {
    // Reads instance id, heap size and pool size in that order; the int casts keep the low 32
    // bits, so a word above Integer.MAX_VALUE turns negative.
    long instanceId = readStream.readU32();
    long heapSize = readStream.readU32();
    long poolSize = readStream.readU32();

    Object[] field = new Object[] {new Integer((int) instanceId), new Integer((int) heapSize),
        new Integer((int) poolSize)};
    return ProgramInstance.createStruct(field);
  }

  public static Struct createStruct(Object[] field) {
    return new StructImpl(ProgramMoProgramInstanceInterface.allFields, field);
  }

  private void checkAndCollectStructMember(Struct structFromMao)
      throws NotHandledAttributeTypeException,
      se.elnolia.cello.moframework.NoSuchFieldException, WrongAttributeTypeException,
      ValueOutOfRangeException, MoNotFoundException {

    //check input-values
    if (ProgramMoProgramInstanceInterface.allFields.length < structFromMao.size()) {
      // A struct with more members than the known field list is rejected up front; fewer members
      // are allowed, and missing ones become 0 below.
      throw new ValueOutOfRangeException(ProgramMo.PROGRAMINSTANCES,
          ProgramMo.TYPE_NAME);
    }

    for (int i = 0; i < ProgramMoProgramInstanceInterface.allFields.length; i++) {
      String value = ProgramMoProgramInstanceInterface.allFields[i];
      String attributeName = ProgramMo.PROGRAMINSTANCES + "::" + value;

      Object inputValue = structFromMao.getValue(value);
      // A null member, for example an unset heapSize, is stored as 0 rather than rejected.
      if (null == inputValue) {
        allValues[i] = new Integer(0); // Default value
      } else {
        if (!(inputValue instanceof Integer)) {
          throw new WrongAttributeTypeException(attributeName, ProgramMo.TYPE_NAME);
        }
        // Zero is accepted; only negative values such as -1 are out of range.
        if (((Integer) inputValue).intValue() < 0) {
          throw new ValueOutOfRangeException(attributeName, ProgramMo.TYPE_NAME);
        }
        allValues[i] = ((Integer) inputValue); // Set the value
      }
    }
  }
}
