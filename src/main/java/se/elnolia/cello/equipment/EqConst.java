package se.elnolia.cello.equipment;

/**
 * Used to define the common constants used in the equipment resource adapter
 */
public interface EqConst {
    /**
     * The constants here are property names, not values.
     */
    public static final String NETWORK_ELEMENT_ID = "NetworkId";
         /**
     * the mib prefix property
     */
    public static final String MIB_PREFIX = "MibPrefix";

    /**
     * the  mib name
     */
    public static final String MIB_NAME = "MibName";
    
    /**
     * the model version
     */
    public static final String MODEL_VERSION = "ModelVersion";
    
    /**
     * the model type
     */
    public static final String MODEL_TYPE = "ModelType";
    
        /**
     * Indicates that the resource definition does not exist
     */
    public static final int RES_DEF=-1;
    
    /**
     * Compile-time constant, so code branching on it is fixed at build time.
     */
    public static final boolean DEBUG=true;

    
}
