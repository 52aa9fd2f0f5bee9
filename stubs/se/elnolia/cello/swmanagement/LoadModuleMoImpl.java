/* Plain stand-in for the software management's LoadModule MO: the load module data (loader type,
   file paths, mopplet entries, OSE program sizes, product data, ...) as given at create. */
package se.elnolia.cello.swmanagement;

import se.elnolia.cello.equipment.LoadModuleBuildIF;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;
import standin.ForeignMo;

public class LoadModuleMoImpl extends ForeignMo implements LoadModuleBuildIF {

    private static final Spec[] SPECS = {
        integer("loaderType", 0),
        string("loadModuleFilePath", ""),
        string("loadModuleFilePathSU", ""),
        sequence("moppletEntries", STRING, null),
        integer("oseProgramHeapSize", 0),
        integer("oseProgramPoolSize", 0),
        struct("productData", PiuTypeMoImpl.PRODUCT_DATA),
        string("reliableProgramLabel", ""),
        integer("oseProgramLoadClass", 0),
        string("funcId", ""),
        string("deviceLoaderName", ""),
        string("deviceLoaderInformation", ""),
        integer("fileState", 1)
    };

    public LoadModuleMoImpl(ManagedObject parent, String name, AttrList attrs, Coordinator c)
            throws MoAccessException {
        super(parent, "LoadModule", name, attrs, c);
    }

    public LoadModuleMoImpl(MoData data) throws MoNameAlreadyTakenException {
        super(data);
    }

    protected Spec[] specs() {
        return SPECS;
    }

    public int getLoaderType(Coordinator c) throws MoAccessException {
        return intValue("loaderType", c);
    }

    public String getLoadModuleFilePath(Coordinator c) throws MoAccessException {
        return stringValue("loadModuleFilePath", c);
    }

    public String getLoadModuleFilePathSU(Coordinator c) throws MoAccessException {
        return stringValue("loadModuleFilePathSU", c);
    }

    public String[] getMoppletEntries(Coordinator c) throws MoAccessException {
        return (String[]) getAttribute("moppletEntries", c);
    }

    public int getOseProgramHeapSize(Coordinator c) throws MoAccessException {
        return intValue("oseProgramHeapSize", c);
    }

    public int getOseProgramPoolSize(Coordinator c) throws MoAccessException {
        return intValue("oseProgramPoolSize", c);
    }

    public Struct getProductData(Coordinator c) throws MoAccessException {
        return (Struct) getAttribute("productData", c);
    }

    public String getReliableProgramLabel(Coordinator c) throws MoAccessException {
        return stringValue("reliableProgramLabel", c);
    }

    public int getOseProgramLoadClass(Coordinator c) throws MoAccessException {
        return intValue("oseProgramLoadClass", c);
    }

    public String getProductNumber(Coordinator c) throws MoAccessException {
        return field("productData", "productNumber", c);
    }

    public String getProductRevision(Coordinator c) throws MoAccessException {
        return field("productData", "productRevision", c);
    }

    public String getFuncId(Coordinator c) throws MoAccessException {
        return stringValue("funcId", c);
    }

    public void setFuncId(String funcId, Coordinator c) throws MoAccessException {
        setAttribute("funcId", funcId, c);
    }

    public String getDeviceLoaderName(Coordinator c) throws MoAccessException {
        return stringValue("deviceLoaderName", c);
    }

    public String getDeviceLoaderInformation(Coordinator c) throws MoAccessException {
        return stringValue("deviceLoaderInformation", c);
    }

    public int getFileState(Coordinator c) throws MoAccessException {
        return intValue("fileState", c);
    }
}
