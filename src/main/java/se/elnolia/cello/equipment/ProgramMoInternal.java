/*
 * Extends the Program contract with internal attribute names, the load-module class name, MO
 * revision codes and MO data revision numbers; the latest data revision is the 6000 value.
 */
package se.elnolia.cello.equipment;

public interface ProgramMoInternal extends ProgramMo {
  
  final static String IS_UPGRADE_PERSISTENT = "isUpgradePersistent";
  
  final static String RESOURCE_ID = "resourceId";  
  
  final static String[] LM_CLASSNAME = {"se.elnolia.cello.swmanagement.LoadModuleMoImpl"};

  final static int MO_REVISION = 0x01;
  final static int MO_REVISION_261 = 0x02;
  
  final static int MO_DATA_REVISION_31 = 3000;
  final static int MO_DATA_REVISION_50 = 5000; 
  final static int MO_DATA_REVISION_60 = 6000;
  
  final static int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_60;
    
}
