/*
 * Collects parameters by name in a HashMap filled through putParameters, and returns that same map
 * from getParameters, ignoring the dictionary argument. A later put with an existing name replaces
 * the earlier parameter.
 */
package se.elnolia.cello.equipment.fropxy;

import java.util.HashMap;
import java.util.Map;

import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.proxy.MaoFroGenericParameterChdInd;
import se.elnolia.cello.maofro.proxy.TagNameDictionary;

//The class is a container to hold parameters
public class MaoPiuFroParameterChdInd extends MaoFroGenericParameterChdInd {
  private Map params = null;

  public MaoPiuFroParameterChdInd() {
    params = new HashMap();
  }

  public void putParameters(String name, Parameter parameter) {
    params.put(name, parameter);
  }

  @Override
  public Map getParameters(TagNameDictionary dictionary) {
    return params;
  }
}
