/*
 * Extends the base factory interface with three getters, each handing out one of this package's
 * handler access interfaces.
 */
package se.elnolia.cello.equipment.eqaccess;

import se.elnolia.cello.managedelement.meaccess.MO_HandlerFactoryAccessBase;

public interface MO_HandlerFactoryAccess extends MO_HandlerFactoryAccessBase
{
	PIU_MO_HandlerAccess getPIU_MO_HandlerAccess();
	RPU_MO_HandlerAccess getRPU_MO_HandlerAccess();
	PiuTypeMO_HandlerAccess getPiuTypeMO_HandlerAccess();
}
