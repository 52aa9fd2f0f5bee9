/*
 * Holds an array of ProgramInstance objects built from structs and writes them one after another
 * to a FRO signal stream. The constructor validates every struct through ProgramInstance. It also
 * requires that the instance ids across the array are either all zero or all non-zero. A null
 * struct array gives an empty collection, as does the default constructor, and writeToFRO then
 * writes nothing.
 */
package se.elnolia.cello.equipment;

import enea.ose.io.SignalOutputStream;

import java.io.IOException;

import se.elnolia.cello.mao.OperationNotAllowedException;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;

public class ProgramInstances {
  private ProgramInstance[] programInstanceArr;

  public ProgramInstances(Struct[] parProgramInstanceStructArr) throws MoAccessException {
    int programInstanceArrLength = 0;
    if (parProgramInstanceStructArr != null) {
      programInstanceArrLength = parProgramInstanceStructArr.length;
    }
    programInstanceArr = new ProgramInstance[programInstanceArrLength];
    boolean containsZeroInstanceId = false;
    boolean containsNonZeroInstanceId = false;
    for (int i = 0; i < programInstanceArrLength; i++) {
      programInstanceArr[i] = new ProgramInstance(parProgramInstanceStructArr[i]);
      // Classifies each element by whether its instanceId is 0. With ids 0 and 0 the loop passes,
      // but with ids 0 and 5 the second element sets both flags and throws.
      if ((((Integer) (parProgramInstanceStructArr[i])
          .getValue(ProgramMo.INSTANCEID)).intValue() == 0)) {
        containsZeroInstanceId = true;
      } else {
        containsNonZeroInstanceId = true;
      }
      // Zero and non-zero instance ids must not be mixed
      if (containsZeroInstanceId && containsNonZeroInstanceId) {
        throw new OperationNotAllowedException(
            "Instance Id can't be set to both zero and non-zero within the "
                + "same distribution",
            ProgramMo.TYPE_NAME);
      }
    }
  }

  /**
   * Set the defaults
   */
  public ProgramInstances() throws MoAccessException {
    programInstanceArr = new ProgramInstance[0];
  }

  public void writeToFRO(SignalOutputStream writeStream) throws IOException {
    for (int i = 0; i < programInstanceArr.length; i++) {
      (programInstanceArr[i]).writeToFRO(writeStream);
    }
  }

  /**
   * Return the size of the program instances
   */
  public int size() {
    return programInstanceArr.length;
  }

}
