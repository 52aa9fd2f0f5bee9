/* Stand-in for the platform's SignalPort: the signal port of this (the Java platform's) process. */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.OseProcess;

public interface SignalPort {

    OseProcess getOseProcess();
}
