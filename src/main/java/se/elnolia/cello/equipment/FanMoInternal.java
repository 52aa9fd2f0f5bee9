/*
 * Internal Fan MO operations beyond the public contract, extending SwAllocationReservable. They
 * cover the PIU type link, program reconfiguration and removal, restart, auto-configuration with
 * its alarm raise and clear, the previous serial number and the list of software allocations.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.managedelement.SwAllocationReservable;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface FanMoInternal extends SwAllocationReservable {

    /**
     * The PIU type is passed as a plain ManagedObject, so its concrete type is not checked at
     * compile time.
     */
    public void setPiuType(ManagedObject piuTypeMO, Coordinator coordinator)
    		throws MoAccessException;
    public ManagedObject getPiuType(Coordinator coordinator)
            throws MoAccessException;
    
    public void actionReconfigureProgramPrepare(Coordinator coordinator) 
            throws MoAccessException;        
    public void actionRemoveDisabledPrograms(Coordinator coordinator) 
            throws MoAccessException;
    /**
     * The restartCause value is passed in by the caller; this interface does not define its range.
     */
    public void actionRestartFan(int restartCause, Coordinator coordinator)
            throws MoAccessException;

    public void startAutoConfiguration();
    public void raiseAutoConfigurationAlarm(AdditionalInfo[] additionalInfo);
    public void clearAutoConfigurationAlarm();
    public String getPreviousSerialNo();
    public ManagedObject[] getSwAllocations(Coordinator coordinator) throws MoAccessException;
    
}
