/* Stand-in for the platform's SubrackProdTypeReadProxyInterface: reads subrack product-type data; null means no value. */
package se.elnolia.cello.sudom.extif.eq.suaccess.sudom;

import se.elnolia.cello.moframework.ManagedObject;

public interface SubrackProdTypeReadProxyInterface {

    Integer getMaxPowerDissipation(ManagedObject mo);

    Integer getDefNumberOfSlots(ManagedObject mo);

    Integer getFanConfigurationAsInteger(ManagedObject mo);

    Integer getTransmissionTypeAsInteger(ManagedObject mo);

    Integer getCmxbPositionA(ManagedObject mo);

    Integer getCmxbPositionB(ManagedObject mo);

    Integer getScuPositionA(ManagedObject mo);

    Integer getScuPositionB(ManagedObject mo);

    Integer getTuPositionA(ManagedObject mo);

    Integer getTuPositionB(ManagedObject mo);

    ProductDataInterface getProductData(ManagedObject mo);
}
