/*
 * Version string paired with a download URL, both required and non-null.
 */
package taxi.tap30.passenger.domain.entity

data class GmsVersionInfo(val downloadUrl: String, val version: String)
