/* Stand-in for the platform's ContextAwareMoFactory: a MoFactory that receives the MAO context
   (MoFactoryMgr hands it over when the factory is registered). */
package se.elnolia.cello.moframework;

public interface ContextAwareMoFactory extends MoFactory {

    void setMaoContext(InitialMaoContext ctx);

    String getMoTypeName();

    void registerFactory();
}
