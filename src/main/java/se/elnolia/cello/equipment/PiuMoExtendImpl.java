/*
 * Keeps the managed-object subtree under an upgradeable plug-in unit in line with its PiuType's MO
 * configuration and program configuration. Each configuration entry gives an LDN built from the
 * unit's LDN, an optional sub-parent LDN, and then type=identity. MoRepository resolves these
 * LDNs, MoFactoryMgr supplies the factories, and every create and delete runs under the caller's
 * Coordinator. createSubordinates, updatePiuType, updateMoConfiguration and checkPiuTypeCompliance
 * build, diff, top up and verify that subtree, and deleteOldProgram removes disabled programs.
 * updateXpType reads the XP attributes through the shared management proxy and writes them back
 * with new product data.
 */
package se.elnolia.cello.equipment;

import enea.ose.system.Signal;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import se.elnolia.cello.equipment.eqaccess.MO_HandlerFactoryAccess;
import se.elnolia.cello.equipment.eqaccess.ProgramHandlerFactoryAccess;
import se.elnolia.cello.equipment.fropxy.OsaXpGetAttributesRsp;
import se.elnolia.cello.equipment.fropxy.OsaXpMgmntProxy;
import se.elnolia.cello.equipment.fropxy.OsaXpSetAttributesCfm;
import se.elnolia.cello.equipment.intma.PiuTypeAccess;
import se.elnolia.cello.equipment.intma.PlugNPlayHelperAccess;
import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.Reservable;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.moframework.MoTypeFilter;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.moframework.SoftwareErrorException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.servloc.ServiceLocatorFacade;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Holds only the proxy reference as instance state, so each public method works from its arguments
 * and from the MoRepository, MoFactoryMgr and service-locator singletons.
 */
public class PiuMoExtendImpl implements PiuMoExtend {

    // XP management proxy
    private OsaXpMgmntProxy xpProxy = OsaXpMgmntProxy.instance();

    private final static int DEBUG_PRIO_LEVEL = 7;

    /**
     * For each program configuration entry of the PiuType, deletes the program MOs of the entry's
     * type under the entry's parent whose start state is STARTSTATE_DISABLED; programs in any
     * other start state are kept. A null configuration list is logged as an error and ends the
     * call with nothing deleted. An empty list deletes nothing. The first failed delete ends the
     * whole call.
     */
    public void deleteOldProgram(Coordinator c, ManagedObject mo, GenericUpgradeablePlugInUnit piu)
            throws MoAccessException {
        // The argument must implement PiuTypeAccess; an MO of any other type throws
        // ClassCastException here, before anything is logged.
        PiuTypeAccess piuTypeMo = (PiuTypeAccess)mo;
        // The cast lets null through, so a null MO is reported here and the method returns without
        // changes.
        if (piuTypeMo == null) {
            UpgradeTrace.error(
                    getClass(),
                    "deleteOldProgram(Coordinator c, ManagedObject mo, GenericUpgradeablePlugInUnit piu)",
                    "the PiuType is null for PlugInUnit: " + piu);
            return;
        }
              
        // Each Struct is one program configuration entry, read within the caller's transaction.
        Struct[] programConfigList = piuTypeMo.getProgramConfiguration(c);
        if (programConfigList == null) {
            UpgradeTrace
                    .error(getClass(),
                            "deleteOldProgram(Coordinator c, ManagedObject mo, GenericUpgradeablePlugInUnit piu)",
                            "programConfiguration is null (not empty) for the PlugInUnit: "
                                    + piu + " with PiuType: " + piuTypeMo);
            return;
        }
        for (int counter = 0; counter < programConfigList.length; counter++) {
            piuTypeMo
                    .getProgramConfigurationTag(programConfigList[counter]);
            String progMoType = piuTypeMo
                    .getProgramConfigurationProgramMoTypeName(programConfigList[counter]);
            // The sub-parent LDN is relative to the unit, so it is appended to the unit's own LDN
            // rather than used alone.
            String progMoParentLdn = piuTypeMo
                    .getProgramConfigurationProgramsSubParentLDN(programConfigList[counter]);

            String fullAddressPrefix = "";
            // An empty sub-parent means the programs sit directly under the unit; otherwise the
            // two parts are joined by a comma, so unit 'A=1' with sub-parent 'B=2' gives
            // 'A=1,B=2'.
            if ("".equalsIgnoreCase(progMoParentLdn)) {
                fullAddressPrefix = piu.getLocalDistinguishedName();
            } else {
                fullAddressPrefix = piu.getLocalDistinguishedName() + ","
                        + progMoParentLdn;
            }

            // Resolving the parent first means the selection below always starts from a registered
            // node.
            ManagedObject progMoParent = MoRepository.instance().lookup(
                    fullAddressPrefix);
            // A missing parent is only a warning; this entry is skipped and the loop goes on to
            // the next entry.
            if (progMoParent == null) {
                String message = "The subParentLdn defined in the PiuType is not registered in the "
                        + "MoRepository, subParent LDN: " + fullAddressPrefix;
                UpgradeTrace
                        .warning(getClass(),
                                "deleteOldProgram(Coordinator c, ManagedObject mo, GenericUpgradeablePlugInUnit piu)",
                                message);
            } else {
                // The selection is bounded to depth 1 below the parent and filtered by the
                // configured program MO type, so programs of other types under the same parent are
                // not touched.
                MoIterator miter = MoRepository.instance().select(progMoParent,
                        1, new MoTypeFilter(progMoType));
                if (miter != null) {
                    while (miter.hasMoreElements()) {
                        // Every MO that passes the type filter is cast to GenericProgramBase. This
                        // cast sits outside the try block, so a ClassCastException goes straight
                        // to the caller without the trace below.
                        GenericProgramBase progRef = (GenericProgramBase)miter
                                .nextMo();
                        // A MoAccessException is logged and rethrown unchanged, and any other
                        // exception is logged and wrapped in SoftwareErrorException. In both cases
                        // the remaining programs and configuration entries are not processed.
                        try {
                            if (progRef != null) {
                                // only delete the program if its start state
                                // is 0
                                if (progRef.getStartState(c) == GenericProgramBase.STARTSTATE_DISABLED) {
                                    // The trace is written before the delete, so it also appears
                                    // when the delete then fails.
                                    debugTrace(
                                            "deleteOldProgram(Coordinator c, ManagedObject mo, GenericUpgradeablePlugInUnit piu)",
                                            "Delete Program: "
                                                    + (ManagedObject)progRef);
                                    ((ManagedObject)progRef).delete(c); // DELETE
                                                                        // MO
                                }
                            }
                        } catch (MoAccessException e) {
                            UpgradeTrace
                                    .warning(getClass(),
                                            "deleteOldProgram(Coordinator c, ManagedObject mo, GenericUpgradeablePlugInUnit piu)",
                                            "delete of program failed for PlugInUnit: "
                                                    + piu
                                                    + ", progRef: "
                                                    + ((ManagedObject)progRef)
                                                            .getLocalDistinguishedName()
                                                    + ", e: " + e);
                            throw e;
                        } catch (Exception e) {
                            UpgradeTrace
                                    .error(getClass(),
                                            "deleteOldProgram(Coordinator c, ManagedObject mo, GenericUpgradeablePlugInUnit piu)",
                                            "delete of program failed for PlugInUnit: "
                                                    + piu
                                                    + ", progRef: "
                                                    + ((ManagedObject)progRef)
                                                            .getLocalDistinguishedName()
                                                    + ", e: " + e);
                            throw new SoftwareErrorException(e);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the unit's subordinates in two stages. For units that are not FanMoInternal, hardware
     * MOs from the PiuType's MO configuration are created first. If the PiuType's LM files are
     * then not in the INSTALLED state, the PiuType and listener go to the plug-and-play helper for
     * supervision and the method returns without touching programs. Otherwise, and always for
     * FanMoInternal units, a non-empty program configuration makes this unit's program handler
     * reconfigure programs in the same transaction.
     */
    public void createSubordinates(Coordinator c, GenericUpgradeablePlugInUnit piu,
            PlugNPlayListener pNpListener) throws MoAccessException {

        // FanMoInternal units skip both MO creation and the install-state check and go straight to
        // program configuration.
        if (!(piu instanceof FanMoInternal)) {
            Struct[] moConfigList = ((PiuTypeAccess)piu.getPiuType(c))
                    .getMoConfiguration(c);

            // Null and zero-length lists both skip creation and only leave a trace.
            if (moConfigList != null && moConfigList.length > 0) {
                // Configure subordinates
                createSpMo(c, moConfigList, (PiuTypeAccess)piu.getPiuType(c), piu);
            } else {
                debugTrace(
                        "createSubordinates(Coordinator c, GenericUpgradeablePlugInUnit piu, PlugNPlayListener pNpListener)",
                        "No subordinates to configure, MoConfiguration is empty");
            }

            // Check if the PiuType is installed (install state 2)
            if (((PiuTypeAccess)piu.getPiuType(c)).getLmFilesInstallState(null) != PiuTypeAccess.INSTALLED) {

                // Reached only when the install state differs from INSTALLED; the state is read
                // with a null coordinator rather than c.
                if (pNpListener == null) {
                    UpgradeTrace
                            .error(getClass(),
                                    "createSubordinates(Coordinator c, GenericUpgradeablePlugInUnit piu, PlugNPlayListener pNpListener)",
                                    "The Piu Type MO is not installed, and the supplied PlugNPlayListener is null. "
                                            + "Function is not able to complete and will return.");
                }
                // Supervise on the PiuTypeMo
                debugTrace(
                        "createSubordinates(Coordinator c, GenericUpgradeablePlugInUnit piu, PlugNPlayListener pNpListener)",
                        "The Piu Type MO must be installed to be able to proceed with P&P."
                                + "\n\tPiuTypeMo: " + piu.getPiuType(c) + "\n\tpiu: "
                                + piu + "\n\tLmFilesInstallState: "
                                + ((PiuTypeAccess)piu.getPiuType(c))
                                       .getLmFilesInstallState(null));

                // The helper is fetched from the service locator on each call. supervisePiuType is
                // given the PiuType and the listener, and the return below leaves the program step
                // unrun in this call.
                PlugNPlayHelperAccess pNpHelperAccess = (PlugNPlayHelperAccess)ServiceLocatorFacade
                        .getRepository().getService(PlugNPlayHelperAccess.class);
                pNpHelperAccess.supervisePiuType((PiuTypeAccess)piu.getPiuType(c),
                        pNpListener);

                return;
            }
        }

        // The PiuType is fetched again for each use instead of being kept in a local variable.
        Struct[] programConfigList = ((PiuTypeAccess)piu.getPiuType(c))
                .getProgramConfiguration(c);

        if (programConfigList != null && programConfigList.length > 0) {
            // Check Program Configuration status - configure when needed and run
            // programs
            ProgramHandlerFactoryAccess handlerFactoryAccess = (ProgramHandlerFactoryAccess)ServiceLocatorFacade
                    .getRepository().getService(ProgramHandlerFactoryAccess.class);
            // The handler is looked up per unit, and reconfigurePrograms runs under the same
            // Coordinator as the MO creation above, so both are part of one transaction.
            handlerFactoryAccess.getProgramHandlerAccess(piu).reconfigurePrograms(c);
        } else {
            debugTrace(
                    "createSubordinates(Coordinator c, GenericUpgradeablePlugInUnit piu, PlugNPlayListener pNpListener)",
                    "There is no subordinate to configure, programConfigList is empty");
        }

    }

    /**
     * Deletes each MO that the unit's getChildren iterator yields, in iterator order and under the
     * caller's transaction. A null iterator means there is nothing to delete.
     */
    public void deleteSubordinates(Coordinator c, GenericUpgradeablePlugInUnit piu)
            throws MoAccessException {
        MoIterator iter = piu.getChildren();

        if (iter != null) {
            while (iter.hasMoreElements()) {
                ManagedObject mo = iter.nextMo();
                debugTrace(
                        "deleteSubordinates(Coordinator c, GenericUpgradeablePlugInUnit piu)",
                        "Deleting MO: " + mo);
                // A MoAccessException from any delete stops the loop, so later children stay in
                // place for this call.
                mo.delete(c); // DELETE
            }
        }
    }

    /**
     * Moves the unit from oldPiuType to newPiuType. After both arguments are checked, the PIU
     * resource is updated for the new type, and then the two MO configurations are compared. A
     * null new list deletes all subordinates, and a null old list creates everything the new list
     * names. Otherwise, MOs that both lists name and that exist are kept, old-only MOs that exist
     * are deleted together with their direct program children, and new entries that matched
     * nothing are created. Two entries match when MO type, sub-parent LDN and identity are all
     * equal.
     */
    public void updatePiuType(Coordinator c, ManagedObject newPiuType,
            ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)
            throws MoAccessException {
        // instanceof is false for null, so a null type of either kind is also rejected here with
        // IllegalArgumentException after an error trace.
        if (!(newPiuType instanceof PiuTypeAccess)
                || !(oldPiuType instanceof PiuTypeAccess)) {
            String message = "updatePiuType: wrong parameter type, newPiuType and oldPiuType "
                    + "have to be of type PiuTypeMo. newPiuType: "
                    + newPiuType
                    + ", oldPiuType: "
                    + oldPiuType;
            UpgradeTrace
                    .error(getClass(),
                            "updatePiuType(Coordinator c, ManagedObject newPiuType, ManagedObject "
                                    + "oldPiuType, GenericUpgradeablePlugInUnit piu)",
                            message);
            throw new IllegalArgumentException("In PiuMoExtendImpl, " + message);
        }

        debugTrace(
                "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                        + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                " New PiuType: " + newPiuType + " configured PiuType: "
                        + oldPiuType);

        // Update common MO attributes common to the old PiuType to new PiuType
        ((MO_HandlerFactoryAccess)ServiceLocatorFacade.getRepository().getService(
                MO_HandlerFactoryAccess.class)).getPIU_MO_HandlerAccess()
                .updatePIU_Resource(piu, (PiuTypeAccess)newPiuType, c);

        // Both lists are read only after the resource update, within the same Coordinator.
        Struct[] newPiuTypeMoConfigList = ((PiuTypeAccess)newPiuType)
                .getMoConfiguration(c);
        Struct[] oldPiuTypeMoConfigList = ((PiuTypeAccess)oldPiuType)
                .getMoConfiguration(c);

        // Update subordinate configuration
        if (newPiuTypeMoConfigList == null) {
            // This branch is checked first, so when both lists are null the subordinates are still
            // deleted. An empty new array does not come here; it takes the diff branch, where
            // every existing old MO goes on the delete list.
            debugTrace(
                    "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                            + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                    "No subordinate in the new PiuType, delete the old");
            // delete the subordinates of the piu
            deleteSubordinates(c, piu);
        } else if (oldPiuTypeMoConfigList == null) {
            debugTrace(
                    "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                            + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                    "No subordinate in the old PiuType, create the new");
            // Creation does not check for MOs that already exist; each entry in the new list goes
            // to its factory.
            createSpMo(c, newPiuTypeMoConfigList, (PiuTypeAccess)newPiuType, piu);
        } else {
            debugTrace(
                    "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                            + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                    "Register common part of the two piuTypes");

            // Reused for each entry in both loops below and reassigned before every use.
            String currentLDN = "";

            // Keeps track of what elements in the newPiuTypeMoConfigList are
            // common and existing
            // with the oldPiuTypeMoConfigList.
            Vector<Integer> commonElements = new Vector<Integer>();

            // Keeps track of MOs to delete (do delete out of the loop since the
            // loop is iterating
            // the same model as the loop is changing).
            LinkedList<ManagedObject> listOfMosToDelete = new LinkedList<ManagedObject>();

            // ======================START Find common part of
            // oldPiuTypeMoConfigList and
            // newPiuTypeMoConfigList==============================================================
            // Step through all PiuType MO configuration elements
            for (int configIndex = 0; configIndex < oldPiuTypeMoConfigList.length; configIndex++) {
                // Each old entry's LDN is rebuilt the same way creation builds it, so the lookup
                // finds the MO if it was created. For example, unit 'U=1' with an empty
                // sub-parent, type 'T' and identity '2' gives 'U=1,T=2'.
                String hwMoRdnAddressSuffix = ((PiuTypeAccess)oldPiuType)
                        .getMoConfigurationMoIdentity(oldPiuTypeMoConfigList[configIndex]);
                String createMoType = ((PiuTypeAccess)oldPiuType)
                        .getMoConfigurationHardwareMoTypeName(oldPiuTypeMoConfigList[configIndex]);
                String subParentLdn = ((PiuTypeAccess)oldPiuType)
                        .getMoConfigurationHardwaresSubParentLDN(oldPiuTypeMoConfigList[configIndex]);
                if ("".equalsIgnoreCase(subParentLdn)) { // if empty string
                    currentLDN = piu.getLocalDistinguishedName();
                } else {
                    currentLDN = piu.getLocalDistinguishedName() + ","
                            + subParentLdn;
                }

                String moLdn = currentLDN + "," + createMoType + "=" + hwMoRdnAddressSuffix;
                // The lookup happens once per old entry, before any delete, so each result
                // reflects the subtree as it was when the method started.
                ManagedObject moDefinedInOldPiuType = MoRepository.instance().lookup(
                        moLdn); // look for the resource

                //==========COMMON PART BEGINS==========
                // All elements of the newPiuTypeMoConfigList starting from 0
                // must be checked if it is common with oldPiuTypeMoConfigList element
                boolean commonElementFound = false;
                // The scan stops at the first matching new entry, so at most one new index is
                // recorded per old entry. If two old entries match the same new index, that index
                // is stored twice, which contains() later treats the same as once.
                for (int i = 0; !commonElementFound
                        && i < newPiuTypeMoConfigList.length; i++) {
                    // get the suffix to the localDistinguishedName for the MO
                    // defined in the
                    // newPiuTypeMoConfigList[i] PiuType MO configuration list
                    // element
                    String newSubParentLdn = ((PiuTypeAccess)newPiuType)
                            .getMoConfigurationHardwaresSubParentLDN(newPiuTypeMoConfigList[i]);
                    String newCreateMoType = ((PiuTypeAccess)newPiuType)
                            .getMoConfigurationHardwareMoTypeName(newPiuTypeMoConfigList[i]);
                    String newHwMoRdnAddressSuffix = ((PiuTypeAccess)newPiuType)
                            .getMoConfigurationMoIdentity(newPiuTypeMoConfigList[i]);

                    // The null check makes an entry common only when its MO actually exists. A
                    // configured but missing MO stays non-common, so its matching new index is not
                    // recorded and the creation loop below creates that MO.
                    if (createMoType.equals(newCreateMoType)
                            && newSubParentLdn.equals(subParentLdn)
                            && hwMoRdnAddressSuffix.equals(newHwMoRdnAddressSuffix)
                            && moDefinedInOldPiuType != null) {
                        commonElementFound = true; // Leave the loop - current
                                                   // PiuType element already
                                                   // exists under this piu

                        commonElements.addElement(new Integer(i));

                        debugTrace(
                                "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                                        + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                                "Common part of the two PiuTypes, MO: "
                                        + moDefinedInOldPiuType);
                        // The flag set above ends the loop at its next condition check.
                        continue;
                    }
                }

                //==========NONCOMMON PART BEGINS==========
                // An MO found in the oldPiuType and not in the newPiuType must be deleted.
                if (!commonElementFound) {
                    // Only MOs that exist can be deleted; a non-common entry whose MO was never
                    // created only produces a trace.
                    if (moDefinedInOldPiuType != null) {
                        // The to be deleted mo should be added to the list of
                        // MOs to delete (not in the
                        // common part)
                        debugTrace(
                                "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                                        + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                                "Adding MO: "
                                        + moDefinedInOldPiuType
                                        + ", specified in the old PiuType MoConfig to"
                                        + " the delete list since it should be removed from config.");
                        // addFirst reverses the order, so existing old MOs A then B end up on the
                        // list as B, A and are deleted in that order.
                        listOfMosToDelete.addFirst(moDefinedInOldPiuType);
                    } else {
                        // This MO does not exist, so there is nothing to delete.
                        debugTrace(
                                "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                                        + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                                "Delete a MO from the old PiuType not part of the new PiuType. The MO"
                                        + " never existed in current configuration and therefore"
                                        + " the delete will be ignored, MO ldn: "
                                        + moLdn);
                    }
                }
            }
            //=========NONCOMMON PART DELETION PART BEGINS===========
            // Delete the MOs in the opposite order they were added
            // (the delete list specifies the first one to delete last)
            Iterator<ManagedObject> iter = listOfMosToDelete.iterator();
            while (iter != null && iter.hasNext()) {
                // Deletes run only after the whole diff loop, so no lookup above sees a partly
                // deleted subtree.
                ManagedObject mo = iter.next();

                // Before deleting MO all program MOs directly under the MO
                // must be deleted

                MoIterator ldnIter = mo.getChildren();

                // Only direct children that are GenericProgramBase are deleted here, before their
                // parent; children of other types are not touched by this loop.
                while (ldnIter != null && ldnIter.hasMoreElements()) {
                    ManagedObject childMO = ldnIter.nextMo();
                    if (childMO instanceof GenericProgramBase) {
                        debugTrace(
                                "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                                        + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                                "Delete the Program: "
                                        + childMO.getLocalDistinguishedName()
                                        + " from the old PiuType configuration.");
                        childMO.delete(c); // DELETE Program MO
                    }
                }
                debugTrace(
                        "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                                + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                        "Delete MO: " + mo
                                + " from the old PiuType configuration.");
                // Any MoAccessException from a program delete or from this delete stops the method
                // before the creation loop, so no new MOs are created in that case.
                mo.delete(c);// DELETE MO
            }
            // ======================END Find common part of oldPiuTypeMoConfigList
            // and
            // newPiuTypeMoConfigList==============================================================

            // ======================START Add all
            // newPiuTypeMoConfigList MO elements that was not common to the hardware
            // nodal data model structure ===========================
            for (int indx = 0; indx < newPiuTypeMoConfigList.length; indx++) {
                // Each new Integer(indx) equals any stored Integer with the same value, so
                // contains() finds the indices recorded during the diff. For example, if only
                // index 1 was common in a three-entry new list, entries 0 and 2 are created.
                if (!commonElements.contains(new Integer(indx))) {
                    // Create the MO since it is new in the new PiuType
                    String subParentLdn = ((PiuTypeAccess)newPiuType)
                            .getMoConfigurationHardwaresSubParentLDN(newPiuTypeMoConfigList[indx]);
                    String createMoType = ((PiuTypeAccess)newPiuType)
                            .getMoConfigurationHardwareMoTypeName(newPiuTypeMoConfigList[indx]);
                    String createMoInstanceValue = ((PiuTypeAccess)newPiuType)
                            .getMoConfigurationMoIdentity(newPiuTypeMoConfigList[indx]);

                    // The parent LDN is built as in the diff loop, but from the new entry's
                    // sub-parent.
                    if ("".equalsIgnoreCase(subParentLdn)) { // if empty string
                        currentLDN = piu.getLocalDistinguishedName();
                    } else {
                        currentLDN = piu.getLocalDistinguishedName() + ","
                                + subParentLdn;
                    }

                    // look for the parent resource where to create the MO
                    ManagedObject moRef = MoRepository.instance().lookup(
                            currentLDN);
                    // A missing parent or an unregistered factory skips only this entry, with a
                    // warning; the other new entries are still created.
                    if (moRef == null) {
                        String message = "The subParentLdn defined in the PiuType is not registered in the "
                                + "MoRepository, subParent LDN: " + currentLDN;
                        UpgradeTrace
                                .warning(getClass(),
                                        "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                                                + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                                        message);
                    } else {
                        // Factories are keyed by the MO type name taken from the configuration
                        // entry.
                        MoFactory factory = MoFactoryMgr.instance().lookup(
                                createMoType);

                        if (factory == null) {
                            String message = "The factory for motype: "
                                    + createMoType + " is not registered in the MoFactoryMgr.";
                            UpgradeTrace
                                    .warning(getClass(),
                                            "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                                                    + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                                            message);
                        } else {
                            debugTrace(
                                    "updatePiuType(Coordinator c, ManagedObject newPiuType, "
                                            + "ManagedObject oldPiuType, GenericUpgradeablePlugInUnit piu)",
                                    "Create MO of type: " + createMoType);
                            // The MO is created under the resolved parent with an empty attribute
                            // list and the configured identity as its instance value, under the
                            // caller's transaction.
                            factory.createMo(moRef, new AttrListImpl(0),
                                    createMoInstanceValue, null, c);
                        }
                    }
                }
            }
            // ======================END Add all newPiuTypeMoConfigList MO
            // elements that was not common===========================
        }
    }

    /**
     * Replaces the product data held for the unit's XP and keeps its other attributes. It reads
     * the current attributes for the unit's resource id, then sends a set request that reuses the
     * administrative state, HDLC address and both air-temperature alarm limits from that read,
     * together with four values from the PiuType's product data. Both requests carry the
     * coordinator's transaction id.
     */
    public void updateXpType(Coordinator c, ManagedObject piuType,
            GenericUpgradeablePlugInUnit piu) throws MoAccessException {

        // Get the necessary data to create an administrative proxy signal
        Struct productData = ((PiuTypeAccess)piuType).getProductData(c);
        // The resource id addresses the unit in both the get request and the set request.
        int resourceId = piu.getResourceId(c);

        // Get current configuration status
        OsaXpGetAttributesRsp rsp = xpProxy.sendOsaXpGetAttributesReq(
                c.getTransactionID(), resourceId);
        // The null check runs before getResult, so a missing response is reported as an
        // inaccessible resource rather than as a NullPointerException.
        checkSignal(rsp);

        // Any result other than CELLO_XP_OK aborts before the set request, with the proxy's text
        // for that result in the message.
        if (rsp.getResult() != OsaXpMgmntProxy.CELLO_XP_OK) {
            throw new EquipException(
                    "Fan get attribute request rejected by XP FRO: "
                            + xpProxy.getResultMsg(rsp.getResult()));
        }

        // Values at positions 0, 1, 2 and 4 are cast to String and sent; position 3 is not sent. A
        // non-String value at those positions throws ClassCastException, and an array shorter than
        // five throws ArrayIndexOutOfBoundsException.
        Object[] pData = productData.getValues();

        // Set new configuration
        OsaXpSetAttributesCfm cfm = xpProxy.sendOsaXpSetAttributesReq(
                c.getTransactionID(), resourceId,
                rsp.getAdministrativeState(),
                (String)pData[0], (String)pData[1], (String)pData[2],
                (String)pData[4], rsp.getHdlcAddress(),
                rsp.getHighAirTempAlarmLimit(),
                rsp.getCriticalAirTempAlarmLimit());
        // Same null check as for the get response, applied to the confirmation of the set.
        checkSignal(cfm);

        // A rejected set throws EquipException after the request was sent, with the proxy's result
        // text in the message.
        if (cfm.getResult() != OsaXpMgmntProxy.CELLO_XP_OK) {
            throw new EquipException(
                    "Fan set attribute request rejected by XP FRO: "
                            + xpProxy.getResultMsg(cfm.getResult()));
        }
    }

    /**
     * Creates one MO for each entry in the given configuration list and does not first check
     * whether it exists. Each entry's parent is the unit, or the unit's LDN joined to the entry's
     * sub-parent LDN. Entries whose parent or factory is not registered are skipped with a
     * warning, and an empty list creates nothing. Used by createSubordinates and by updatePiuType
     * when the old type has no MO configuration.
     */
    private void createSpMo(Coordinator c, Struct[] moConfigList,
            PiuTypeAccess aPiuTypeMo, GenericUpgradeablePlugInUnit piu)
            throws MoAccessException {
        String currentLDN = "";
        // ======================START Create all
        // newPiuTypeMoConfigList MO elements=====================================
        for (int indx = 0; indx < moConfigList.length; indx++) {
            // Create the MO's
            String subParentLdn = aPiuTypeMo
                    .getMoConfigurationHardwaresSubParentLDN(moConfigList[indx]);
            String createMoType = aPiuTypeMo
                    .getMoConfigurationHardwareMoTypeName(moConfigList[indx]);
            String createInstanceMoValue = aPiuTypeMo
                    .getMoConfigurationMoIdentity(moConfigList[indx]);

            // An empty sub-parent gives the unit itself as parent, for example 'U=1'; sub-parent
            // 'B=2' gives 'U=1,B=2'.
            if ("".equals(subParentLdn)) { // if empty string
                currentLDN = piu.getLocalDistinguishedName();
            } else {
                currentLDN = piu.getLocalDistinguishedName() + "," + subParentLdn;
            }

            // look for the parent resource where to create the MO
            ManagedObject moRef = MoRepository.instance().lookup(currentLDN);
            // An unregistered parent skips only this entry, so the remaining entries are still
            // created.
            if (moRef == null) {
                String message = "The subParentLdn defined in the PiuType is not registered "
                        + "in the MoRepository, subParent LDN: " + currentLDN;
                UpgradeTrace
                        .warning(getClass(),
                                "createSpMo(Coordinator c, Struct[] moConfigList, PiuTypeAccess aPiuTypeMo, GenericUpgradeablePlugInUnit piu)",
                                message);
            } else {

                // Factories are looked up by the MO type name from the entry.
                MoFactory factory = MoFactoryMgr.instance().lookup(createMoType);

                if (factory == null) {
                    String message = "The factory for motype: " + createMoType
                            + " is not registered in the MoFactoryMgr.";
                    UpgradeTrace
                            .warning(getClass(),
                                    "createSpMo(Coordinator c, Struct[] moConfigList, PiuTypeAccess aPiuTypeMo,"
                                            + " GenericUpgradeablePlugInUnit piu)",
                                    message);
                } else {
                    debugTrace(
                            "createSpMo(Coordinator c, Struct[] moConfigList, PiuTypeAccess aPiuTypeMo, GenericUpgradeablePlugInUnit piu)",
                            "Create MO of type: " + createMoType);
                    // Created with an empty attribute list and the entry's identity as the
                    // instance value; a failure throws MoAccessException and stops the remaining
                    // entries.
                    factory.createMo(moRef, new AttrListImpl(0),
                            createInstanceMoValue, null, c);
                }
            }
        }
        // ======================END Create all newPiuTypeMoConfigList MO elements
        // ===========================
    }

    /**
     * Tops up the unit's subtree against the given PiuType by creating only configured MOs that
     * are missing; existing MOs are left as they are and nothing is deleted. A null configuration
     * returns at once without changes.
     */
    public void updateMoConfiguration(Coordinator c, ManagedObject piuType,
            GenericUpgradeablePlugInUnit piu) throws MoAccessException {
        // Null also fails instanceof, so it is rejected here, after an error trace through
        // MessageLog rather than UpgradeTrace.
        if (!(piuType instanceof PiuTypeAccess)) {
            String message = "updateMoConfiguration: wrong parameter type, piuType "
                    + "has to be of type PiuTypeMo. piuType: " + piuType;
            MessageLog.traceError(getClass(), message);
            throw new IllegalArgumentException("In PiuMoExtendImpl, " + message);
        }

        PiuTypeAccess piuTypeMo = (PiuTypeAccess)piuType;

        Struct[] piuTypeMoConfigList = piuTypeMo.getMoConfiguration(c);

        String currentLDN = "";

        // =========Start Create all elements in the piuTypeMoConfigList that
        // does not not exist
        if (piuTypeMoConfigList == null) {
            debugTrace("updateMoConfiguration()",
                    "No subordinates are specified in the PiuType, return.");
            return;
        }
        // Step through all PiuType MO config elements (if any)
        for (int configIndex = 0; configIndex < piuTypeMoConfigList.length; configIndex++) {

            // get the suffix to the localDistinguishedName for the MO defined in
            // the
            // piuTypeMoConfigList[configIndex] PiuType MO configuration list
            // element
            String hwMoRdnAddressSuffix = piuTypeMo
                    .getMoConfigurationMoIdentity(piuTypeMoConfigList[configIndex]);
            String moType = piuTypeMo
                    .getMoConfigurationHardwareMoTypeName(piuTypeMoConfigList[configIndex]);

            String subParentLdn = piuTypeMo
                    .getMoConfigurationHardwaresSubParentLDN(piuTypeMoConfigList[configIndex]);

            // The parent is the unit, or the unit plus the sub-parent LDN, for example 'U=1,B=2'.
            if ("".equalsIgnoreCase(subParentLdn)) { // if empty string
                currentLDN = piu.getLocalDistinguishedName();
            } else {
                currentLDN = piu.getLocalDistinguishedName() + "," + subParentLdn;
            }

            // look for the parent resource, the parent must exist (one shall not
            // create an orphan MO)
            ManagedObject parentMO = MoRepository.instance().lookup(currentLDN);
            // The parent must exist before its child is created; a missing parent only warns and
            // skips this entry.
            if (parentMO == null) {
                String message = "The subParentLdn defined in the PiuType is not registered in the "
                        + "MoRepository, subParent LDN: " + currentLDN;
                UpgradeTrace.warning(getClass(), "updateMoConfiguration()", message);
            } else {
                // The full LDN is parent, then type=identity, for example 'U=1,B=2,T=3'. It is
                // looked up to decide whether the MO needs creating.
                String moLdn = currentLDN + "," + moType + "="
                        + hwMoRdnAddressSuffix;

                // check if the mo already exist, skip (make nothing) if the MO
                // exist
                ManagedObject mo = MoRepository.instance().lookup(moLdn);
                // Only a lookup miss leads to creation, so an entry whose MO is already registered
                // is never created twice.
                if (mo == null) {
                    debugTrace(
                            "updateMoConfiguration()",
                            "Going to create MO: " + moType + " under parent: "
                                    + parentMO
                                    + ", specified in PiuType but missing in configuration.");
                    MoFactory factory = MoFactoryMgr.instance().lookup(moType);

                    // An unregistered factory leaves this MO missing with a warning, and the loop
                    // goes on.
                    if (factory == null) {
                        String message = "The factory for motype: " + moType
                                + " is not registered in the MoFactoryMgr.";
                        UpgradeTrace.warning(getClass(), "updateMoConfiguration()",
                                message);
                    } else {
                        // New MOs get an empty attribute list and the configured identity as their
                        // instance value.
                        factory.createMo(parentMO, new AttrListImpl(0),
                                hwMoRdnAddressSuffix, null, c);
                    }
                } else {
                    // An existing MO is left exactly as it is; its attributes are not compared or
                    // reset.
                    debugTrace("updateMoConfiguration()", "Ignore LDN: " + moLdn
                            + ". The MO already exist.");
                    // Nothing to do in this case
                }
            }
        }
        // =========End create all elements in the piuTypeMoConfigList
    }

    // Checks that all configured MO's match those that are defined in the PiuType
    // and that
    // the existing MO's are NOT reserved.
    public void checkPiuTypeCompliance(Coordinator c, GenericUpgradeablePlugInUnit piu)
            throws MoAccessException {
        // Assigned once, after the set of expected MOs is built.
        MoIterator iter = null;
        // Holds the existing MOs named by the PiuType's configuration. Every MO the selection
        // below returns must be in this set and must not be reserved, or MoNotInPiuTypeException
        // is thrown with the first offending LDN. Membership relies on equals and hashCode of the
        // objects returned by lookup and by select.
        HashSet<ManagedObject> piuTypeMoConfigSet = new HashSet<ManagedObject>();
        // The PiuType is cast to PiuTypeAccess; an unrelated type throws ClassCastException before
        // any check.
        PiuTypeAccess piuType = (PiuTypeAccess)piu.getPiuType(c);
        Struct[] piuTypeMoConfigList = piuType.getMoConfiguration(c);

        // ======START creating a set with all elements (mo:s) in the
        // piuTypeMoConfigList
        // ================================================
        if (piuTypeMoConfigList == null) {
            // With no configuration the set stays empty, so any MO that the selection below
            // returns makes the check fail at its first element.
            debugTrace("checkPiuTypeCompliance()",
                    " No subordinates are specified in this PiuType: "
                            + piu.getPiuType(c));
        } else {
            // Step through all PiuType MO config elements (if any)
            for (int configIndex = 0; configIndex < piuTypeMoConfigList.length; configIndex++) {

                // get the suffix to the localDistinguishedName for the MO
                // defined in the
                // piuTypeMoConfigList[configIndex] PiuType MO configuration list
                // element
                String hwMoRdnAddressSuffix = piuType
                        .getMoConfigurationMoIdentity(piuTypeMoConfigList[configIndex]);
                String moType = piuType
                        .getMoConfigurationHardwareMoTypeName(piuTypeMoConfigList[configIndex]);

                String subParentLdn = piuType
                        .getMoConfigurationHardwaresSubParentLDN(piuTypeMoConfigList[configIndex]);
                String currentLDN;
                if ("".equalsIgnoreCase(subParentLdn)) { // if empty string
                    currentLDN = piu.getLocalDistinguishedName();
                } else {
                    currentLDN = piu.getLocalDistinguishedName() + "," + subParentLdn;
                }

                // Built the same way creation builds it, for example unit 'U=1', type 'T',
                // identity '2' gives 'U=1,T=2', so the lookup finds MOs created from this
                // configuration.
                String moLdn = currentLDN + "," + moType + "="
                        + hwMoRdnAddressSuffix;

                // check if the mo already exist, skip if the MO do not exist
                ManagedObject mo = MoRepository.instance().lookup(moLdn);
                // A configured MO that is absent is not a compliance failure; it is simply not
                // added to the set.
                if (mo == null) {

                    debugTrace(
                            "checkPiuTypeCompliance()",
                            "LDN: "
                                    + moLdn
                                    + ", defined in PiuType but do not exist in configuration, "
                                    + "skip and continue with next element.");

                } else {
                    debugTrace("checkPiuTypeCompliance()", "LDN: " + moLdn
                            + ", defined in PiuType is added to the list of elements.");
                    piuTypeMoConfigSet.add(mo);
                }
            }
        }

        // =====END creating a set with all elements (mo:s) in the
        // piuTypeMoConfigList
        // =====================================================

        // =====START looping the configuration and check against the PiuTypeMo
        // =====================================================
        iter = MoRepository.instance().select((ManagedObject)piu, -1,
                new ExcludePiuAndProgramsFilter());

        if (piuTypeMoConfigSet == null && iter != null) {
            debugTrace("checkPiuTypeCompliance()",
                    " No subordinates are specified in this PiuType: "
                            + piu.getPiuType(c)
                            + ", but a sub-structure is configured under this PIU.");
            // TODO: Shall we allow this? Since model structure exist under PIU
            // but no MoConfig does not exist
        } else if (iter != null) {
            // Iterates the MOs that the select above returned for the unit with depth -1 and
            // ExcludePiuAndProgramsFilter.
            debugTrace("checkPiuTypeCompliance()", "Looping configured PIU substructure.");
            // loop through the current configured PIU MO structure
            while (iter.hasMoreElements()) {
                ManagedObject mo = iter.nextMo();
                // The first MO missing from the set throws, so one call reports only one offending
                // LDN.
                if (!piuTypeMoConfigSet.contains(mo)) {
                    // Current MO is not found in the PiuType MO Config so PiuType
                    // is not compliant
                    // with MO configuration.
                    debugTrace("checkPiuTypeCompliance()",
                            "LDN: " + mo.getLocalDistinguishedName()
                                    + ", is not defined in PiuType: " + piuType
                                    + " MO configuration.");

                    throw new MoNotInPiuTypeException("MO_NOT_IN_PIU_TYPE",
                            mo.getLocalDistinguishedName());
                } else {
                    debugTrace(
                            "checkPiuTypeCompliance()",
                            "LDN: "
                                    + mo.getLocalDistinguishedName()
                                    + ".");
                }
                // Reservation is checked only for Reservable MOs that passed the membership test.
                // A reserved MO is reported with the same MoNotInPiuTypeException code as an MO
                // missing from the PiuType.
                if (mo instanceof Reservable) {
                    // Check if the MO is reserved
                    try {
                        // ReservedBy is read as an Object[]; a null or zero-length value counts as
                        // not reserved.
                        Object[] value = (Object[])mo.getAttribute("ReservedBy",
                                c);
                        if (value != null && value.length > 0) {
                            // The current MO is reserved and so the PiuType is
                            // not compliant with the
                            // MO config
                            debugTrace("checkPiuTypeCompliance()",
                                    "LDN: " + mo.getLocalDistinguishedName()
                                            + " is reserved.");

                            throw new MoNotInPiuTypeException("MO_NOT_IN_PIU_TYPE",
                                    mo.getLocalDistinguishedName());
                        }
                    } catch (NoSuchAttributeException e) {

                        // A Reservable MO without a ReservedBy attribute is treated as not
                        // reserved, and the loop continues.
                        debugTrace(
                                "checkPiuTypeCompliance()",
                                "LDN: "
                                        + mo.getLocalDistinguishedName()
                                        + " is reservable, but has no reservedBy attribute. Skip "
                                        + "and continue with next element.");
                    }
                }
            }
        }
        // =====END looping the configuration and check against the PiuTypeMo
        // =====================================================
    }

    //
    // Private utility methods.
    //
    private void checkSignal(Signal signal) throws EquipException {
        // A null signal means the proxy gave no response, which is reported as an EquipException.
        if (signal == null) {
            throw new EquipException("Resource fRo is not accessible.");
        }
    }

    /**
     * Every trace in this class uses this overload, so all of them go out at level 72.
     */
    private void debugTrace(String method, String slogan) {
        debugTrace(method, slogan, 72);
    }

    private void debugTrace(String method, String slogan, int level) {
        // The method name and the message go on two lines, with the message line tab-indented.
        UpgradeTrace.debug(getClass(), level, "method: " + method + "\n\tslogan: "
                + slogan);
    }
}
