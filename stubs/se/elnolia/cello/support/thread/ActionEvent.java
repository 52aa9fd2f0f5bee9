/* Stand-in for the platform's ActionEvent: the event handed to an ActionListener. */
package se.elnolia.cello.support.thread;

public class ActionEvent {

    private final Object source;

    public ActionEvent() {
        this(null);
    }

    public ActionEvent(Object source) {
        this.source = source;
    }

    public Object getSource() {
        return source;
    }
}
