/* Stand-in for the platform's MoppletExtended: a mopplet the platform loads and starts. */
package se.elnolia.cello.moframework;

public interface MoppletExtended {

    void init();

    void start();

    void finish();
}
