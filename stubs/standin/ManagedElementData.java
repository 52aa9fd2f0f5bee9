/* Plain stand-in for the ManagedElementData MO (owned by the platform): node-wide settings, here
   autoConfigurationAllowed (whether inserted boards are configured automatically). */
package standin;

import se.elnolia.cello.managedelement.ManagedElementDataMo;
import se.elnolia.cello.managedelement.suaccess.ManagedElementDataMoSU_Access;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Holds one boolean attribute, autoConfigurationAllowed, read through boolValue; the SU-access
 * getter returns the same value by delegating to the plain getter.
 */
public class ManagedElementData extends ForeignMo implements ManagedElementDataMo, ManagedElementDataMoSU_Access {

    private static final Spec[] SPECS = {bool("autoConfigurationAllowed", false)};

    ManagedElementData(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "ManagedElementData", name, attrs, c);
    }

    ManagedElementData(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }

    public boolean getAutoConfigurationAllowed(Coordinator c) throws MoAccessException {
        return boolValue("autoConfigurationAllowed", c);
    }

    public boolean getAutoConfigurationAllowedForSU(Coordinator c) throws MoAccessException {
        return getAutoConfigurationAllowed(c);
    }
}
