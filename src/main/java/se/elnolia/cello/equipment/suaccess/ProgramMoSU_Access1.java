package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.equipment.GenericProgramBase;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Access interface for Program MO.
 */
public interface ProgramMoSU_Access1 extends GenericProgramBase {
    /**
     * @attribute heapSize
     */
    public static final String SU_HEAP_SIZE = "heapSize";

    /**
     * @attribute poolSize
     */
    public static final String SU_POOL_SIZE = "poolSize";

    /**
     * @attribute loaderType
     */
    public static final String SU_LOADER_TYPE = "loaderType";

    /**
     * @attribute deviceLoaderName
     */
    public static final String SU_DEVICE_LOADER_NAME = "deviceLoaderName";

    /**
     * @attribute deviceLoaderInformation
     */
    public static final String SU_DEVICE_LOADER_INFORMATION = "deviceLoaderInformation";

    /**
     * @attribute programInstances
     */
    public static final String SU_PROGRAM_INSTANCES = "programInstances";

    /**
     * Attribute on HELPER object programInstances.
     */
    public static final String SU_PI_INSTANCE_ID = "instanceId";

    /**
     * Attribute on HELPER object programInstances.
     */
    public static final String SU_PI_DISTRIBUTION = "distribution";

    /**
     * Attribute on HELPER object programInstances.
     */
    public static final String SU_PI_RESTART_GROUP = "restartGroup";

    /**
     * The type name for this MO
     */
    public static final String SU_TYPE_NAME = "Program";

    /**
     * Reads the attribute named by SU_DEVICE_LOADER_NAME.
     */
    public String getDeviceLoaderName(Coordinator coordinator) throws MoAccessException;

    public String getDeviceLoaderInformation(Coordinator coordinator) throws MoAccessException;

    /**
     * Reads the attribute named by SU_LOADER_TYPE.
     */
    public int getLoaderType(Coordinator crt) throws MoAccessException;

    /**
     * Returns the FROId for the Program that is defined by the MO
     * 
     * @throws MoAccessException
     */

    int getProgramFroId(Coordinator crt) throws MoAccessException;

    /**
     * Each Struct holds the programInstances helper fields instanceId, distribution and
     * restartGroup.
     */
    Struct[] getProgramInstances(Coordinator crt) throws MoAccessException;

    // version with 1 FRO id
    void programUpgrade(long froId, int programSequence) throws MoAccessException;
}
