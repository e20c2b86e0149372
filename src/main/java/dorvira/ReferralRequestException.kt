/*
 * A message-only exception, built like ReferralException but a distinct type.
 */
package dorvira

class ReferralRequestException(message: String) : Exception(message)
