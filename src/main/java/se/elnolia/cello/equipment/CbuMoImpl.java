/*
 * Implements a Cbu managed object under a PlugInUnit parent. It stores one string attribute,
 * userLabel, in a MoData record and derives its operational and availability states from its child
 * objects. New instances come from create, which validates everything before the private
 * constructor builds the record. Recovered instances come from the public constructor, which
 * checks the stored revision and attribute. Each attribute access first joins the record to the
 * caller's transaction through handleTransaction.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.Removable;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.ManagedObjectBase;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;

public class CbuMoImpl extends ManagedObjectBase implements CbuMo, CppBoardMarker {

    private MoData data;

    /**
     * New records are stamped with this revision, and recovered records are asserted against it.
     */
    private static final int MO_DATA_REVISION_44 = 4400;

    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_44;


    /**
     * Synchronized on the class. If any check throws, no object or MoData is built.
     */
    public static synchronized ManagedObject create(ManagedObject parentMo,
            AttrList attributes, String name, ManagedObject owner,
            Coordinator coordinator) throws MoAccessException {
        MoAttributeValidator.checkTransaction(coordinator);

        MoAttributeValidator.checkIdentity("Cbu", name);

        MoAttributeValidator.checkParent(parentMo,
                "PlugInUnit");


        // The length is bounded by USER_LABEL_MIN_LENGTH and USER_LABEL_MAX_LENGTH, the same
        // bounds that setUserLabel applies later.
        final String userLabel = MoAttributeValidator
                .checkAndGetStringAttributeWithLength(
                        "userLabel",
                        attributes,
                        false,
                        "",
                        "Cbu",
                        USER_LABEL_MAX_LENGTH,
                        USER_LABEL_MIN_LENGTH);

        MoAttributeValidator.checkOtherAttributes(attributes,
                "Cbu");


        return new CbuMoImpl(parentMo, name, userLabel, coordinator);

    }


    private CbuMoImpl(ManagedObject parentMo, String name, String userLabel,
            Coordinator coordinator) throws MoAccessException {
        super(parentMo, "Cbu", name,
                coordinator);
        // The record is keyed by the local distinguished name and type, so it can only be built
        // after super has set them.
        data = new MoData(this.getLocalDistinguishedName(),
                this.getType(), true, coordinator);

        data.registerPersistentAttr(new StringAttribute("userLabel",
                true, userLabel));
        // Stamping the latest revision lets the recovery constructor's assertion accept this
        // record later.
        data.setRevision(MO_DATA_REVISION_LATEST);
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
    }

    /**
     * Recovery path: it skips create's validation and relies on the helper to check the stored
     * revision and the presence of userLabel.
     */
    public CbuMoImpl(final MoData data)
            throws MoNameAlreadyTakenException {
        super(data.getLocalDistinguishedName());

        this.data = data;

        MoDataRecoveryHelper recoveryHelper = new MoDataRecoveryHelper(this.data, this);
        recoveryHelper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        recoveryHelper.assertAttribute("userLabel");
    }

    @Override
    public void delete(Coordinator coordinator) throws MoAccessException {
        // Write access is taken first. Children are then removed before the object itself, and the
        // stored record goes last.
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        deleteChildren(coordinator);
        super.delete(coordinator);
        data.delete(coordinator);
    }


    /**
     * Only children implementing Removable are deleted; every child is traced either way. A null
     * iterator means there is nothing to remove.
     */
    private void deleteChildren(Coordinator coordinator) throws MoAccessException {
        ManagedObject mo = null;
        Object updatedData = null;
        MoIterator iter = this.getChildren();

        if (iter != null) {
            while (iter.hasMoreElements()) {
                mo = iter.nextMo();
                if (mo instanceof Removable) {
                    ((Removable) mo).doDelete(coordinator);
                }
                MessageLog.trace(4, this.getClass(),
                        "---CMA---Deleted child under CBU. " + mo.getType());
            }
        } // end if
    }

    public String getUserLabel(Coordinator coordinator)
            throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);
        return ((StringAttribute) data.getAttribute("userLabel"))
                .getValue(coordinator);
    }

    public void setUserLabel(String value, Coordinator coordinator)
            throws MoAccessException {

        // The value is validated before write access is taken, so an invalid label is rejected
        // without touching the transaction.
        MoAttributeValidator.checkStringWithLength(value,
                "userLabel",
                "Cbu",
                USER_LABEL_MAX_LENGTH,
                USER_LABEL_MIN_LENGTH);

        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        ((StringAttribute) data.getAttribute("userLabel")).setValue(value);
    }


    /**
     * Returns 1 only when the GPU, TU and ET states are all 1. If several children share a kind,
     * the last one iterated wins. For example, with GPU 1, TU 1 and no ET child, etOpState keeps
     * its default of 1 and the result is 1. With no TU child, tuOpState stays 0 and the result is
     * 0.
     */
    public int getOperationalState(Coordinator coordinator) throws MoAccessException {
        int gpuOpState = 0;
        int tuOpState = 0;
        // ET defaults to 1, so a Cbu without an exchange terminal is not held at 0. GPU and TU
        // default to 0, so their absence yields 0.
        int etOpState = 1; //Default in ET case
        ManagedObject mo = null;
        Object updatedData = null;
        final MoIterator it;
        it = this.getChildren();

        if (it != null) {
            while (it.hasMoreElements()) {
                mo = it.nextMo();
                // The GPU is matched by its type string and cast to its interface. The ET and TU
                // are matched by marker interface and read through the generic attribute.
                if (mo.getType().equals("GeneralProcessorUnit")) {

                    GeneralProcessorUnitMo gpu = (GeneralProcessorUnitMo) mo;
                    gpuOpState = gpu.getOperationalState(coordinator);

                    MessageLog.trace(4,
                            this.getClass(),
                            "---CMA---Getting opState from GPU under CBU. " + gpuOpState);
                } else if (mo instanceof ExchangeTerminalMarker) {
                    etOpState = (Integer) mo.getAttribute("operationalState", coordinator);
                    MessageLog.trace(4,
                            this.getClass(),
                            "---CMA---Getting opState from ExchangeTerminalMo under CBU. " + etOpState);
                } else if (mo instanceof TimingUnitMarker) {
                    tuOpState = (Integer) mo.getAttribute("operationalState", coordinator);
                    MessageLog.trace(4,
                            this.getClass(),
                            "---CMA---Getting opState from TU under CBU. " + tuOpState);
                } // end if
            } // end while
        }

        // Enabled (1) only when GPU, TU and ET are all enabled
        if (gpuOpState == 1 &&
                tuOpState == 1 &&
                etOpState == 1)
            return 1;
        else
            return 0;
    }

    @Override
    public int getAvailabilityStatusEt(Coordinator coordinator) throws MoAccessException {
        // Returns the availabilityStatus of the first exchange terminal child; the loop stops once
        // it is found. Returns 0 if there is none.
        int etAvStatus = 0;
        boolean found = false;
        ManagedObject mo = null;
        Object updatedData = null;
        MoIterator it = this.getChildren();

        if (it != null) {
            while (it.hasMoreElements() && !found) {
                mo = it.nextMo();
                if (mo instanceof ExchangeTerminalMarker) {
                    etAvStatus = (Integer) mo.getAttribute("availabilityStatus", coordinator);
                    found = true;
                }
            } // end while
        }

        return etAvStatus;
    }

    @Override
    public int getAvailabilityStatusTu(Coordinator coordinator) throws MoAccessException {
        // Same scheme as the ET lookup, applied to the first timing unit child.
        int tuAvStatus = 0;
        boolean found = false;
        ManagedObject mo = null;
        Object updatedData = null;
        MoIterator it = this.getChildren();

        if (it != null) {
            while (it.hasMoreElements() && !found) {
                mo = it.nextMo();
                if (mo instanceof TimingUnitMarker) {
                    tuAvStatus = (Integer) mo.getAttribute("availabilityStatus", coordinator);
                    found = true;
                }
            }
        }

        return tuAvStatus;
    }

    @Override
    public String getType() {
        return "Cbu";
    }
}
