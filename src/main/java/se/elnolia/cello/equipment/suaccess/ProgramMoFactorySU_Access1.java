package se.elnolia.cello.equipment.suaccess;

import se.elnolia.cello.moframework.MoFactory;

/**
 * Access interface for Program Mo Factory
 * 
 */
public interface ProgramMoFactorySU_Access1{
    /**
     * The lookup key is the program's XML MO id; no coordinator is taken, so the call is not tied
     * to a transaction.
     */
    public MoFactory getTrueMoFactoryForProgram(java.lang.String xmlMoId);
}
