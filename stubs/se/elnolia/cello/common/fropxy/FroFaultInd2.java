/* Stand-in for the platform's FroFaultInd2: a FRO fault indication (payload as FroFault). */
package se.elnolia.cello.common.fropxy;

public class FroFaultInd2 extends FroFault {

    public FroFaultInd2(int sigNo) {
        super(sigNo, false);
    }
}
