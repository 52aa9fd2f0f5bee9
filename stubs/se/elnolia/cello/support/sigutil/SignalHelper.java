/* Stand-in for the platform's SignalHelper: sends a signal to a process of the stand-in device
   and, for the send-and-wait calls, builds the awaited reply. The request is encoded through its
   initSend; the device answers with a signal number and payload; a reply object of the awaited
   class is decoded from it through its initReceive. No reply, or a reply of another signal
   number than the awaited class's, is a timeout: null. */
package se.elnolia.cello.support.sigutil;

import enea.ose.system.OseProcess;
import enea.ose.system.Signal;
import enea.ose.system.UnlinkedSignal;

import standin.Device;

public class SignalHelper {
    private static final int TIME_OUT = 10000;

    public static int getTimeOut() {
        return TIME_OUT;
    }

    public static void send(OseProcess to, UnlinkedSignal sig) {
        transfer(to, sig);
    }

    public static void sendWithSender(OseProcess to, OseProcess from, UnlinkedSignal sig) {
        transfer(to, sig);
    }

    public static Signal sendAndReceive(OseProcess to, UnlinkedSignal req, Class replyClass) {
        Signal answer = transfer(to, req);
        if (answer == null) {
            return null;
        }
        UnlinkedSignal reply;
        try {
            reply = (UnlinkedSignal) replyClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot build a " + replyClass.getName(), e);
        }
        if (reply.getSignalNumber() != answer.getSigNo()) {
            return null;
        }
        reply.decode(answer.getData(), to);
        return reply;
    }

    /** The device's processes never die, so this is sendAndReceive: the reply or null. */
    public static Signal sendAndReceiveAttachedClean(OseProcess to, UnlinkedSignal req, Class replyClass, int timeout) {
        return sendAndReceive(to, req, replyClass);
    }

    /** The device tells its services apart by signal number, so the processes only have to exist. */
    private static Signal transfer(OseProcess to, UnlinkedSignal sig) {
        if (to == null) {
            return null;
        }
        byte[] payload = sig.encode();
        return Device.instance().handle(sig.getSignalNumber(), payload);
    }
}
