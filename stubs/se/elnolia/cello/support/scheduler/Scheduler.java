/* Stand-in for the platform's Scheduler: runs tasks at a given time. */
package se.elnolia.cello.support.scheduler;

import java.util.Date;

public interface Scheduler {

    void createSchedule(String name, Date when, ScheduledTask task, boolean repeat);
}
