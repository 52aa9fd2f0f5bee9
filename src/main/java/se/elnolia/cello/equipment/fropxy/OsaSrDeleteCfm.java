/*
 * Delete confirmation signal: a FroRsp for number 0x10204 with second argument zero.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaSrDeleteCfm extends FroRsp {

   public OsaSrDeleteCfm() {
      super(0x10204, 0);
   }

}
