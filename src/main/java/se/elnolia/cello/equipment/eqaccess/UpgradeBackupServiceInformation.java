package se.elnolia.cello.equipment.eqaccess;

/**
 * The UpgradeBackupServiceInformation class contains data about an
 * executing backup/restore/upgrade service.
 */
public class UpgradeBackupServiceInformation
{
    /** True if the ServiceController is busy with a backup/restore/upgrade operation. */
    private boolean myIsBusy = false;

    /** The service name of the backup/restore/upgrade service. */
    private String myServiceName = null;

    /** The sub function of the backup/restore/upgrade service. */
    private String mySubFunction = null;

    /**
     * The constructor.
     * @param myIsBusy True if the ServiceController is busy with a backup/restore/upgrade operation.
     * @param myServiceName The service name of the backup/restore/upgrade service.
     * @param mySubFunction The sub function of the backup/restore/upgrade service.
     */
    public UpgradeBackupServiceInformation(boolean myIsBusy, String myServiceName, String mySubFunction)
    {
        // The fields are set only here and have no setters, so an instance never changes after it
        // is built.
        this.myIsBusy = myIsBusy;
        // The service name and sub function may be null, and the getters return null as-is.
        this.myServiceName = myServiceName;
        this.mySubFunction = mySubFunction;
    }

    /**
     * Returns if the ServiceController is busy with a backup/restore/upgrade operation.
     * @return True if the ServiceController is busy with a backup/restore/upgrade operation.
     */
    public boolean isBusy()
    {
        return myIsBusy;
    }

    /**
     * Returns the service name of the backup/restore/upgrade service.
     * @return The service name of the backup/restore/upgrade service.
     */
    public String getServiceName()
    {
        return myServiceName;
    }

    /**
     * Returns the sub function of the backup/restore/upgrade service.
     * @return The sub function of the backup/restore/upgrade service.
     */
    public String getSubFunction()
    {
        return mySubFunction;
    }

    /**
     * Returns a string representation of this object.
     * @return A string representation of this object.
     */
    public String toString()
    {
        // Each field is printed on its own tab-indented line, and the text begins with a newline
        // so it can follow other log text. Null fields are printed as "null".
        return "\n\tmyIsBusy: " + myIsBusy +
               "\n\tmyServiceName: " + myServiceName +
               "\n\tmySubFunction: " + mySubFunction;
    }
}
