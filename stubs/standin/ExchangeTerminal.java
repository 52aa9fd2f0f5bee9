/* Plain stand-in for an ExchangeTerminal MO (owned by the transport subsystem) under a Cbu or
   PlugInUnit: its operationalState and availabilityStatus as given; the Cbu deletes it with itself. */
package standin;

import se.elnolia.cello.equipment.ExchangeTerminalMarker;
import se.elnolia.cello.mao.Removable;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class ExchangeTerminal extends ForeignMo implements ExchangeTerminalMarker, Removable {

    private static final Spec[] SPECS = {integer("operationalState", 0), integer("availabilityStatus", 0)};

    ExchangeTerminal(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "ExchangeTerminal", name, attrs, c);
    }

    ExchangeTerminal(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }
}
