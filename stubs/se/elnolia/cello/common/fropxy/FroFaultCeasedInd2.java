/* Stand-in for the platform's FroFaultCeasedInd2: a FRO fault-ceased indication (variant 2) (payload as FroFault). */
package se.elnolia.cello.common.fropxy;

public class FroFaultCeasedInd2 extends FroFault {

    public FroFaultCeasedInd2(int sigNo) {
        super(sigNo, true);
    }
}
