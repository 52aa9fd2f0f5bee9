/*
 * Carries four integer fan attributes as one value, filled once through the constructor and read
 * back through getters. There are no setters. toString lists each field on its own tab-indented
 * line.
 */
package se.elnolia.cello.equipment.suaccess;

public class FanMoAttributesInformation {

    private int hdlcAddress;
    private int administrativeState;
    private int highTempLimit;
    private int criticalTempLimit;

    public FanMoAttributesInformation(int hdlcAddress, int administrativeState, int highTempLimit, int criticalTempLimit) {
        this.hdlcAddress = hdlcAddress;
        this.administrativeState = administrativeState;
        this.highTempLimit = highTempLimit;
        this.criticalTempLimit = criticalTempLimit;
    }

    public int getHighTempLimit() {
        return highTempLimit;
    }

    public int getCriticalTempLimit() {
        return criticalTempLimit;
    }

    /**
     * The getter is spelled getHDLC_Address, while the field is hdlcAddress.
     */
    public int getHDLC_Address() {
        return hdlcAddress;
    }

    public int getAdministrativeState() {
        return administrativeState;
    }

    /**
     * Each field is prefixed with a newline and a tab, so the text starts with a newline. For
     * example, hdlcAddress 5 and administrativeState 1 print as "\n\thdlcAddress:
     * 5\n\tadministrativeState: 1…".
     */
    public String toString() {
        return new StringBuffer().append("\n\thdlcAddress: ").append(hdlcAddress).append("\n\tadministrativeState: ").append(administrativeState).append(
                "\n\thighTempLimit: ").append(highTempLimit).append("\n\tcriticalTempLimit: ").append(criticalTempLimit).toString();
    }
}
