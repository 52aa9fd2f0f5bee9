package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.suaccess.SlotMoFactorySU_Access;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryBase;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.TransactionRequiredException;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.util.library.Lib;

/**
 *         This class provides interfaces to create and recover SlotMo MO.
 */
public class SlotMoFactory extends MoFactoryBase implements SlotMoFactorySU_Access {

	private FroProxy proxy = null;

	/*
	 * (non-Javadoc)
	 *
	 * @see se.elnolia.cello.moframework.MoFactory#createMo(se.elnolia.
	 * cello.moframework.ManagedObject,
	 * se.elnolia.cello.moframework.AttrList, java.lang.String,
	 * se.elnolia.cello.moframework.ManagedObject,
	 * se.elnolia.cello.transaction.Coordinator)
	 */
	@Override
	public ManagedObject createMo(ManagedObject parent, AttrList attrList, String mname, ManagedObject ref, Coordinator context)
	throws MoAccessException {
		// Slots cannot be created through the generic factory path; the package-private
		// createMo(parent, slotId, context) builds them instead.
		throw new MoCanNotBeCreatedException("Slot");
	}

	/**
	 * This is the method that creates the MO SlotMo with the given parent
	 * and the given Coordinator.
	 *
	 *
	 * @param parent
	 *            This is the parent given to the new MO as if it was created
	 *            with MoFactory.createMo(...)
	 * @param slotId
	 *            This is the slot Id for the new MO.
	 * @param context
	 *            the Coordinator to hand over in the underlying
	 *            ManagedObjectBase constructor
	 * @exception MoAccessException
	 *                If the underlying created MO fails during creation
	 * @see se.elnolia.cello.moframework.MoFactory#createMo(se.elnolia.cello.moframework.ManagedObject,
	 *      se.elnolia.cello.moframework.AttrList, java.lang.String,
	 *      se.elnolia.cello.moframework.ManagedObject,
	 *      se.elnolia.cello.transaction.Coordinator)
	 */
	ManagedObject createMo(ManagedObject parent, int slotId, Coordinator context) throws MoAccessException {
		// Trace of the call arguments; the coordinator is rendered through Lib.toString.
		UpgradeTrace.debug(this.getClass(), 70, "createMo(ManagedObject parent, int slotId, Coordinator context)",
				"parent: " + parent + "\n\tslotId: " + slotId + "\n\tcontext: " + Lib.toString(context));
		return SlotMoImpl.create(slotId, parent, context, getMaoContext(), proxy);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * se.elnolia.cello.moframework.MoFactory#recoverMo(se.elnolia.cello.
	 * moframework.MoData)
	 */
	@Override
	public ManagedObject recoverMo(MoData recoveredData) throws MoNameAlreadyTakenException {
		// A TransactionRequiredException during recovery is logged, not rethrown, and the method
		// then returns null instead of an MO.
		try {
			return new SlotMoImpl(recoveredData, getMaoContext(), proxy);
		} catch (TransactionRequiredException e) {
			UpgradeTrace.error(this.getClass(), "recoverMo(MoData recoveredData)",
					"Exception caught at recovery.", e);
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see se.elnolia.cello.moframework.MoFactory#getMoTypeName()
	 */
	@Override
	public String getMoTypeName() {
		return "Slot";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * se.elnolia.cello.moframework.MoFactory#getSupportedVersions()
	 */
	public String[] getSupportedVersions() {

		// Versions come from SlotMoImpl so factory and implementation stay in step.
		return SlotMoImpl.SUPPORTED_VERSIONS;
	}

	/**
	 * This registers the factory in the MoFactoryMgr under the MO type name
	 * provided by the factory, getMoTypeName()
	 */
	@Override
	public void registerFactory() {
		MoFactoryMgr.instance().register(this, getMoTypeName());
	}

	/**
	 * Constructor for objects of class SlotMoFactory
	 * @param proxy for communicating to FRO
	 */
	protected SlotMoFactory(FroProxy proxy) {
		// The proxy is handed on to every SlotMoImpl this factory creates or recovers.
		this.proxy = proxy;
	}
}
