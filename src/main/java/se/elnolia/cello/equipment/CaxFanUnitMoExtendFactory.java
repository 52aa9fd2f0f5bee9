/*
 * Fan-unit factory in which generic creation is blocked and units are made only in bulk.
 * createCaxFanUnits creates exactly two instances, identities "1" and "2", under a Subrack parent,
 * using the proxy, context and indication handler set up by the parent factory.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.AttrListImpl;
import se.elnolia.cello.mao.MoGenUtil;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ContextAwareMoFactory;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.transaction.Coordinator;

public class CaxFanUnitMoExtendFactory extends CaxFanUnitMoFactory
        implements ContextAwareMoFactory {

    protected CaxFanUnitMoExtendFactory(FroProxy proxy) {
        super(proxy);
    }

    /**
     * Always throws, so single CaxFanUnit objects cannot be created through the generic factory
     * path.
     */
    @Override
    public ManagedObject createMo(ManagedObject parent, AttrList attrList,
            String identity, ManagedObject peer, Coordinator coord)
            throws MoAccessException {

        // Disable CaxFanUnit create functionality
        throw new MoCanNotBeCreatedException("CaxFanUnit");
    }

    public void createCaxFanUnits(ManagedObject parent, Coordinator coord)
            throws MoAccessException {

        // The transaction, parent type and sibling limit are all checked before either instance is
        // constructed.
        MoGenUtil.checkTransaction(coord);

        MoGenUtil.checkParent(parent, "Subrack");
        if (parent instanceof SubrackMo) {
            // The sibling limit of 2 is checked only when the parent is a SubrackMo.
            MoGenUtil.checkNoOfSiblings(parent, "CaxFanUnit", 2);
        }

        AttrListImpl attrList = new AttrListImpl();
        // Both instances share this one list, so each starts with administrativeState 0.
        attrList.addElement("administrativeState", new Integer(0));
        // create two instances of CaxFanUnit, identity is 1 and 2.
        new CaxFanUnitMoImpl(parent, attrList, "1", coord, proxy,
                initialMaoContext, indicationHandler);
        new CaxFanUnitMoImpl(parent, attrList, "2", coord, proxy,
                initialMaoContext, indicationHandler);
    }

}
