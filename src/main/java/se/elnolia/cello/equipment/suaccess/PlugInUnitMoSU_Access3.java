package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Adds the signatureValidationService read to plug-in unit access.
 */
public interface PlugInUnitMoSU_Access3{

    /**
     * Value of signatureValidationService that means the service is enabled.
     */
    public static final int SU_ENABLED = 1;

    /**
     * this read method is used to retrieve the signatureValidationService attribute.
     * @param coordinator transactional Coordinator
     * @return the current value of the signatureValidationService
     */
    int getSignatureValidationService(Coordinator coordinator) throws MoAccessException;


}
