package se.elnolia.cello.equipment.intma;

/**
 * Allowed PiuTypeLmFilesInstallStateValue values
 * <table><caption>Allowed PiuTypeLmFilesInstallStateValue values</caption>
 * <tr><th>Name</th><th>logical</th><th>informative description</th></tr>
 * <tr><td>INSTALLED</td><td>2</td><td>Restart command received after activation or installation completed successfully.</td></tr>
 * </table>
 * 
 */
public interface PiuTypeLmFilesInstallStateValue {

    /**
     * Allowed value
     * <table><caption>Allowed value</caption>
     * <tr><th>Name</th><th>logical</th><th>informative description</th></tr>
     * <tr><td>INSTALLED</td><td>2</td><td>Restart command received after activation or installation completed successfully.</td></tr>
     * </table>
     */
    public int INSTALLED = 2;
}
