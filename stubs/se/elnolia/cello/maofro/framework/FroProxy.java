/* Stand-in for the platform's generic FroProxy: create, delete, read, write and act on the
 * instances of one FRO service through named parameters. */
package se.elnolia.cello.maofro.framework;

import java.util.Collection;
import java.util.Map;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface FroProxy {

    FroData create(Coordinator c, Collection params) throws MoAccessException;

    void delete(Coordinator c, int froId, Collection params) throws MoAccessException;

    Parameter getAttribute(Coordinator c, int froId, String name) throws MoAccessException;

    Map getAttributes(Coordinator c, int froId) throws MoAccessException;

    Map getAttributes(Coordinator c, int froId, Collection names) throws MoAccessException;

    PmData getPmAttributes(Coordinator c, int froId) throws MoAccessException;

    void setAttribute(Coordinator c, int froId, Parameter p) throws MoAccessException;

    void setAttributes(Coordinator c, int froId, Collection params) throws MoAccessException;

    Map actionWithCfm(Coordinator c, int froId, int action, Collection params) throws MoAccessException;

    void actionWithoutCfm(Coordinator c, int froId, int action, Collection params) throws MoAccessException;

    void subscribeService();
}
