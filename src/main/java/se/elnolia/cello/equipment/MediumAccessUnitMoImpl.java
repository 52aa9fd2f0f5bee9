/*
 * Adds creation and deletion rules to the generated MediumAccessUnit behaviour. Creation is
 * refused when the parent already has a FastEthernetBuildIF child. Otherwise it finds the plug-in
 * unit above the parent and adds that unit's resource id to the create request as mauPiuId.
 * Deletion is refused while only one MediumAccessUnit remains in the repository, and
 * connectorLabel values get a length check.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.MoCanNotBeDeletedException;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Implementation of the MediumAccessUnit MO.
 */
public class MediumAccessUnitMoImpl extends MediumAccessUnitMoGen {

	public MediumAccessUnitMoImpl(ManagedObject parent, AttrList mom, String instanceId, Coordinator coordinator, InitialMaoContext context, FroProxy froProxy, MaoFroIndicationHandler indHandler)
			throws MoAccessException {
		// Reorders the arguments for the generated constructor, which does the creation work and
		// calls onCreate below.
		super(coordinator, parent, instanceId, froProxy, context, mom, indHandler);
	}

	public MediumAccessUnitMoImpl(MoData moData, InitialMaoContext context, FroProxy froProxy, MaoFroIndicationHandler indHandler) throws MoNameAlreadyTakenException {
		// The recovery path never calls onCreate, so the sibling and plug-in unit checks do not
		// apply here.
		super(moData, context, froProxy, indHandler);
	}

	protected void onCreate(SetRequestContext ctx) throws MoAccessException {

		// The sibling check runs first, so a conflict fails before any resource id is requested.
		searchForFastEthernet(getParent());
		ManagedObject grandParent = getPiuMo(getParent());
		int piuFroId = ((PlugInUnitMo) grandParent).getResourceId(ctx.getCoordinator());

		// Sent with the create request as mauPiuId, the same name that getAttributes later reads
		// from the proxy.
		ctx.addParameter(froProxy, new SignedIntParameter("mauPiuId", piuFroId));

	}

	/**
	 * Checks that no FastEthernet MO is configured under the given parent.
	 * 
	 * @param parent
	 * @throws MoAccessException
	 */
	private static void searchForFastEthernet(final ManagedObject parent) throws MoAccessException {
		MoIterator iterator = parent.getChildren();
		String errMsg = "Not possible to configure both MediumAccessUnit and FastEthernet under the same GeneralProcessorUnit";
		ManagedObject fastEthernetMo = null;

		// A null iterator is treated as having no children, so creation proceeds.
		if (iterator != null) {
			while (iterator.hasMoreElements()) {
				fastEthernetMo = iterator.nextMo();
				if (fastEthernetMo instanceof FastEthernetBuildIF) {
					throw new ValueOutOfRangeException(errMsg, "MediumAccessUnit");
				}
			}
		}
	}

	/**
	 * Function to return piuMo based on the parent of the Medium Access Unit
	 * 
	 * @param parent
	 * @return piuMo
	 * @throws MoAccessException
	 */
	private ManagedObject getPiuMo(final ManagedObject parent) throws MoAccessException {
		ManagedObject piuMo = null;
		// Two layouts are accepted: the parent sits directly under a PlugInUnitMo, or under a
		// CbuMo whose own parent is the unit. Any other layout is traced and returns null.
		if (parent.getParent() instanceof PlugInUnitMo) {
			piuMo = parent.getParent();
		} else if (parent.getParent() instanceof CbuMo) {
			piuMo = parent.getParent().getParent();
		} else {
			MessageLog.traceError(this.getClass(), "---CMA---Unknown grandParent. " + parent.getType());
		}
		return piuMo;
	}

	protected void validateConnectorLabel(String connectorLabel, SetRequestContext ctx) throws MoAccessException {
		// This validator takes the name, the type and then maximum before minimum, here
		// Integer.MAX_VALUE and 0.
		MoAttributeValidator.checkStringWithLength(connectorLabel, "connectorLabel", "MediumAccessUnit", Integer.MAX_VALUE, 0);
	}

	protected void onDelete(Coordinator coordinator) throws MoAccessException {
		MoIterator iterator = MoRepository.instance().lookupType("MediumAccessUnit");
		if (iterator != null) {
			// Counts every MediumAccessUnit in the repository, not only siblings. With exactly one
			// left, deletion throws before delete contacts the proxy, and a null iterator lets
			// deletion proceed.
			if (iterator.size() == 1) {
				throw new MoCanNotBeDeletedException("The last MediumAccessUnit cannot be deleted");
			}
		}
	}

	public int getMauId(Coordinator coordinator) throws MoAccessException {
		// Returns the stored id obtained from the create request.
		return getFroId(coordinator);
	}
}
