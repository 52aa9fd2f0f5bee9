/* Stand-in for the platform's ActionEvent: the event handed to an ActionListener. */
package se.elnolia.cello.support.thread;

public class ActionEvent {

    /** No listener asks for the source, so the event does not keep it. */
    public ActionEvent(Object source) {
    }
}
