/* Stand-in for the platform's ActionListener: told when an action has happened. */
package se.elnolia.cello.support.thread;

public interface ActionListener {

    void actionPerformed(ActionEvent e);
}
