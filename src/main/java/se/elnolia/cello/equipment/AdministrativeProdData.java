/*
 * Holds a product's number, revision and name, and converts them into a struct parameter named
 * administrativeProductData that has one string parameter per field.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.maofro.framework.IllegalParameterValueException;
import se.elnolia.cello.maofro.framework.StringParameter;
import se.elnolia.cello.maofro.framework.StructParameter;
import se.elnolia.cello.moframework.MoAccessException;

public class AdministrativeProdData {
    /**
     * The empty defaults are always replaced by the constructor, which stores its arguments
     * unchecked.
     */
    private String productNumber = "";
    private String productRevision = "";
    private String productName = "";

    public AdministrativeProdData(String prodNumber, String prodRev,
            String prodName) {
        productNumber = prodNumber;
        productRevision = prodRev;
        productName = prodName;
    }

    /**
     * Builds a new struct on each call, adding name, number and revision in that order, each with
     * its own third argument (12, 24 and 7).
     */
    public StructParameter toParameter() throws MoAccessException,
            IllegalParameterValueException {
        StructParameter ret = new StructParameter("administrativeProductData");
        ret.add(new StringParameter("administrativeProductName", productName,
                12));
        ret.add(new StringParameter("administrativeProductNumber",
                productNumber, 24));
        ret.add(new StringParameter("administrativeProductRevision",
                productRevision, 7));
        return ret;
    }
}
