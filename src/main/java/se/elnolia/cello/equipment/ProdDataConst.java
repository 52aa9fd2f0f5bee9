/*
 * Minimum and maximum string lengths for product data fields, plus the inherited wildcard. Product
 * info and production date may be empty, while name, number and revision need at least one
 * character.
 */
package se.elnolia.cello.equipment;

public interface ProdDataConst extends ProdDataWildcard {

  public final static int PRODUCT_INFO_MIN_LENGTH = 0;

  public final static int PRODUCT_INFO_MAX_LENGTH = 13;

  public final static int PRODUCTION_DATE_MIN_LENGTH = 0;

  public final static int PRODUCTION_DATE_MAX_LENGTH = 8;

  public final static int PRODUCT_NAME_MIN_LENGTH = 1;

  public final static int PRODUCT_NAME_MAX_LENGTH = 12;

  public final static int PRODUCT_NUMBER_MIN_LENGTH = 1;

  public final static int PRODUCT_NUMBER_MAX_LENGTH = 24;

  public final static int PRODUCT_REVISION_MIN_LENGTH = 1;

  public final static int PRODUCT_REVISION_MAX_LENGTH = 7;

}
