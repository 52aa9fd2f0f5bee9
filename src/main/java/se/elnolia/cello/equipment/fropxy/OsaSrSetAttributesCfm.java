/*
 * Set-attributes confirmation: a FroRsp for signal number 0x1048A and zero.
 */
package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.common.fropxy.FroRsp;

public class OsaSrSetAttributesCfm extends FroRsp {

   public OsaSrSetAttributesCfm() {
      super(0x1048A, 0); 
   }
}
