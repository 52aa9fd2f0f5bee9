package se.elnolia.cello.equipment;

import se.elnolia.cello.equipment.mom.Cbu;
import se.elnolia.cello.moframework.ManagedObject;

/**
  * The management interface for the Cbu MO. 
  * This interface extends the MO framework's Managed Object interface first and then CBU interface second.
  */
public interface CbuMo extends ManagedObject, Cbu {

}
