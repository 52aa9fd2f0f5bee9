/*
 * Concrete fan unit MO that adds slot handling to the generated base class. The base creation
 * constructor calls onCreate before it sends the FRO create request, so the position, subrack
 * number and board chosen here go into that request, and the matching slot is reserved by this
 * unit. On reads, connectedToBoard is turned back into a slot by matching the position against the
 * parent's SlotMo children. delete is blocked; deleteMo releases the slot and then runs the
 * inherited delete.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.IllegalAttributeValueException;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.SetRequestContext;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.InitialMaoContext;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoNotFoundException;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * This class is the implementation of the Cax fan unit MO.
 * It adds the customised behaviour on top of CaxFanUnitMoGen.
 */
public class CaxFanUnitMoImpl extends CaxFanUnitMoGen {

	/**
	 * Set only by onCreate, which runs inside the superclass constructor; with no field
	 * initializers the values survive it, and after recovery they keep their defaults.
	 */
	private int subrackNr;
	private String position;
	private int connectedToBoard;

	public CaxFanUnitMoImpl(ManagedObject malFrameworkMo, AttrList requestAttrList,
			String moFrameworkName, Coordinator coordinator,
			InitialMaoContext initialMaoContext, FroProxy proxy,
			MaoFroIndicationHandler indicationForwarder) throws MoAccessException {
		super(coordinator, malFrameworkMo, moFrameworkName, proxy, initialMaoContext, requestAttrList, indicationForwarder);
	}
	
	public CaxFanUnitMoImpl(MoData moData, InitialMaoContext initialMaoContext, FroProxy proxy,
			MaoFroIndicationHandler indicationForwarder) throws MoNameAlreadyTakenException {
		super(moData, initialMaoContext, proxy, indicationForwarder);
	}
	
	public CaxFanUnitMoImpl(ManagedObject malFrameworkMo, AttrListImpl requestAttrList,
			String moFrameworkName, Coordinator coordinator,
			FroProxy proxy, InitialMaoContext initialMaoContext,
			MaoFroIndicationHandler indicationForwarder) throws MoAccessException {
		super(coordinator, malFrameworkMo, moFrameworkName, proxy, initialMaoContext, requestAttrList, indicationForwarder);
	}

	/**
	 * Determines position, subrack number and connected slot, adds them to the create request
	 * and reserves the connected slot.
	 */
	public void onCreate(SetRequestContext setRequestContext) throws MoAccessException {
		
				// Left when this is the only fan unit under the parent, Right otherwise.
				if (isLeftCax()) {
					position = "Left";
					this.connectedToBoard = POSITION_LEFT;
					
				} else {
					position = "Right";
					this.connectedToBoard = POSITION_RIGHT;
				}
				
				// The parent must be a SubrackMoImpl, or the cast throws ClassCastException and
				// creation fails.
				SubrackMoImpl subrackMoImpl = (SubrackMoImpl) getParent();
				subrackNr = subrackMoImpl.getSubrackNumber(setRequestContext.getCoordinator());
				setRequestContext.addParameter(froProxy, new SignedIntParameter("subrackNumber", subrackNr));
				setRequestContext.addParameter(froProxy, new StringParameter("position",position));
				setRequestContext.addParameter(froProxy, new SignedIntParameter("connectedToBoard",this.connectedToBoard));
				
				// If no slot matches, MoNotFoundException ends creation before any FRO create
				// request is sent.
				Reservable slot = (Reservable) findSlot(getParent(), this.connectedToBoard, setRequestContext.getCoordinator());

				slot.reserve(this, setRequestContext.getCoordinator());
	}

	private boolean isLeftCax() {
		// Counts CaxFanUnitMo children of the parent; a null iterator counts as none, so i stays 0
		// and the result is Left.
		MoIterator it = getParent().getChildren();
		ManagedObject mo = null;
		int i = 0;
		while (it != null && it.hasMoreElements()) {
			mo = it.nextMo();
			
			if (mo instanceof CaxFanUnitMo)
				i++;
		}
		
		// For example, i = 1 gives Left, while i = 2 gives Right.
		if (i>1)
			return false;
		
		return true;
	}

	/**
	 * Resolves the connectedToBoard association to the slot matching this unit's position.
	 */
	public ManagedObject fetchConnectedToBoard(SignedIntParameter froParam, Coordinator coordinator) throws MoAccessException {
		// position is read through getAttributes, so this costs a FRO read; only "Left" or
		// "Right", in any case, is accepted.
		final String position = getPosition(coordinator);
		int ctb = 0;
		
		if (position.equalsIgnoreCase("Right"))
			ctb = POSITION_RIGHT;
		else if (position.equalsIgnoreCase("Left"))
			ctb = POSITION_LEFT;
		else
			throw new IllegalAttributeValueException("position is neither 'Left' nor 'Right'.", "CaxFanUnit");
	
		return findSlot(getParent(), ctb, coordinator);
	}

	private static ManagedObject findSlot(ManagedObject parent, int ctb, Coordinator coordinator) throws MoAccessException {
		// Returns the first SlotMo child whose slot position equals ctb.
		MoIterator it = parent.getChildren();
		ManagedObject mo = null;
		
		while (it != null && it.hasMoreElements()) {
			mo = it.nextMo();
			
			if (mo instanceof SlotMo) {
				final SlotMo sm = (SlotMo) mo;
				if (sm.getSlotPosition(coordinator) == ctb)
					return sm;
			}
		}
		
		throw new MoNotFoundException("No Slot MO defined for Cax! ");
	}


	public void delete(Coordinator coordinator) throws MoAccessException {
		// Always refuses; deleteMo is the only path to the inherited delete.
		throw new UndeletableMoException(this);
	}

	/**
	 * Use this instead of {@link #delete(Coordinator)}.
	 */
	public void deleteMo(Coordinator coordinator) throws MoAccessException {
		data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
		// The slot is looked up first because super.delete removes the FRO object, and the lookup
		// reads position from the FRO.
		Reservable connectedSlot = (Reservable) getConnectedToBoard(coordinator);
		connectedSlot.release(this, coordinator);
		super.delete(coordinator);
	}

}
