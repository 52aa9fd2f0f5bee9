/*
 * ManagedObject that returns its active GPU as a ManagedObject, read within a transaction.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface IpAccessHostGpbBuildIF
    extends ManagedObject
{
    public ManagedObject getActiveGpuId( Coordinator tr )
        throws MoAccessException;
}
