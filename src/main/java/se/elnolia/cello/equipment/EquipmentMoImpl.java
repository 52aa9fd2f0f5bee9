/*
 * Keeps the single Equipment managed object under ManagedElement. instance() builds it, then
 * either registerData creates fresh persistent data or recover reattaches stored MoData, and both
 * register it for FRO indications. Its persistent userLabel and lastHwPiChange attributes are read
 * and written inside the caller's transaction. While a static delay timer is pending,
 * actionTriggerLastHwPiChange writes nothing. Only recover starts that timer, and when it fires
 * the scheduled task clears it and writes the timestamp itself.
 */
package se.elnolia.cello.equipment;

import java.text.SimpleDateFormat;
import java.util.Date;

import se.elnolia.cello.equipment.suaccess.EquipmentMoSU_Access;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.managedelement.MoDataRecoveryHelper;
import se.elnolia.cello.mao.CelloMao;
import se.elnolia.cello.mao.MoAttributeValidator;
import se.elnolia.cello.mao.SingletonMoFactory;
import se.elnolia.cello.mao.TransactionHelperImpl;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.StringAttribute;
import se.elnolia.cello.moframework.UndeletableMoException;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.support.scheduler.ScheduledTask;
import se.elnolia.cello.support.scheduler.Scheduler;
import se.elnolia.cello.support.scheduler.SchedulerImpl;
import se.elnolia.cello.transaction.Control;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.transaction.Status;
import se.elnolia.cello.transaction.TransactionRolledBackException;

public class EquipmentMoImpl extends CelloMao
                             implements EquipmentMo, EqConst,
                                        EquipmentMoSU_Access {
    /**
     * Retry interval and retry count handed to createTransactionWithTimeOut for each transaction
     * this class opens on its own.
     */
    private static final int NO_OF_RETRIES = 5;
    private static final int RETRY_INTERVAL = 2000;
    /**
     * Fixed local name of the one Equipment instance, used by the constructor and returned by
     * getEquipmentId whatever the coordinator.
     */
    private final static String equipmentId = "1"; 
    /**
     * userLabel and data stay null until registerData or recover sets them, and the userLabel
     * getter and setter use them unchecked, so one of those must run first.
     */
    private StringAttribute userLabel = null;
    private MoData data = null;
    static private EquipmentMoImpl instance = null;

    private StringAttribute straLastHwPiChangeTimestamp = null;
    /**
     * Non-null only while the delay timer is pending. actionTriggerLastHwPiChange tests it to
     * choose between writing and rolling back, and the scheduled task resets it to null.
     */
    private static Scheduler sNotificationsDelayScheduler = null;
    /**
     * Delay in milliseconds before the scheduled task runs: 300000 ms is 5 minutes.
     */
    private static int NOTIFICATIONS_DELAY = 300000;

    private static final int EQUIPMENT_FRO_ID = 1;
    private MaoFroIndicationHandler indicationHandler 
        = MaoFroIndicationHandlerFactoryImpl.instance()
                                            .create(osa_equ_equipment_mi.class);

    private static final String[] SUPPORTED_VERSIONS = {"SU_1", "SU_2"};
 

    private static final int MO_DATA_REVISION_31 = 3000;
    private static final int MO_DATA_REVISION_CPP8_LSV56 = 8000;
    /**
     * Revision stamped on newly registered data and asserted by recover on stored data.
     */
    private static final int MO_DATA_REVISION_LATEST = MO_DATA_REVISION_CPP8_LSV56;

    public String getType() {
        return "Equipment";
    }

    public String getEquipmentId(Coordinator coordinator) throws MoAccessException {
        return equipmentId;
    }


    public void setUserLabel(String label, Coordinator coordinator) 
            throws MoAccessException{
        // The label is checked against the length limits before the data joins the transaction.
        MoAttributeValidator.checkStringWithLength(label, "userLabel", "Equipment", USER_LABEL_MAX_LENGTH, USER_LABEL_MIN_LENGTH);
        data.handleTransaction(coordinator, MoData.WRITE_ACCESS);
        userLabel.setValue(label);
    }

    public String getUserLabel(Coordinator coordinator)
            throws MoAccessException {
        data.handleTransaction(coordinator, MoData.READ_ACCESS);       
        return userLabel.getValue(coordinator);
    }
    
    public String getLastHwPiChange(Coordinator coordinator)
    throws MoAccessException {
        // Unlike getUserLabel, this returns a placeholder instead of failing when data or the
        // attribute is not set up yet.
        final String defaultValue = "NOT DEFINED";
        if (data == null) {
			return defaultValue;
		}
		data.handleTransaction(coordinator, MoData.READ_ACCESS);
		if (straLastHwPiChangeTimestamp != null) {
			return straLastHwPiChangeTimestamp.getValue(coordinator);
		} else {
			return defaultValue;
		}
	}

    public String[] getSupportedVersions() {
        return SUPPORTED_VERSIONS;
    }

    public void delete(Coordinator coordinator) 
            throws MoAccessException {
        // Every delete request throws, so Equipment cannot be removed.
        throw new UndeletableMoException(this);
    }
    
    /**
     * If the name is already taken, the error is only logged and null is returned. instance stays
     * null, so the next call tries again.
     */
    static synchronized EquipmentMoImpl instance() {
        try {
            if (instance == null) {
                instance = new EquipmentMoImpl();
            }
        } catch (MoNameAlreadyTakenException e) {
            MessageLog.traceError(EquipmentMoImpl.class, "Create instance of Equipment MO failed", e);
        }
        return instance;
    }
    
    /**
     * Asserts the revision and both attribute names before casting and caching the attributes. It
     * then registers for indications and starts the delay timer, so lastHwPiChange writes are held
     * back for five minutes after recovery.
     */
    void recover(MoData data) {
        this.data = data;
        MoDataRecoveryHelper helper = new MoDataRecoveryHelper(this.data, this);
        helper.assertMoDataRevision(MO_DATA_REVISION_LATEST);
        helper.assertAttribute("userLabel");
        helper.assertAttribute("lastHwPiChange");        
        userLabel = (StringAttribute) data.getAttribute("userLabel");
        straLastHwPiChangeTimestamp = (StringAttribute) data.getAttribute("lastHwPiChange");
        indicationHandler.registerForNotifications(null,
                                                   this,
                                                   EQUIPMENT_FRO_ID);
		// start timer
		initialize5MinutesDelayTimer();
	}

    /**
     * The parent is the ManagedElement MO from its singleton factory, which must already be
     * registered when instance() first runs.
     */
    private EquipmentMoImpl() throws MoNameAlreadyTakenException {
        super(((SingletonMoFactory) MoFactoryMgr.instance().lookup(
                "ManagedElement")).getMo(), "Equipment",
                                                  equipmentId, null);
    }

	/**
	 * Schedules one EquipmentMoScheduledTask run at now plus NOTIFICATIONS_DELAY. The field is
	 * static and is cleared only when the task runs, so a repeat call while a run is pending
	 * schedules nothing.
	 */
	private void initialize5MinutesDelayTimer() {
		MessageLog.trace(5, getClass(),
				"initialize notifications delay scheduler with " + NOTIFICATIONS_DELAY + (" millisec"));
        //instantiate timer only if it was not already instantiated.
         if (sNotificationsDelayScheduler == null) {
             sNotificationsDelayScheduler = SchedulerImpl.instance();
             sNotificationsDelayScheduler.createSchedule("notification delay", new Date(System.currentTimeMillis() + NOTIFICATIONS_DELAY), new EquipmentMoScheduledTask(), false);
         }
    }

    /**
     * Returns at once if data already exists. Otherwise it creates and commits the data in a
     * transaction of its own: userLabel starts empty and lastHwPiChange starts at the current
     * time. No delay timer is started here, and failures are only logged.
     */
    synchronized void registerData() {
        if (data == null) {
        try {
            Control control = createMyOwnTransaction(3600);
            data = new MoData(getLocalDistinguishedName(),
                              "Equipment", true,
                              control.getCoordinator());
            userLabel = new StringAttribute("userLabel", true, "");
            straLastHwPiChangeTimestamp = new StringAttribute("lastHwPiChange", true, getCurrentTimeStamp());
            data.registerPersistentAttr(userLabel);
            data.registerPersistentAttr(straLastHwPiChangeTimestamp);            
            data.handleTransaction(control.getCoordinator(),
                                   MoData.WRITE_ACCESS);
            data.setRevision(MO_DATA_REVISION_LATEST);
            indicationHandler.registerForNotifications(null,
                                                       this,
                                                       EQUIPMENT_FRO_ID);
            TransactionHelperImpl.instance().commitTransaction(control);
        } catch (Exception e ) {
            MessageLog.traceError(getClass(),
                                  "start of Equipment failed", e);
        }
        }
    }
    

    private Control createMyOwnTransaction(int timeout) 
            throws TransactionRolledBackException  {
        return TransactionHelperImpl.instance().createTransactionWithTimeOut(RETRY_INTERVAL, NO_OF_RETRIES, timeout);        
    }
    /**
     * Stamps the current time into lastHwPiChange. A null coordinator makes it open and commit its
     * own transaction, while a given coordinator's transaction is left for the caller to commit.
     * While the timer is pending, only its own transaction is rolled back.
     */
    public void actionTriggerLastHwPiChange(Coordinator coordinator)
            throws MoAccessException {
        Coordinator txCoordinator = null;
        Control control = null;
        try {
            if (coordinator == null) {
                control = createMyOwnTransaction(5000);
                txCoordinator = control.getCoordinator();
            } else {
                txCoordinator = coordinator;
            }
            
            //If the counter expired, there is not delay function for the notifications.
            if (sNotificationsDelayScheduler == null) {
                data.handleTransaction(txCoordinator, MoData.WRITE_ACCESS);
                straLastHwPiChangeTimestamp.setValue(getCurrentTimeStamp());                        
            } else 
            {
            	//the timer is still running, rollback the transaction
                if (control != null) {
                    control.getTerminator().rollback();
                }
            }
            if (control != null) {
                TransactionHelperImpl.instance().commitTransaction(control);
            }
        } catch (MoAccessException ex) {
            throw ex;
        } catch (Exception ex) {
            //log only messages if counter is expired. Otherwise, exception is expected.
            if (sNotificationsDelayScheduler == null) {
                MessageLog.info(getClass(), "failed to issue an AVC on LastHwPiChange, probably due to problems with transaction \n" + ex);
            }
        } finally {
            try {
                // Rolls back this method's own transaction if it is still active on exit, for
                // example after an exception before commit, and ignores any rollback error.
                if (control != null && 
                        txCoordinator.getStatus() != Status.NO_TRANSACTION) {
                    control.getTerminator().rollback();
                }
            } catch (Exception ex) {
            } ;
        }
    }
    
    /**
     * Creates a new formatter on each call, so no SimpleDateFormat instance is shared between
     * threads. The yyMMdd-HHmmss pattern yields 13 characters: six date digits, a dash and six
     * 24-hour time digits.
     */
    private String getCurrentTimeStamp() {
        return new SimpleDateFormat("yyMMdd-HHmmss").format(new Date());
    }
    
    private class EquipmentMoScheduledTask implements ScheduledTask {
        public boolean runScheduledTask(String tasksName) {
            MessageLog.trace(5, getClass(), "notifications delay timer has expired, trigger notifications ");
            //reset the notifications delay timer
            sNotificationsDelayScheduler = null;
            try {
                EquipmentMoImpl.this.actionTriggerLastHwPiChange( null );
            } catch (MoAccessException ex) {
                MessageLog.traceError(getClass(), "Unable to send Sw Inventory change notification due to exception", ex);            
            }
            return true;
        }
    }
}
