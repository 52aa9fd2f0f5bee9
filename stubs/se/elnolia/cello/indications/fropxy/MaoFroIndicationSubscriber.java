/* Stand-in for the platform's MaoFroIndicationSubscriber: an MO that receives the generic FRO
 * indications (parameter changes, faults) for the FRO instance it registered for. The callback is
 * parameterChanged(MaoFroGenericParameterChdInd), which CelloMao provides. */
package se.elnolia.cello.indications.fropxy;

public interface MaoFroIndicationSubscriber {
}
