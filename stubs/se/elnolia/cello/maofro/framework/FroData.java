/* Stand-in for the platform's FroData: the result of a generic FRO create, the new instance id
 * plus the attributes it was created with. */
package se.elnolia.cello.maofro.framework;

public class FroData {

    private final int froId;
    private final Object attributes;

    public FroData(int froId, Object attributes) {
        this.froId = froId;
        this.attributes = attributes;
    }

    public int getFroId() {
        return froId;
    }

    public String toString() {
        return "FroData[froId=" + froId + ", attributes=" + attributes + "]";
    }
}
