/* Plain stand-in for the software management's PiuType MO: the product data, role and MO and
   program configuration of a board type, as given at create; reservable (reservedBy lists the
   boards that use it). Setting lmFilesInstallState to INSTALLED tells the plug-and-play helper. */
package se.elnolia.cello.swmanagement;

import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.equipment.intma.PlugNPlayHelperAccess;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;
import standin.ForeignMo;
import standin.PlugNPlayHelper;

public class PiuTypeMoImpl extends ForeignMo implements PiuTypeAccess {

    /** The fields of productData, in the order the equipment code reads them. */
    public static final String[] PRODUCT_DATA = {"productNumber", "productRevision", "productName", "productInfo",
            "productionDate"};

    private static final String[] MO_CONFIGURATION = {"moIdentity", "hardwareMoTypeName", "hardwaresSubParentLDN"};

    private static final String[] PROGRAM_CONFIGURATION = {"tag", "programMoTypeName", "programsSubParentLDN"};

    private static final Spec[] SPECS = {
        struct("productData", PRODUCT_DATA),
        integer("role", 3),
        sequence("moConfiguration", STRUCT, MO_CONFIGURATION),
        sequence("programConfiguration", STRUCT, PROGRAM_CONFIGURATION),
        integer("defAllowedSeqRestarts", 3),
        integer("lmFilesInstallState", INSTALLED),
        reservedBy()
    };

    public PiuTypeMoImpl(ManagedObject parent, String name, AttrList attrs, Coordinator c) throws MoAccessException {
        super(parent, "PiuType", name, attrs, c);
    }

    public PiuTypeMoImpl(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }

    protected void changed(String attr, Coordinator c) throws MoAccessException {
        Object helper = ServiceLocatorFacade.getRepository().getService(PlugNPlayHelperAccess.class);
        if (attr.equals("lmFilesInstallState") && getLmFilesInstallState(c) == INSTALLED
                && helper instanceof PlugNPlayHelper) {
            ((PlugNPlayHelper) helper).installed(this, c);
        }
    }

    public Struct[] getMoConfiguration(Coordinator c) throws MoAccessException {
        return (Struct[]) getAttribute("moConfiguration", c);
    }

    public String getMoConfigurationMoIdentity(Struct struct) throws MoAccessException {
        return (String) struct.getValue("moIdentity");
    }

    public String getMoConfigurationHardwareMoTypeName(Struct struct) throws MoAccessException {
        return (String) struct.getValue("hardwareMoTypeName");
    }

    public String getMoConfigurationHardwaresSubParentLDN(Struct struct) throws MoAccessException {
        return (String) struct.getValue("hardwaresSubParentLDN");
    }

    public int getRole(Coordinator c) throws MoAccessException {
        return intValue("role", c);
    }

    public Struct getProductData(Coordinator c) throws MoAccessException {
        return (Struct) getAttribute("productData", c);
    }

    public Struct[] getProgramConfiguration(Coordinator c) throws MoAccessException {
        return (Struct[]) getAttribute("programConfiguration", c);
    }

    public String getProgramConfigurationTag(Struct struct) throws MoAccessException {
        return (String) struct.getValue("tag");
    }

    public String getProgramConfigurationProgramMoTypeName(Struct struct) throws MoAccessException {
        return (String) struct.getValue("programMoTypeName");
    }

    public String getProgramConfigurationProgramsSubParentLDN(Struct struct) throws MoAccessException {
        return (String) struct.getValue("programsSubParentLDN");
    }

    public int getDefAllowedSeqRestarts(Coordinator c) throws MoAccessException {
        return intValue("defAllowedSeqRestarts", c);
    }

    public int getLmFilesInstallState(Coordinator c) throws MoAccessException {
        return intValue("lmFilesInstallState", c);
    }

    public String getProductName(Coordinator c) throws MoAccessException {
        return field("productData", "productName", c);
    }

    public String getProductNumber(Coordinator c) throws MoAccessException {
        return field("productData", "productNumber", c);
    }

    public String getProductRevision(Coordinator c) throws MoAccessException {
        return field("productData", "productRevision", c);
    }

    public String getProductionDate(Coordinator c) throws MoAccessException {
        return field("productData", "productionDate", c);
    }
}
