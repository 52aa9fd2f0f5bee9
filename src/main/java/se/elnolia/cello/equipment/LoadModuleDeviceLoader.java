/*
 * Length bounds for device loader names (0 to 80) and device loader information (0 to 255).
 */
package se.elnolia.cello.equipment;

public interface LoadModuleDeviceLoader {
  static final int MAX_LENGTH_DEVICE_LOADER_NAME = 80;
  static final int MIN_LENGTH_DEVICE_LOADER_NAME = 0;
  static final int MAX_LENGTH_DEVICE_LOADER_INFORMATION = 255;
  static final int MIN_LENGTH_DEVICE_LOADER_INFORMATION = 0;
}
