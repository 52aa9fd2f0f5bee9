/* Stand-in for the platform's MoFactoryBase: base of the MO factories that use the MAO context. */
package se.elnolia.cello.moframework;

public abstract class MoFactoryBase implements MoFactory {

    public InitialMaoContext getMaoContext() {
        return MaoContextImpl.instance();
    }

    public abstract String getMoTypeName();

    public abstract void registerFactory();
}
