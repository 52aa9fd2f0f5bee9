/*
 * Lock indication signal, handing FroLockInd the signal number 0x10758.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroLockInd;

public class OsaXpAutoLockInd extends FroLockInd {

   public OsaXpAutoLockInd() {
      super(0X10758); 
   }

}
