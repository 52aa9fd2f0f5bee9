/* Stand-in for the platform's MoEventable: an MO that receives FRO events. */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.UnlinkedSignal;

public interface MoEventable {

    void eventRaised(UnlinkedSignal event, String from);
}
