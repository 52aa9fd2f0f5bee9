/* Stand-in for the platform's ProductDataInterface: a product data record of the software-upgrade domain. */
package se.elnolia.cello.sudom.extif.eq.suaccess.sudom;

public interface ProductDataInterface {

    String getNumberRaw();

    String getRevisionRaw();

    String getName();

    String getInformation();

    String getDate();
}
