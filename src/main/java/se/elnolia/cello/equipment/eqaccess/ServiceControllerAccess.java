/*
 * Exposes one getter for the UpgradeBackupServiceInformation of the service currently executing.
 */
package se.elnolia.cello.equipment.eqaccess;

public interface ServiceControllerAccess
{
    UpgradeBackupServiceInformation getExecutingUpgradeBackupServiceInformation();
}
