/*
 * Public Fan MO contract: it joins ManagedObject with the Fan model interface, names the
 * product-data attributes and adds two program actions.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.Fan;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface FanMo extends ManagedObject, Fan {

    /**
     * Attribute names for the fan's product data.
     */
    public static final String PRODUCTION_DATE = "productionDate";
    public static final String PRODUCT_REVISION = "productRevision";
    public static final String PRODUCT_NAME = "productName";
    public static final String PRODUCT_NUMBER = "productNumber";
    public static final String SERIAL_NUMBER = "serialNumber";
    
    public void actionReconfigureProgramPrepare(Coordinator coordinator) throws MoAccessException;        
    public void actionRemoveDisabledPrograms(Coordinator coordinator) throws MoAccessException;
}
