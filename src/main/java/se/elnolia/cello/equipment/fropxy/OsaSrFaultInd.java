/*
 * Fault indication signal that gives FroFaultInd2 the signal number 0x104E2.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroFaultInd2;

public class OsaSrFaultInd extends FroFaultInd2 {

   public OsaSrFaultInd() {
      super(0X104E2);
   }
}
