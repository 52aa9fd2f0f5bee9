/* Stand-in for the platform's InvalidReferenceException: a reference points to an MO that is not allowed there. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;

public class InvalidReferenceException extends MoAccessException {

    public InvalidReferenceException(String attr, ManagedObject mo) {
        super("invalid reference for " + attr + ": "
                + (mo == null ? "null" : mo.getLocalDistinguishedName()));
    }
}
