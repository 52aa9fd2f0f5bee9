/* Plain stand-in for the node's ManagedElement MO (owned by the platform): the root of the MO tree;
   isIDL1_IDL2 tells whether the node is of that type. */
package standin;

import se.elnolia.cello.managedelement.ManagedElementMo;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class ManagedElement extends ForeignMo implements ManagedElementMo {

    private static final Spec[] SPECS = {bool("isIDL1_IDL2", false)};

    ManagedElement(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "ManagedElement", name, attrs, c);
    }

    ManagedElement(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }

    public boolean isIDL1_IDL2(Coordinator c) throws MoAccessException {
        return boolValue("isIDL1_IDL2", c);
    }
}
