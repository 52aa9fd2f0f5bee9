/*
 * Fault-ceased indication signal that gives FroFaultCeasedInd the number 0x104E3.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultCeasedInd;

public class OsaSrFaultCeasedInd extends FroFaultCeasedInd {

   public OsaSrFaultCeasedInd() {
      super(0X104E3);
   }
}
