/*
 * Fixed length limits for product, serial, function id and program loader data. OsaFanPgmCreateReq
 * sizes the zero fill after its product number and revision from the first two limits.
 */
package se.elnolia.cello.equipment.fropxy;

public class EquipmentConst {

  public static final int CELLO_MAX_PRODUCT_NUMBER_LEN = 25;
  public static final int CELLO_MAX_PRODUCT_REVISION_LEN = 8;
  public static final int CELLO_MAX_PRODUCT_NAME_LEN = 13;

  public static final int CELLO_MAX_PRODUCT_DATE_LEN = 9;
  public static final int CELLO_MAX_SERIAL_NUMBER_LEN = 14;

  public static final int CELLO_MAX_FUNCID = 41;

  public static final int OSA_PGM_LOAD_PATH_MAX_LEN        = 101;
  public static final int OSA_PGM_DEVICE_LOADER_NAME_MAX_LEN  = 81;
  public static final int OSA_PGM_DEVICE_LOADER_INFO_MAX_LEN  = 256;
}
