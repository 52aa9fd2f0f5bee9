/* Stand-in for the platform's AdditionalInfo: one additional-information element of an alarm. */
package se.elnolia.cello.faultmanagement;

public class AdditionalInfo {
}
