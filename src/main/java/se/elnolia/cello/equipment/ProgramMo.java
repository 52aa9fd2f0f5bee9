/*
 * Contract for a Program managed object, combining the managed-object, user-label and
 * operational-state interfaces. The string constants name the MO type and its attributes,
 * including the programInstances struct array and its instanceId member. Every accessor and action
 * takes a transaction coordinator and may raise MoAccessException. Start state, restart timer and
 * restart counter limit have setters, and the other attributes are only read here. Three actions
 * stop, start or restart the program.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.OperationalState;
import se.elnolia.cello.mao.UserLabel;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface ProgramMo extends ManagedObject, UserLabel, OperationalState {
  String TYPE_NAME = "Program";

  String HEAP_SIZE = "heapSize";

  String POOL_SIZE = "poolSize";

  String START_STATE = "startState";

  String PROGRAM_ID = "ProgramId";

  String RESTART_TIMER = "restartTimer";

  String RESTART_COUNTER_LIMIT = "restartCounterLimit";

  /**
   * Also the prefix of member attribute names in ProgramInstance errors, as in
   * programInstances::heapSize.
   */
  String PROGRAMINSTANCES = "programInstances";

  String LOADER_TYPE = "loaderType";

  String DEVICE_LOADER_NAME = "deviceLoaderName";

  String DEVICE_LOADER_INFORMATION = "deviceLoaderInformation";

  /**
   * Struct member that ProgramInstances requires to be all zero or all non-zero across one array.
   */
  String INSTANCEID = "instanceId";

  String DISTRIBUTION = "distribution";

  String RESTARTGROUP = "restartGroup";

  ManagedObject getLoadModule(final Coordinator coordinator) throws MoAccessException;

  int getStartState(final Coordinator coordinator) throws MoAccessException;

  void setStartState(int startState, final Coordinator coordinator) throws MoAccessException;

  int getHeapSize(final Coordinator coordinator) throws MoAccessException;

  int getPoolSize(final Coordinator coordinator) throws MoAccessException;

  Struct[] getProgramInstances(final Coordinator coordinator) throws MoAccessException;

  int getLoaderType(final Coordinator coordinator) throws MoAccessException;

  String getDeviceLoaderName(final Coordinator coordinator) throws MoAccessException;

  String getDeviceLoaderInformation(final Coordinator coordinator) throws MoAccessException;

  int getRestartTimer(final Coordinator coordinator) throws MoAccessException;

  void setRestartTimer(int value, final Coordinator coordinator) throws MoAccessException;

  int getRestartCounterLimit(final Coordinator coordinator) throws MoAccessException;

  void setRestartCounterLimit(int value, final Coordinator coordinator) throws MoAccessException;

  String getProgramId(final Coordinator coordinator) throws MoAccessException;

  void actionStopImmediate(final Coordinator coordinator) throws MoAccessException;

  void actionStartImmediate(final Coordinator coordinator) throws MoAccessException;

  void actionRestart(final Coordinator coordinator) throws MoAccessException;
}
