/* Stand-in for the platform's MoCanNotBeCreatedException: an MO create is rejected. */
package se.elnolia.cello.moframework;

public class MoCanNotBeCreatedException extends MoAccessException {

    public MoCanNotBeCreatedException(String msg) {
        super(msg);
    }
}
