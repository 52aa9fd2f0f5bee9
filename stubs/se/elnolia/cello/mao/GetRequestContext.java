/* Stand-in for the platform's GetRequestContext: the context of a get-attributes request. */
package se.elnolia.cello.mao;

public interface GetRequestContext {
}
