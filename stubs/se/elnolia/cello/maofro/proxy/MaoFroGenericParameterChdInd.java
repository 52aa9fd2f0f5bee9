/* Stand-in for the platform's generic parameter-change indication: a FRO instance id plus the
 * changed values in tagged form (named by their decimal tags); getParameters turns them back into
 * names with the dictionary of the receiving MO's bundle. */
package se.elnolia.cello.maofro.proxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import enea.ose.system.UnlinkedSignal;

import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.moframework.MoAccessException;

public class MaoFroGenericParameterChdInd extends UnlinkedSignal {

    /**
     * Signal number of the generic indication (outside the ranges of the specific FRO signals).
     */
    private static final int SIGNO = 0x000F0001;

    private final int froId;
    private final List<Parameter> taggedValues;

    public MaoFroGenericParameterChdInd() {
        this(0, Collections.<Parameter>emptyList());
    }

    /**
     * The indication a FRO service sends: the instance id and its changed values, each named by
     * its decimal tag (struct members too).
     */
    public MaoFroGenericParameterChdInd(int froId, List<Parameter> taggedValues) {
        super(SIGNO);
        this.froId = froId;
        this.taggedValues = Collections.unmodifiableList(new ArrayList<Parameter>(taggedValues));
    }

    /**
     * Name -> Parameter, in the order the values were sent. A tag that the dictionary does not
     * know fails the whole indication.
     */
    public Map getParameters(TagNameDictionary d) throws MoAccessException {
        return TagNameDictionaries.toNamed(taggedValues, d);
    }

    public int getFroId() {
        return froId;
    }

    public String toString() {
        return "MaoFroGenericParameterChdInd[froId=" + froId + ", values=" + taggedValues + "]";
    }
}
