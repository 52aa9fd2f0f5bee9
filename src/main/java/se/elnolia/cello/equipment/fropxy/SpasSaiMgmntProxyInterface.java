package se.elnolia.cello.equipment.fropxy;

import se.elnolia.cello.moframework.FroNotAccessibleException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Java representation of the communication with the Scf via SAI.
 *
 */
public interface SpasSaiMgmntProxyInterface {
	
	/**
	 * A result of 1 means success. Any value other than this one counts as not OK, including 0, so
	 * compare against this constant rather than testing for zero.
	 */
	public static final int SPAS_RESULT_OK = 0x1;
	
	/**
	 * A second explicit failure code. Callers should not assume that these two constants are the
	 * only values a response can carry.
	 */
	public static final int SPAS_RESULT_NOT_OK = 0x2;
	
	public void subscribeService();
	
	/**
	 * Asks for a new fro on the given switch module and port, with the given administrative state,
	 * and returns the response object; check its result against the SPAS_RESULT constants.
	 */
	public SpasSaiFroCreateRsp sendSpasSaiFroCreateReq(long txId, int smn,
			int apn, int admStateSai);

	public SpasSaiFroDeleteRsp sendSpasSaiFroDeleteReq(long txId, long froId);

	/**
	 * Declared to throw FroNotAccessibleException, unlike the create and delete requests, so
	 * callers must handle an unreachable fro here.
	 */
	public SpasSaiFroSetAdmStateRsp sendSpasSaiFroSetAdmStateReq(long txId,
			long froId, int admState) throws FroNotAccessibleException;
	
	public SpasSaiGetAttrRsp spasSaiGetAttrReq(long txId, long froId);
	
	public void sendSpasSaiFroNotifSubscribeReq();
	
	/**
	 * Turns a numeric result code into text for logging or error messages.
	 */
	public String getResultMsg(int result);
	
	/**
	 * Each registration takes a froId. The same value is expected to be passed back as
	 * froId when deregistering.
	 */
	public void registerForNotifications(Coordinator coordinator, ManagedObject mo, int froId);

	void deregisterForNotifications(Coordinator coordinator, int froId);

}
