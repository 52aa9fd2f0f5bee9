/* Stand-in for the platform's CmaSignalMgr: the send and send-and-wait helpers of the CMA port;
   the same transport as SignalHelper. */
package se.elnolia.cello.common.fropxy;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;
import enea.ose.system.UnlinkedSignal;

import se.elnolia.cello.support.sigutil.SignalHelper;

public class CmaSignalMgr {
    private static final CmaSignalMgr INSTANCE = new CmaSignalMgr();

    private CmaSignalMgr() {
    }

    public static CmaSignalMgr instance() {
        return INSTANCE;
    }

    public int getTimeOut() {
        return SignalHelper.getTimeOut();
    }

    public void send(OseProcess to, UnlinkedSignal sig) {
        SignalHelper.send(to, sig);
    }

    public Signal sendAndReceive(OseProcess to, UnlinkedSignal req, Class replyClass) {
        return SignalHelper.sendAndReceive(to, req, replyClass);
    }

    public Signal sendAndReceiveAttachedClean(OseProcess to, UnlinkedSignal req, Class replyClass, int timeout) {
        return SignalHelper.sendAndReceiveAttachedClean(to, req, replyClass, timeout);
    }
}
