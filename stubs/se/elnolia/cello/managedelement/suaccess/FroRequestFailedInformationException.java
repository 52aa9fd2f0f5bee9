/* Stand-in for the platform's FroRequestFailedInformationException: a FRO request failed, with extra information. */
package se.elnolia.cello.managedelement.suaccess;

import se.elnolia.cello.moframework.FroRequestFailedException;

public class FroRequestFailedInformationException extends FroRequestFailedException {

    public FroRequestFailedInformationException(String moType, String fro, String msg, int result) {
        super(moType, fro, msg, result);
    }
}
