/* Plain stand-in for the node's service controller (ServiceControllerAccess): tells which backup,
   restore or upgrade service is executing. The system property node.serviceInProgress names it as
   <service>[/<sub function>], e.g. SystemUpgrade/Upgrade; unset or empty: none. */
package standin;

import se.elnolia.cello.equipment.eqaccess.ServiceControllerAccess;
import se.elnolia.cello.equipment.eqaccess.UpgradeBackupServiceInformation;

public class ServiceController implements ServiceControllerAccess {

    public UpgradeBackupServiceInformation getExecutingUpgradeBackupServiceInformation() {
        String service = System.getProperty("node.serviceInProgress", "").trim();
        if (service.length() == 0) {
            return new UpgradeBackupServiceInformation(false, null, null);
        }
        int slash = service.indexOf('/');
        if (slash < 0) {
            return new UpgradeBackupServiceInformation(true, service, "");
        }
        return new UpgradeBackupServiceInformation(true, service.substring(0, slash), service.substring(slash + 1));
    }
}
