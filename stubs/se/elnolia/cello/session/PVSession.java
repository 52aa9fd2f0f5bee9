/* Stand-in for the platform's PVSession: a session towards a FRO service of the stand-in device
   with an agreed protocol version, the first of the wanted versions (in order) that the device
   offers for the service. The device's offers are fixed, so the session is agreed (state 1,
   confirmed) when it is built or never; an ActionListener added to a confirmed session hears so
   at once. */
package se.elnolia.cello.session;

import enea.ose.system.OseProcess;

import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.support.thread.ActionEvent;
import se.elnolia.cello.support.thread.ActionListener;

import standin.Device;

public class PVSession {
    private static final int SESSION_CFM = 1;
    private static final int SESSION_NONE = 0;

    private final String serviceName;
    private final String moType;
    private final int id;
    /** The agreed version, null when the device offers none of the wanted ones. */
    private final String protocolVersion;

    public PVSession(String serviceName, String pvLatest, String pvSecond, String pvThird, String moType, int id) {
        this(serviceName, new String[] { pvLatest, pvSecond, pvThird }, moType, id);
    }

    public PVSession(String serviceName, String[] supportedPvs, String moType, int id) {
        this.serviceName = serviceName;
        this.moType = moType;
        this.id = id;
        this.protocolVersion = agree(supportedPvs, Device.instance().offeredVersions(serviceName));
    }

    public PVSession.PVSessionObject obtainSession() throws FroNotAccessibleException {
        if (protocolVersion == null) {
            throw new FroNotAccessibleException(moType, "no session with " + serviceName + " (FRO type " + id
                    + "): none of the wanted protocol versions is offered");
        }
        return new PVSessionObject(Device.instance().process(serviceName), protocolVersion);
    }

    public void addActionListener(ActionListener l) {
        if (protocolVersion != null) {
            l.actionPerformed(new ActionEvent(this));
        }
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public int getSessionState() {
        return protocolVersion != null ? SESSION_CFM : SESSION_NONE;
    }

    private static String agree(String[] wanted, String[] offered) {
        for (int i = 0; i < wanted.length; i++) {
            for (int j = 0; j < offered.length; j++) {
                if (offered[j].equals(wanted[i])) {
                    return offered[j];
                }
            }
        }
        return null;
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
