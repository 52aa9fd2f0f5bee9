/*
 * Holds one slot notification: a slot instance id, a product number, revision and serial number,
 * and a configuration attempt count. The values are set once through the constructor and read back
 * through getters, since the class has no setters. Both constructors pass SIGNO to the superclass,
 * and initSend and initReceive write and read nothing.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.system.UnlinkedSignal;

public class CmaSlotNotifyInd extends UnlinkedSignal {
    /**
     * The same value goes to the superclass in both constructors and is returned by
     * getSignalNumber.
     */
    public static final int SIGNO = 0;
    private long slotInstanceId = 0;
    private String productNumber = "";
    private String productRevision = "";
    private String serialNumber = "";
    private int configAttempt = 0;

    public CmaSlotNotifyInd(long slotInstanceId, String productNumber, String productRevision,
            String serialNumber, int configAttempt) {
        super(SIGNO);
        this.slotInstanceId = slotInstanceId;
        this.productNumber = productNumber;
        this.productRevision = productRevision;
        this.serialNumber = serialNumber;
        this.configAttempt = configAttempt;
    }

    /**
     * Constructor used in receive mode
     */
    public CmaSlotNotifyInd() {
        // Leaves the defaults in place: zero for the id and attempt count, and empty strings for
        // the three text fields.
        super(SIGNO);
    }

    public int getSignalNumber() {
        return SIGNO;
    }

    /**
     * @return the configAttempt
     */
    public int getConfigurationAttempt() {
        return configAttempt;
    }

    /**
     * @return the slotInstanceId
     */
    public long getSlotInstanceId() {
        return slotInstanceId;
    }

    /**
     * @return the productNumber
     */
    public String getProductNumber() {
        return productNumber;
    }

    /**
     * @return the productRevision
     */
    public String getProductRevision() {
        return productRevision;
    }

    /**
     * @return the serialNumber
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void initSend() {
    }

    public void initReceive() {
    }
}
