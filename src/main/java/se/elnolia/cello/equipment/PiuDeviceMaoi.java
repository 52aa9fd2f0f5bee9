package se.elnolia.cello.equipment;

import se.elnolia.cello.mao.ExternallyReservable;
import se.elnolia.cello.mao.FroInfo;

/**
 * 
 * Represents PIU Device instance. Defines the operations applicable to
 * PIUDevice instances.
 * 
 * 
 */
public interface PiuDeviceMaoi extends ExternallyReservable, FroInfo {

}
