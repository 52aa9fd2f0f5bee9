/* Stand-in for the platform's FroFaultCeasedInd: a FRO fault-ceased indication (payload as FroFault). */
package se.elnolia.cello.common.fropxy;

public class FroFaultCeasedInd extends FroFault {

    public FroFaultCeasedInd(int sigNo) {
        super(sigNo, true);
    }
}
