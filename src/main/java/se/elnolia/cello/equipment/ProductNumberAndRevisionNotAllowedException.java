/*
 * Access error keyed ProductNumberAndRevisionNotAllowed that carries the MO type name and the
 * result as named variable values.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;

public class ProductNumberAndRevisionNotAllowedException extends MoAccessException {

  public ProductNumberAndRevisionNotAllowedException(String moTypeName, String result) {
    super("ProductNumberAndRevisionNotAllowed");
    addVariableValue("MO typename", moTypeName);
    addVariableValue("result", result);
  }
}
