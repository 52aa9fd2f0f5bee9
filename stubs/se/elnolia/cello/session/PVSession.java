/* Stand-in for the platform's PVSession: a session towards a FRO service of the stand-in device
   with an agreed protocol version, the first of the wanted versions (in order) that the device
   offers for the service. State 1 means confirmed; the ActionListeners hear when it becomes so
   (one added to a confirmed session hears it at once). */
package se.elnolia.cello.session;

import java.util.ArrayList;
import java.util.List;

import enea.ose.system.OseProcess;

import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.support.thread.ActionEvent;
import se.elnolia.cello.support.thread.ActionListener;

import standin.Device;

public class PVSession {
    private static final int SESSION_CFM = 1;
    private static final int SESSION_NONE = 0;

    private final String serviceName;
    private final String[] wanted;
    private final String moType;
    private final int id;
    private final List<ActionListener> listeners = new ArrayList<ActionListener>();
    private String protocolVersion;
    private int state = SESSION_NONE;

    public PVSession(String serviceName, String pvLatest, String pvSecond, String pvThird, String moType, int id) {
        this(serviceName, new String[] { pvLatest, pvSecond, pvThird }, moType, id);
    }

    public PVSession(String serviceName, String[] supportedPvs, String moType, int id) {
        this.serviceName = serviceName;
        this.wanted = supportedPvs.clone();
        this.moType = moType;
        this.id = id;
        negotiate();
    }

    public PVSession.PVSessionObject obtainSession() throws FroNotAccessibleException {
        if (state != SESSION_CFM) {
            negotiate();
        }
        OseProcess process = Device.instance().process(serviceName);
        if (state != SESSION_CFM || process == null) {
            throw new FroNotAccessibleException(moType, "no session with " + serviceName + " (FRO type " + id
                    + "): none of the wanted protocol versions is offered");
        }
        return new PVSessionObject(process, protocolVersion);
    }

    public void addActionListener(ActionListener l) {
        boolean confirmed;
        synchronized (this) {
            listeners.add(l);
            confirmed = state == SESSION_CFM;
        }
        if (confirmed) {
            l.actionPerformed(newEvent());
        }
    }

    public synchronized String getProtocolVersion() {
        return protocolVersion;
    }

    public synchronized int getSessionState() {
        return state;
    }

    private void negotiate() {
        String agreed = null;
        String[] offered = Device.instance().offeredVersions(serviceName);
        for (int i = 0; i < wanted.length && agreed == null; i++) {
            for (int j = 0; j < offered.length && agreed == null; j++) {
                if (offered[j].equals(wanted[i])) {
                    agreed = offered[j];
                }
            }
        }
        List<ActionListener> toTell;
        synchronized (this) {
            if (agreed == null || state == SESSION_CFM) {
                return;
            }
            protocolVersion = agreed;
            state = SESSION_CFM;
            toTell = new ArrayList<ActionListener>(listeners);
        }
        for (ActionListener l : toTell) {
            l.actionPerformed(newEvent());
        }
    }

    private ActionEvent newEvent() {
        return new ActionEvent(this);
    }

    /** The confirmed session: the FRO's process and the agreed protocol version. */
    public static class PVSessionObject {
        private final OseProcess froProcess;
        private final String protocolVersion;

        PVSessionObject(OseProcess froProcess, String protocolVersion) {
            this.froProcess = froProcess;
            this.protocolVersion = protocolVersion;
        }

        public OseProcess getFroProcess() {
            return froProcess;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }
    }
}
