package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.equipment.UpgradeablePlugInUnit2;
import se.elnolia.cello.equipment.UpgradeablePlugInUnit3;
import se.elnolia.cello.equipment.eqaccess.PIU_AdmStateListenerAcessInterface;
import se.elnolia.cello.equipment.eqaccess.PIU_OperStateListenerAccessInterface;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Plug-in unit access for upgrade, built on two versions of the upgradeable plug-in unit contract.
 */
public interface PlugInUnitMoSU_Access1 extends UpgradeablePlugInUnit2,UpgradeablePlugInUnit3{
    // Default type name
    public static final String SU_TYPE_NAME = "PlugInUnit";

    /**
     * Values passed as switchAtLock to setAdministrativeStateSwitchUpgrade; other values are not
     * defined here.
     */
    public static final int SU_NOSWITCH_AT_LOCK = 2;
    public static final int SU_SWITCH_AT_LOCK = 1;
    
    /**
     * The returned value stands for an administrative state that is not valid, so callers can
     * compare against it.
     */
    public int getInvalidAdmStateValue();

    /**
     * This read method is used to retrieve the attributes piuGroupNumber, allowedSeqRestarts, administrativeState, admProductNumber,
     * admProductRevision and role.
     * @param <b>coordinator</b> reference of Coordinator.
     * @return <b>PiuMoAttributesInformation</b> object.
     * @throws <b>MoAccessException</b>
     */
    PiuMoAttributesInformation getPiuAttributesInformation(Coordinator coordinator) throws MoAccessException;

    /**
     * This method is used to upgrade the administartive state with data concerning switch at lock
     * @param admState The administrative state that is to be set
     * @param switchAtLock SU_SWITCH_AT_LOCK or SU_NOSWITCH_AT_LOCK
     * @param coordinator The transactionlocal coordinator
     */
    void setAdministrativeStateSwitchUpgrade(int admState, int switchAtLock,
            PIU_AdmStateListenerAcessInterface listener, Coordinator coordinator) throws MoAccessException;
    
    /**
     * This method is used to upgrade the administartive state
     * @param admState The administrative state that is to be set
     * @param listener listener for admin state changes
     * @param coordinator The transactionlocal coordinator
     */
    void setAdministrativeStateUpgrade(int admState, PIU_AdmStateListenerAcessInterface listener, Coordinator coordinator) throws MoAccessException;

    /**
     * This method is used to upgrade the PlugInUnit Attributes, piuGroupNumber, 
     * productNumber, productRevision, admProductNumber, admProductRevision, productData, 
     * allowedSeqRestarts, administrativeState, and role.
     */

    void setPiuAttributes(int piuGroupNumber, String productNumber, String productRevision, String admProductNumber, String admProductRevision,
            java.lang.String productData, int allowedSeqRestarts, int administrativeState, int role, Coordinator coordinator) throws MoAccessException;
    
    /* This method is used to subscribe for any operational state changes of the PIU */
    public void subscribeForOperStateAVCs(PIU_OperStateListenerAccessInterface listener);
    
    /* This method is used to unsubscribe for any operational state changes of the PIU */
    public void unSubscribeForOperStateAVCs(PIU_OperStateListenerAccessInterface listener);
}
