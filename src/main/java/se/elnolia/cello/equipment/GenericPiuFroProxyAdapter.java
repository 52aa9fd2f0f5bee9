/*
 * Wraps one FroProxy and exposes it as a PiuFroProxy, forwarding each call to the wrapped proxy
 * and returning its result or letting its exception through. The adapter is a process-wide
 * singleton: the first call to instance fixes the proxy, and later calls return that same adapter
 * whatever proxy they pass. create, delete, the two-argument getAttributes and the two action
 * methods first write a debug trace at level 70; the other pass-throughs write none.
 * setPiuAttributes packs PIU values into one parameter collection, and the disk-data and
 * hardware-test reads narrow getAttributes to a single attribute name.
 */
package se.elnolia.cello.equipment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import se.elnolia.cello.equipment.fropxy.PiuFroProxy;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.framework.FroData;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.PmData;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public class GenericPiuFroProxyAdapter implements PiuFroProxy {

	/**
	 * Holds the one adapter handed out by instance; it stays null until the first call and is
	 * never reset here.
	 */
	private static GenericPiuFroProxyAdapter thisProxyAdapter = null;
	FroProxy proxy = null;

	/**
	 * The proxy argument takes effect only on the first call; e.g. instance(a) followed by
	 * instance(b) returns the adapter wrapping a both times.
	 */
	public static PiuFroProxy instance(FroProxy proxy) {

		if (null == thisProxyAdapter) {
			thisProxyAdapter = new GenericPiuFroProxyAdapter(proxy);
		}
		return thisProxyAdapter;
	}

	/**
	 * Private, so the only way to obtain an adapter is through instance.
	 */
	private GenericPiuFroProxyAdapter(FroProxy proxy) {
		this.proxy = proxy;
	}

	public FroData create(Coordinator c, Collection parameters)
			throws MoAccessException {
		UpgradeTrace.debug(GenericPiuFroProxyAdapter.class,
				70,
				"create(Coordinator c, Collection parameters)");

		return proxy.create(c, parameters);

	}

	public void delete(Coordinator c, int froId, Collection parameters)
			throws MoAccessException {
		UpgradeTrace.debug(GenericPiuFroProxyAdapter.class,
				70,
				"delete(Coordinator c, int froId,Collection parameters)");
		proxy.delete(c, froId, parameters);
	}

	public Map getAttributes(Coordinator c, int froId) throws MoAccessException {
		UpgradeTrace.debug(GenericPiuFroProxyAdapter.class,
				70,
				"getAttributes(Coordinator c, int froId)");
		return proxy.getAttributes(c, froId);
	}

	/**
	 * Unlike the two-argument overload, this narrowed read writes no trace before delegating.
	 */
	public Map getAttributes(Coordinator c, int froId,
			Collection attributeNames) throws MoAccessException {
		return proxy.getAttributes(c, froId, attributeNames);
	}

	public Parameter getAttribute(Coordinator c, int froId, String attributeName)
			throws MoAccessException {
		return proxy.getAttribute(c, froId, attributeName);
	}

	public PmData getPmAttributes(Coordinator c, int froId)
			throws MoAccessException {
		return proxy.getPmAttributes(c, froId);
	}

	public void setAttributes(Coordinator c, int froId, Collection parameters)
			throws MoAccessException {
		proxy.setAttributes(c, froId, parameters);
	}

	public void setAttribute(Coordinator c, int froId, Parameter parameter)
			throws MoAccessException {
		proxy.setAttribute(c, froId, parameter);
	}

	public Map actionWithCfm(Coordinator context, int froId, int actionType,
			Collection parameters) throws MoAccessException {
		UpgradeTrace
				.debug(GenericPiuFroProxyAdapter.class,
						70,
						"actionWithCfm(Coordinator context, int froId,int actionType, Collection parameters)");
		return proxy.actionWithCfm(context, froId, actionType, parameters);
	}

	public void actionWithoutCfm(Coordinator context, int froId,
			int actionType, Collection parameters) throws MoAccessException {
		UpgradeTrace
				.debug(GenericPiuFroProxyAdapter.class,
						70,
						"actionWithoutCfm(Coordinator context, int froId,int actionType, Collection parameters)");
		proxy.actionWithoutCfm(context, froId, actionType, parameters);

	}

	/**
	 * Sends every value in a single setAttributes call, so they reach the proxy together rather
	 * than as separate writes. The five product strings are nested in a struct named productData,
	 * while administrativeState, piuGroupNumber, allowedSeqRestarts and role go in as top-level
	 * signed integers; the list keeps this insertion order.
	 */
	public void setPiuAttributes(Coordinator c, int froId,
			int administrativeState, String productNumber,
			String productRevision, String productName, String productionDate,
			String serialNumber, int piuGroupNumber, int allowedSeqRestarts,
			int role) throws MoAccessException {

		Collection parameters = new ArrayList();

		parameters.add(new SignedIntParameter(
				"administrativeState", administrativeState));

		StructParameter struct = new StructParameter(
				"productData");
		struct.add(new StringParameter("productNumber",
				productNumber));
		struct.add(new StringParameter("productRevision",
				productRevision));
		struct.add(new StringParameter("productName", productName));
		struct.add(new StringParameter("productionDate",
				productionDate));
		struct.add(new StringParameter("serialNumber",
				serialNumber));

		parameters.add(struct);

		parameters.add(new SignedIntParameter("piuGroupNumber",
				piuGroupNumber));
		parameters.add(new SignedIntParameter("allowedSeqRestarts",
				allowedSeqRestarts));
		parameters.add(new SignedIntParameter("role", role));

		proxy.setAttributes(c, froId, parameters);
	}

	/**
	 * Requests only diskData, so the returned map holds only what the proxy reports for that one
	 * name.
	 */
	public Map getDiskDataFroAttributes(Coordinator coord, int froId)
			throws MoAccessException {
		Collection attributeNames = new ArrayList();
		attributeNames.add("diskData");
		return proxy.getAttributes(coord, froId, attributeNames);

	}

	/**
	 * The txId argument is not sent; only the attribute "hwTestResult" is requested.
	 */
	public Map getHwTestResult(int txId, Coordinator coord, int froId)
			throws MoAccessException {
		Collection attributeNames = new ArrayList();
		attributeNames.add("hwTestResult");
		return proxy.getAttributes(coord, froId, attributeNames);

	}

	public void subscribeService() {


	}

}
