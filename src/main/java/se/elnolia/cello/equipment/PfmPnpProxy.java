/*
 * Singleton proxy that forwards parameter-change indications from the PnP signal port to the
 * PfmUnit object registered for their fro id. instance() builds the object, whose constructor
 * fetches the shared port, and then registers it as an observer for MaoFroGenericParameterChdInd.
 * Registration and removal go through the inherited notification methods, and outgoing signals are
 * queued on the same port.
 */
package se.elnolia.cello.equipment;

import enea.ose.system.InSignal;

import se.elnolia.cello.common.fropxy.FroProxy;
import se.elnolia.cello.common.fropxy.PnpSignalPort;
import se.elnolia.cello.common.fropxy.PnpSignalPortManager;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.transaction.Coordinator;

public class PfmPnpProxy extends FroProxy {
	private static PfmPnpProxy instance = null;
	private static PnpSignalPort pnpSignalPort = null;

	/**
	 * No action is taken when the service appears or goes away.
	 */
	@Override
	public void serviceAdded() {

	}

	@Override
	public void serviceRemoved() {

	}  

	/**
	 * Signals of any other type are dropped.
	 */
	public void signalReceived(InSignal signal) {
		if(signal instanceof MaoFroGenericParameterChdInd) {
			// The lookup yields null when no PfmUnit is registered for that id; such an
			// indication is ignored.
			PfmUnitMoImpl pfm = (PfmUnitMoImpl)subscriptions.get(
					new Integer (((MaoFroGenericParameterChdInd) signal).getFroId()) );
			if (pfm != null) {
				pfm.signalReceived(signal);
			}
		}
	}

	public static synchronized PfmPnpProxy instance() {
		UpgradeTrace.debug(PfmPnpProxy.class, 70, "instance()");
		if (instance == null) {
			instance = new PfmPnpProxy();
			// Runs after the constructor because pnpSignalPort is null until the constructor
			// assigns it.
			pnpSignalPort.addInternalSignalObserver(instance, MaoFroGenericParameterChdInd.class);
		}

		return instance;
	}

	protected void addSignalToPnpController(InSignal signal) {
		pnpSignalPort.addSignalToQueue(signal);
	}

	protected void registerForPnpNotification(Coordinator coordinator,
			ManagedObject mo, int froId) {
		super.registerForNotifications(coordinator,mo,froId);
	}

	protected void deregisterForPnpNotifications(Coordinator coordinator,
			int froId) {
		super.deregisterForNotifications(coordinator,froId);
	}

	private PfmPnpProxy() {
		pnpSignalPort = PnpSignalPortManager.instance();
	}


}
