/* Plain stand-in for an IpAccessHostGpb MO (owned by the IP access subsystem): its activeGpuId as
   given (mandatory); while it lives it is registered as an IpAccessHostGpbBuildIF service, where the
   GeneralProcessorUnit it names finds it among its reservedBy. */
package standin;

import se.elnolia.cello.equipment.IpAccessHostGpbBuildIF;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

public class IpAccessHostGpb extends ForeignMo implements IpAccessHostGpbBuildIF {

    private static final Spec[] SPECS = {reference("activeGpuId")};

    IpAccessHostGpb(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "IpAccessHostGpb", name, attrs, c);
        MoAttributeValidator.checkAndGetReferenceAttribute("activeGpuId", attrs, true, "IpAccessHostGpb");
    }

    IpAccessHostGpb(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }

    protected Class service() {
        return IpAccessHostGpbBuildIF.class;
    }

    public ManagedObject getActiveGpuId(Coordinator c) throws MoAccessException {
        return (ManagedObject) getAttribute("activeGpuId", c);
    }
}
