/* Stand-in for the platform's Signal: a message between processes, holding its signal number
   and its payload bytes. */
package enea.ose.system;

public class Signal {
    private final int sigNo;
    private byte[] data = new byte[0];

    public Signal(int sigNo) {
        this.sigNo = sigNo;
    }

    /** Glue: a signal as it travels, number and payload. */
    public Signal(int sigNo, byte[] data) {
        this.sigNo = sigNo;
        this.data = data;
    }

    public int getSigNo() {
        return sigNo;
    }

    /** Glue: the payload bytes. */
    public byte[] getData() {
        return data;
    }

    void setData(byte[] data) {
        this.data = data;
    }
}
