/*
 * Create confirmation signal, built as a FroRsp with number 0x101FC and zero.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaSrCreateCfm extends FroRsp {

   public OsaSrCreateCfm() {
      super(0x101FC, 0);
   }
}
