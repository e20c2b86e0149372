/*
 * Registration icon, link and text plus a gray logo, each of them nullable.
 */
package taxi.tap30.passenger.domain.entity

data class ProviderInfo(
    val registrationIconUrl: String?,
    val registrationLink: String?,
    val registrationText: String?,
    val grayLogo: String?
)
