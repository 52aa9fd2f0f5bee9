/* Stand-in for the platform's ScheduledTask: the callback a Scheduler runs. */
package se.elnolia.cello.support.scheduler;

public interface ScheduledTask {

    boolean runScheduledTask(String taskName);
}
