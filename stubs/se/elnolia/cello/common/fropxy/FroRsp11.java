/* Stand-in for the platform's FroRsp11: a FRO reply with the layout of FroRsp2 (U16 result). */
package se.elnolia.cello.common.fropxy;

public class FroRsp11 extends FroRsp2 {

    public FroRsp11(int sigNo, int variant) {
        super(sigNo, variant);
    }
}
