/* Stand-in for the platform's FroFaultInd4: a FRO fault indication (variant 4) (payload as FroFault). */
package se.elnolia.cello.common.fropxy;

public class FroFaultInd4 extends FroFault {

    public FroFaultInd4(int sigNo) {
        super(sigNo, false);
    }
}
