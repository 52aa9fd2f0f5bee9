/*
 * Declares one check on a product number and revision pair, which signals rejection by throwing
 * MoAccessException.
 */
package se.elnolia.cello.equipment.eqaccess;

import se.elnolia.cello.moframework.MoAccessException;

public interface PiuTypeMO_HandlerAccess
{
    void verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber,
               String aProductRevision)
            throws MoAccessException;
}
