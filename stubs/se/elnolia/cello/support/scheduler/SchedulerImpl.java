/* Stand-in for the platform's Scheduler: a java.util.Timer on a daemon thread. A repeated task
   runs again at the interval between its creation and its first run. */
package se.elnolia.cello.support.scheduler;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SchedulerImpl implements Scheduler {

    private static final SchedulerImpl INSTANCE = new SchedulerImpl();

    private final Timer timer = new Timer("Scheduler", true);

    private SchedulerImpl() {
    }

    public static Scheduler instance() {
        return INSTANCE;
    }

    public void createSchedule(final String name, Date when, final ScheduledTask task, boolean repeat) {
        TimerTask run = new TimerTask() {
            public void run() {
                try {
                    task.runScheduledTask(name);
                } catch (RuntimeException e) {
                    // a failing task does not stop the scheduler
                }
            }
        };
        if (repeat) {
            long period = Math.max(1L, when.getTime() - System.currentTimeMillis());
            timer.schedule(run, when, period);
        } else {
            timer.schedule(run, when);
        }
    }
}
