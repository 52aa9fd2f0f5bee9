/* Stand-in for the platform's AttrValueNotUniqueException: an attribute value must be unique. */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.MoAccessException;

public class AttrValueNotUniqueException extends MoAccessException {

    public AttrValueNotUniqueException(String msg, String moType) {
        super(msg + " (" + moType + ")");
    }
}
