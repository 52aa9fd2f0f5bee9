/*
 * Transaction-scoped access to a load module's attributes: loader type, file paths, mopplet
 * entries, OSE heap, pool and load class, product data and identity, reliable program label,
 * device loader name and information, and file state. funcId is the only attribute with a setter.
 * Each call takes a Coordinator and may throw MoAccessException.
 */
package se.elnolia.cello.equipment;

import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.transaction.Coordinator;

public interface LoadModuleBuildIF {
  int getLoaderType(Coordinator trans) throws MoAccessException;

  String getLoadModuleFilePath(Coordinator trans) throws MoAccessException;

  String getLoadModuleFilePathSU(Coordinator trans) throws MoAccessException;

  String[] getMoppletEntries(Coordinator trans) throws MoAccessException;

  int getOseProgramHeapSize(Coordinator trans) throws MoAccessException;

  int getOseProgramPoolSize(Coordinator trans) throws MoAccessException;

  Struct getProductData(Coordinator trans) throws MoAccessException;

  String getReliableProgramLabel(Coordinator trans) throws MoAccessException;

  int getOseProgramLoadClass(Coordinator trans) throws MoAccessException;

  String getProductNumber(Coordinator trans) throws MoAccessException;

  String getProductRevision(Coordinator trans) throws MoAccessException;

  String getFuncId(Coordinator trans) throws MoAccessException;

  void setFuncId(String funcId, Coordinator trans) throws MoAccessException;

  String getDeviceLoaderName(Coordinator trans) throws MoAccessException;

  String getDeviceLoaderInformation(Coordinator trans) throws MoAccessException;

  int getFileState(Coordinator trans) throws MoAccessException;

}
