package se.elnolia.cello.equipment;

import java.util.Arrays;

import se.elnolia.cello.faultmanagement.AdditionalInfo;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.util.library.Lib;

/**
 * Raise AutoConfigurationAlarm and clear it
 */
public class AutoConfigurationAlarm {

    /**
     * This field holds a copy of the additional info from the alarm last raised, or null when no
     * alarm is raised. It is used to skip duplicate raises.
     */
    private AdditionalInfo[] previousAddInfo = null; 
    
    /**
     * Raise the autoConfiguration alarm
     * 
     * @param additionalInfo The additional info of the alarm.
     * @param mo The ManagedObject of this alarm.
     */
    public void raiseAlarm( AdditionalInfo[] additionalInfo, ManagedObject mo ) {

        UpgradeTrace.debug(this.getClass(), 70, 
            "raiseAlarm(AdditionalInfo[] additionalInfo, ManagedObject mo)",
            "additionalInfo: " + Lib.toString(additionalInfo) +
            "\n\tmo: " + mo 
        );
        
        // Arrays.equals compares the elements through their equals method. If both arrays are null
        // they count as equal, so a null raise with no active alarm does nothing.
        if( Arrays.equals(previousAddInfo, additionalInfo)){
            UpgradeTrace.debug(this.getClass(), 72,
                "Ignored because an Auto-configuration Alarm with same additionalInfo raised already.",
                "ManagedObject: " + mo);
            // Alarm with same alarm additionalInfo has been raised already.
            return;
        }
        
        // A raise with different additional info ceases the previous alarm first, so at most one
        // alarm of type 7 is active per instance.
        if( previousAddInfo != null){
            // Clear the previously raised alarm
            UpgradeTrace.debug(this.getClass(), 72,
                    "Clear the previous alarm.",
                    "ManagedObject: " + mo);
            AlarmManager.getReporter().ceaseAlarm(7, mo );
            
        }

        UpgradeTrace.debug(this.getClass(), 72,
                "Raise the alarm.",
                "ManagedObject: " + mo);
        AlarmManager.getReporter().raiseAlarm(7,  
                mo, 
                "", 
                "", 
                additionalInfo,
                null,
                false,
                "");
        // The array is cloned so that later changes by the caller do not affect the duplicate
        // check. additionalInfo must not be null at this point.
        previousAddInfo = additionalInfo.clone();
    }
    
    /**
     * Clear the autoConfiguration alarm
     * 
     * @param mo The ManagedObject of this alarm.
     */
    public void clearAlarm(ManagedObject mo ) {
        UpgradeTrace.debug(this.getClass(), 70, "clearAlarm(ManagedObject mo)",
            "ManagedObject: " + mo);
        // The cease is sent even if no alarm was raised, and the state is reset so the next raise
        // always goes out.
        AlarmManager.getReporter().ceaseAlarm(7, mo );
        
        previousAddInfo = null;
    }
}
