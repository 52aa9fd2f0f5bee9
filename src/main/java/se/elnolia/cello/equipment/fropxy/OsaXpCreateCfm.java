/*
 * Create confirmation signal: a FroRsp for number 0x10513 with zero.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaXpCreateCfm extends FroRsp {

   public OsaXpCreateCfm() {
      super(0X10513, 0);
   }

}
