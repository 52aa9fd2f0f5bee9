/*
 * Declares JVM access through a Coordinator: a forced-restart action, reads of the classpath,
 * options and a referenced managed object, and writes of the administrative classpath and options.
 * Every method may throw MoAccessException.
 */
package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.managedelement.suaccess.ReservedBySwAllocationAccess;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface JvmMoSU_Access1 extends ReservedBySwAllocationAccess{
    // Default type name
    public static final java.lang.String SU_TYPE_NAME = "Jvm";

    void actionForcedRestart(Coordinator coordinator) throws MoAccessException;

    /**
     * The administrative classpath is returned as managed objects, while getClasspath returns a
     * single String.
     */
    ManagedObject[] getAdmClasspath(Coordinator coordinator) throws MoAccessException;

    java.lang.String getClasspath(Coordinator coordinator) throws MoAccessException;

    java.lang.String getOptions(Coordinator coordinator) throws MoAccessException;

    ManagedObject getReliableProgramUniter(Coordinator coordinator) throws MoAccessException;

    /**
     * The value comes before the Coordinator here, which is the reverse of the parameter order
     * used by the reads.
     */
    void setAdmClasspath(ManagedObject[] admClasspath, Coordinator coordinator) throws MoAccessException;

    void setAdmOptions(java.lang.String[] admOptions, Coordinator coordinator) throws MoAccessException;

}
