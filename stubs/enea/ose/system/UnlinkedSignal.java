/* Stand-in for the platform's UnlinkedSignal: a serialisable signal. initSend writes the payload
   through getSignalOutputStream(); initReceive reads it back through getSignalInputStream(). */
package enea.ose.system;

import enea.ose.io.SignalInputStream;
import enea.ose.io.SignalOutputStream;

public class UnlinkedSignal extends InSignal {
    private SignalInputStream in;
    private SignalOutputStream out;
    private Object sender;

    public UnlinkedSignal(int sigNo) {
        super(sigNo);
    }

    public int getSignalNumber() {
        return getSigNo();
    }

    public void initSend() {
    }

    public void initReceive() {
    }

    public SignalInputStream getSignalInputStream() {
        if (in == null) {
            in = new SignalInputStream(getData());
        }
        return in;
    }

    public SignalOutputStream getSignalOutputStream() {
        if (out == null) {
            out = new SignalOutputStream();
        }
        return out;
    }

    public Object getSender() {
        return sender;
    }

    /** Glue: runs initSend and keeps and returns the payload it wrote. */
    public byte[] encode() {
        out = new SignalOutputStream();
        initSend();
        setData(out.toByteArray());
        out = null;
        return getData();
    }

    /** Glue: takes a received payload and its sender, then runs initReceive. */
    public void decode(byte[] payload, OseProcess from) {
        setData(payload);
        sender = from;
        in = new SignalInputStream(payload);
        initReceive();
    }
}
