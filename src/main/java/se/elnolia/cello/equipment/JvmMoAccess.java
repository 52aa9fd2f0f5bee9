package se.elnolia.cello.equipment;

import se.elnolia.cello.managedelement.SwAllocationReservable;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.transaction.Coordinator;

public interface JvmMoAccess extends SwAllocationReservable {

	/**
	 * Type name under which the Jvm factory registers.
	 */
	public final static String JVM_TYPE_NAME = "Jvm";

	/**
	 * Gets the admOptions attribute
	 * 
	 * @return String.
	 */
	public String getOptions(Coordinator transaction)
		throws MoAccessException;


	/**
	 * Sets the Operation admOptions attribute
	 * 
	 * @param optionsArray  The new AdmOptions value.
	 * @param transaction  The object to coordinate the transaction
	 */
	public void setAdmOptions(String[] optionsArray, Coordinator transaction)
		throws MoAccessException;

}
