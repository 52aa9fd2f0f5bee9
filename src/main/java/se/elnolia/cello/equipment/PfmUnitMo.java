/*
 * Combines the managed object and PfmUnit interfaces and adds two shared constants, an integer
 * code and an attribute name.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.PfmUnit;
import se.elnolia.cello.moframework.ManagedObject;

public interface PfmUnitMo extends ManagedObject, PfmUnit
{
    public static final int PFM_INVALID_ADM_STATE = 11;
    public static final String ADMINISTRATIVE_PRODUCT_DATA = "administrativeProductData";
}
