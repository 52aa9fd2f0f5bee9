/*
 * Routes every PiuFroProxy operation to one of two adapters, picked by whether the PV session's
 * protocol version is among those OsaPiuMgmntProxy supports. A single shared instance keeps the
 * generic FroProxy in a static field. subscribeService takes the PV session from that proxy and
 * registers the delegator as its listener, so it must run before any session event or fallback
 * path reads the session. A session event with the confirmed state reselects the adapter, and any
 * other state drops it. When an operation finds no adapter, it reobtains the session, reselects
 * the adapter and calls itself again with the same arguments.
 */
package se.elnolia.cello.equipment;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import se.elnolia.cello.equipment.fropxy.OsaPiuMgmntProxy;
import se.elnolia.cello.equipment.fropxy.PiuFroProxy;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.PmData;
import se.elnolia.cello.maofro.proxy.MaoFroGenericProxy;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.session.PVSession;
import se.elnolia.cello.support.thread.ActionEvent;
import se.elnolia.cello.support.thread.ActionListener;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Delegates PIU FRO proxy calls to a Generic or Non-Generic proxy adapter,
 * chosen from the protocol version of the PV session. This class should be
 * used as a Singleton object.
 */
public class PiuFroProxyDelegator implements PiuFroProxy, ActionListener
{
    /**
     * PiuFroProxyDelgator Instance
     */
    private static PiuFroProxyDelegator instance = null;
    
    /**
     * FRO Proxy
     */
    private static FroProxy genericProxy = null;

    /**
     * Session Object for PV Support
     */
    private PVSession session = null;

    /**
     * Reference for PIU FRO Proxy Adopter
     */
    private PiuFroProxy proxyAdapter = null;
    
    /**
     * Session CFM of Support
     */
    private static final int SESSION_CFM = 1;

    /**
     * Factory method to obtain a PiuFroProxyDelegator instance.
     * 
     * @return The PiuFroProxyDelegator instance.
     */
    public static PiuFroProxyDelegator instance(FroProxy generic)
    {
        UpgradeTrace.debug(PiuFroProxyDelegator.class, 70, "instance()");
        // Only the first call builds the object. Later calls return that same object, and their
        // argument matters only while the static genericProxy is still null.
        if (instance == null) {
            instance = new PiuFroProxyDelegator(generic);
        }
        // Fills a proxy left null by an earlier call. For example, instance(null) followed by
        // instance(p) stores p, while instance(p) followed by instance(q) keeps p.
        if ((genericProxy == null) && (generic != null)) {
            genericProxy = generic;
        }
        return instance;

    }

    /**
     * Private Constructor not to be used directly.
     */
    private PiuFroProxyDelegator(FroProxy generic)
    {
        UpgradeTrace.debug(getClass(), 70, "PiuFroProxyDelegator(FroProxy proxy)");
        // Writes the static field directly, so a null argument on the first call leaves
        // genericProxy null until a later instance call supplies one.
        genericProxy = generic;
    }

    /**
     * Registration of PIU Factory to Framework
     */
    public void registerFactory()
    {
        // Creating the factory here makes this delegator the PiuFroProxy that the factory passes
        // to every PlugInUnit MO it creates or recovers. If the factory already exists, the
        // argument is ignored and the existing factory is registered under "PlugInUnit".
        PlugInUnitMoFactory.instance(this).registerFactory();
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.support.thread.ActionListener#actionPerformed(se.elnolia
     * .cello.support.thread.ActionEvent)
     */
    public void actionPerformed(ActionEvent ae)
    {
        UpgradeTrace.debug(getClass(), 70, "actionPerformed(ActionEvent ae)");
        // State 1 means the session is confirmed, so an adapter is chosen for the session's
        // current protocol version. This reads session, which only subscribeService sets.
        if(this.session.getSessionState() == SESSION_CFM) {
            setProxyAdapter();
        } else {
            // Clearing the adapter sends the next proxy call down the reobtain-and-retry branch,
            // so no adapter chosen for an earlier session state is used.
            this.proxyAdapter = null;
        }
    }

    /**
     * Method is called to subscribe service by registering this object as
     * listener on the PV session
     */
    public void subscribeService()
    {
        // The cast requires the proxy given to instance to be a MaoFroGenericProxy; any other type
        // throws ClassCastException here.
        this.session = ((MaoFroGenericProxy) genericProxy).getPVSession();
        // From here on, each session state change reaches actionPerformed.
        this.session.addActionListener(this);
    }

    /**
     * Associate proper PIU Proxy Adopter i.e Generic or Non-Generic based on FRO
     * supported PV
     */
    private void setProxyAdapter()
    {
        UpgradeTrace.debug(getClass(), 70, "setProxyAdapters()");
        // indexOf returns -1 when the version is not in the supported list. With supported
        // versions {A, B}, a session version of C selects the generic adapter and a version of A
        // selects the non-generic one.
        if (Arrays.asList(OsaPiuMgmntProxy.getSupportedPvs()).indexOf(this.session.getProtocolVersion()) == -1) {
            UpgradeTrace.debug(getClass(), 72, "setProxyAdapter()", "Generic proxy adapter is ready.");
            // Uses the static genericProxy, so the generic path depends on a proxy having been
            // supplied through instance.
            this.proxyAdapter = GenericPiuFroProxyAdapter.instance(genericProxy);
        } else {
            UpgradeTrace.debug(getClass(), 72, "setProxyAdapter()", "Non-Generic proxy adapter is ready.");
            // The non-generic adapter needs the indication handler that the PlugInUnit factory
            // built for osa_piu_mi. If the factory does not exist yet, this call creates it with
            // this delegator as its proxy.
            MaoFroIndicationHandler indicationHandler = 
                PlugInUnitMoFactory.instance(this).getIndicationHandler();
            // Binds the adapter to the same session object whose version was just checked.
            this.proxyAdapter = NonGenericPiuFroProxyAdapter.instance(this.session, indicationHandler);
        }
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#create(se.elnolia.cello
     * .transaction.Coordinator, java.util.Collection)
     */
    public FroData create(Coordinator aCoordinator, Collection parameters) throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70, "create(Coordinator c, Collection parameters)");
        FroData result = null;
        // A non-null adapter means a confirmed session, or an earlier retry, has already chosen
        // the path, so the call is forwarded unchanged.
        if (this.proxyAdapter != null) {
            result = this.proxyAdapter.create(aCoordinator, parameters);
        } else {
            UpgradeTrace.debug(getClass(), 72, "create(Coordinator c, Collection parameters)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            // The session is reobtained before selection because setProxyAdapter reads the
            // session's protocol version.
            this.session.obtainSession();
            setProxyAdapter();
            // The recursive call repeats the check. If setProxyAdapter produced an adapter, the
            // call now forwards. While the adapter stays null, each pass runs another
            // obtain-and-select round before trying again.
            result = create(aCoordinator, parameters);
        }
        return result;
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#delete(se.elnolia.cello
     * .transaction.Coordinator, int, java.util.Collection)
     */
    public void delete(Coordinator aCoordinator, int froId, Collection parameters) throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70, "delete(Coordinator c, int froId,Collection parameters)");
        // Follows the same forward-or-retry pattern as create, but returns no result.
        if (this.proxyAdapter != null) {
            this.proxyAdapter.delete(aCoordinator, froId, parameters);
        } else {
            UpgradeTrace.debug(getClass(), 72, "delete(Coordinator c, int froId,Collection parameters)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            delete(aCoordinator, froId, parameters);
        }
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#getAttributes(se.elnolia
     * .cello.transaction.Coordinator, int)
     */
    public Map getAttributes(Coordinator aCoordinator, int froId) throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70, "getAttributes(Coordinator c, int froId)");
        Map result = null;
        // Returns the map the adapter gives for the FRO's attributes. The retry branch passes the
        // recursive call's map straight through.
        if (this.proxyAdapter != null) {
            result = this.proxyAdapter.getAttributes(aCoordinator, froId);
        } else {
            UpgradeTrace.debug(getClass(), 72, "getAttributes(Coordinator c, int froId)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            result = getAttributes(aCoordinator, froId);
        }
        return result;
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#getAttributes(se.elnolia
     * .cello.transaction.Coordinator, int, java.util.Collection)
     */
    public Map getAttributes(Coordinator aCoordinator, int froId, Collection requestedAttributes)
            throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70, "getAttributes(Coordinator c, int froId,Collection requestedAttributes)");
        Map result = null;
        // Forwards the requested attribute names as given, so the adapter decides which attributes
        // come back.
        if (this.proxyAdapter != null) {
            result = this.proxyAdapter.getAttributes(aCoordinator, froId, requestedAttributes);
        } else {
            UpgradeTrace.debug(getClass(), 72,
                    "getAttributes(Coordinator c, int froId, Collection requestedAttributes)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            result = getAttributes(aCoordinator, froId, requestedAttributes);

        }
        return result;
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#getAttribute(se.elnolia
     * .cello.transaction.Coordinator, int, java.lang.String)
     */
    public Parameter getAttribute(Coordinator aCoordinator, int froId, String parameterName)
            throws MoAccessException
    {
        UpgradeTrace.debug(getClass(),70, "getAttributes(Coordinator c, int froId, String parameterName)");
        Parameter result = null;
        if (this.proxyAdapter != null) {
            // Returns the adapter's Parameter for parameterName, or the Parameter from the retry.
            result = this.proxyAdapter.getAttribute(aCoordinator, froId, parameterName);
        } else {
            UpgradeTrace.debug(getClass(), 72,
                    "getAttributes(Coordinator c, int froId, String parameterName)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            result = getAttribute(aCoordinator, froId, parameterName);

        }
        return result;
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#getDiskDataFroAttributes
     * (se.elnolia.cello.transaction.Coordinator, int)
     */
    public Map getDiskDataFroAttributes(Coordinator context, int froId) throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70, "getDiskDataFroAttributes(Coordinator context, int froId)");
        Map result = null;
        // Disk data attributes follow the same rule: forward when an adapter exists, otherwise
        // reobtain, reselect and retry.
        if (this.proxyAdapter != null) {
            result = this.proxyAdapter.getDiskDataFroAttributes(context, froId);
        } else {
            UpgradeTrace.debug(getClass(), 72,
                    "getDiskDataFroAttributes(Coordinator context, int froId)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            result = getDiskDataFroAttributes(context, froId);

        }

        return result;
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#getHwTestResult(int,
     * se.elnolia.cello.transaction.Coordinator, int)
     */
    public Map getHwTestResult(int txId, Coordinator aCoordinator, int froId)
            throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70, "getHwTestResult(int txId, Coordinator context, int froId)");
        Map result = null;
        if (this.proxyAdapter != null) {
            // txId is passed through untouched, ahead of the coordinator, in the adapter's
            // parameter order.
            result = this.proxyAdapter.getHwTestResult(txId, aCoordinator, froId);
        } else {
            UpgradeTrace.debug(getClass(), 72,
                    "getHwTestResult(int txId, Coordinator context, int froId)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            result = getHwTestResult(txId, aCoordinator, froId);
        }
        return result;
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#setPiuAttributes(se.elnolia
     * .cello.transaction.Coordinator, int, int, java.lang.String, java.lang.String,
     * java.lang.String, java.lang.String, java.lang.String, int, int, int)
     */
    public void setPiuAttributes(Coordinator aCoordinator, int forId, int anAdministrativeState,
            String aProductNumber, String aProductRevision, String aProductName,
            String aProductionDate, String aSerialNumber, int aPIU_GroupNumber,
            int anAllowedSeqRestarts, int aPIU_Role) throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70,
                "setPiuAttributes(Coordinator aCoordinator, int forId, int anAdministrativeState, String aProductNumber,String aProductRevision,String aProductName,String aProductionDate, String aSerialNumber, int aPIU_GroupNumber,int anAllowedSeqRestarts, int aPIU_Role)");
        if (this.proxyAdapter != null) {
            // All eleven values are forwarded in the same order, with forId serving as the FRO id.
            this.proxyAdapter.setPiuAttributes(aCoordinator, forId,
                    anAdministrativeState, aProductNumber, aProductRevision, aProductName, 
                    aProductionDate, aSerialNumber, aPIU_GroupNumber, anAllowedSeqRestarts, aPIU_Role);
        } else {
            UpgradeTrace.debug(getClass(), 72,
                    "setPiuAttributes(Coordinator aCoordinator, int forId, int anAdministrativeState, String aProductNumber,String aProductRevision,String aProductName,String aProductionDate, String aSerialNumber, int aPIU_GroupNumber,int anAllowedSeqRestarts, int aPIU_Role)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            // On retry, the same eleven arguments go through the recursive call.
            setPiuAttributes(aCoordinator, forId, anAdministrativeState,
                    aProductNumber, aProductRevision, aProductName, aProductionDate,
                    aSerialNumber, aPIU_GroupNumber, anAllowedSeqRestarts, aPIU_Role);

        }
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#getPmAttributes(se.elnolia
     * .cello.transaction.Coordinator, int)
     */
    public PmData getPmAttributes(Coordinator aCoordinator, int froId) throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70, "getPmAttributes(Coordinator c, int froId)");
        PmData result = null;
        if (this.proxyAdapter != null) {
            // PM data comes from whichever adapter the current session version selected.
            result = this.proxyAdapter.getPmAttributes(aCoordinator, froId);
        } else {
            UpgradeTrace.debug(getClass(), 72, "getPmAttributes(Coordinator c, int froId)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            result = getPmAttributes(aCoordinator, froId);

        }
        return result;
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#setAttributes(se.elnolia
     * .cello.transaction.Coordinator, int, java.util.Collection)
     */
    public void setAttributes(Coordinator aCoordinator, int froId, Collection parameters)
            throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70, "setAttributes(Coordinator c, int froId,Collection parameters)");
        if (this.proxyAdapter != null) {
            // Nothing is returned, so checked failures reach the caller only as MoAccessException
            // from the adapter or from the retry.
            this.proxyAdapter.setAttributes(aCoordinator, froId, parameters);
        } else {
            UpgradeTrace.debug(getClass(), 72, "setAttributes(Coordinator c, int froId,Collection parameters)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            setAttributes(aCoordinator, froId, parameters);
        }
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#setAttribute(se.elnolia
     * .cello.transaction.Coordinator, int, se.elnolia.cello.maofro.framework.Parameter)
     */
    public void setAttribute(Coordinator aCoordinator, int froId, Parameter parameter)
            throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70, "setAttribute(Coordinator c, int froId,Parameter parameter)");
        if (this.proxyAdapter != null) {
            // Writes a single parameter, with the same retry branch as setAttributes.
            this.proxyAdapter.setAttribute(aCoordinator, froId, parameter);
        } else {
            UpgradeTrace.debug(getClass(), 72,
                    "setAttribute(Coordinator c, int froId,Parameter parameter)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            setAttribute(aCoordinator, froId, parameter);
        }
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#actionWithCfm(se.elnolia
     * .cello.transaction.Coordinator, int, int, java.util.Collection)
     */
    public Map actionWithCfm(Coordinator aContext, int froId, int actionType, Collection parameters)
            throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70,
                "actionWithCfm(Coordinator context, int froId,int actionType, Collection parameters)");
        Map result = null;
        if (this.proxyAdapter != null) {
            // Returns the adapter's result map for the confirmed action of the given actionType.
            result = this.proxyAdapter.actionWithCfm(aContext, froId, actionType, parameters);
        } else {
            UpgradeTrace.debug(getClass(), 72,
                    "actionWithCfm(Coordinator context, int froId,int actionType, Collection parameters)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            result = actionWithCfm(aContext, froId, actionType, parameters);
        }
        return result;
    }

    /**
     * (non-Javadoc)
     * 
     * @see
     * se.elnolia.cello.equipment.fropxy.PiuFroProxy#actionWithoutCfm(se.elnolia
     * .cello.transaction.Coordinator, int, int, java.util.Collection)
     */
    public void actionWithoutCfm(Coordinator aContext, int froId, int actionType,Collection parameters) throws MoAccessException
    {
        UpgradeTrace.debug(getClass(), 70,
                "actionWithoutCfm(Coordinator context, int froId,int actionType, Collection parameters)");
        if (this.proxyAdapter != null) {
            // Forwards the action and returns nothing; the retry branch mirrors actionWithCfm.
            this.proxyAdapter.actionWithoutCfm(aContext, froId, actionType, parameters);
        } else {
            UpgradeTrace.debug(getClass(), 72,
                    "actionWithoutCfm(Coordinator context, int froId,int actionType, Collection parameters)",
                    "PIU FRO might be down, re-trying to contact FRO.");
            this.session.obtainSession();
            setProxyAdapter();
            actionWithoutCfm(aContext, froId, actionType, parameters);
        }
    }

}
