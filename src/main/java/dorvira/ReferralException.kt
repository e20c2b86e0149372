/*
 * An exception carrying only a message, with no wrapped cause.
 */
package dorvira

class ReferralException(message: String) : Exception(message)
