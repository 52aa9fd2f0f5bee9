/* Plain stand-in for the MO factories of the other subsystems: creates a foreign MO under its
   parent (in the caller's transaction) and rebuilds it from its stored data after a restart.
   Singleton: the factory of a type with one instance, which getMo() answers. */
package standin;

import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.IllegalParentException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoCanNotBeCreatedException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.transaction.Coordinator;

public class ForeignMoFactory implements MoFactory {

    interface Creator {
        ManagedObject create(ManagedObject parent, String name, AttrList attrs, Coordinator c)
                throws MoAccessException;
    }

    interface Recoverer {
        ManagedObject recover(MoData data) throws MoNameAlreadyTakenException;
    }

    private final String type;
    private final String parentType;
    private final Creator creator;
    private final Recoverer recoverer;

    /** parentType: the type the parent must have; "" for the root MO, null for any parent. */
    ForeignMoFactory(String type, String parentType, Creator creator, Recoverer recoverer) {
        this.type = type;
        this.parentType = parentType;
        this.creator = creator;
        this.recoverer = recoverer;
    }

    public String getType() {
        return type;
    }

    public ManagedObject createMo(ManagedObject parent, AttrList attrs, String name, ManagedObject ref, Coordinator c)
            throws MoAccessException {
        MoAttributeValidator.checkTransaction(c);
        MoAttributeValidator.checkIdentity(type, name);
        if ("".equals(parentType)) {
            if (parent != null) {
                throw new IllegalParentException(type + " is the root MO and has no parent");
            }
        } else if (parentType != null) {
            MoAttributeValidator.checkParent(parent, parentType);
        } else if (parent == null) {
            throw new IllegalParentException(type + " needs a parent");
        }
        return creator.create(parent, name, attrs, c);
    }

    public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
        return recoverer.recover(data);
    }

    static class Singleton extends ForeignMoFactory implements SingletonMoFactory {

        Singleton(String type, String parentType, Creator creator, Recoverer recoverer) {
            super(type, parentType, creator, recoverer);
        }

        /** The live MO of the type (null before it is created). */
        public ManagedObject getMo() {
            MoIterator it = MoRepository.instance().lookupType(getType());
            return it != null && it.hasMoreElements() ? it.nextMo() : null;
        }

        public ManagedObject createMo(ManagedObject parent, AttrList attrs, String name, ManagedObject ref,
                Coordinator c) throws MoAccessException {
            if (getMo() != null) {
                throw new MoCanNotBeCreatedException("there is already a " + getType() + ": "
                        + getMo().getLocalDistinguishedName());
            }
            return super.createMo(parent, attrs, name, ref, c);
        }
    }
}
