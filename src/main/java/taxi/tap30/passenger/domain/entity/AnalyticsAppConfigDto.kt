/*
 * Gson-mapped analytics settings for four SDKs, each with its own enable switch. Matomo also
 * carries a nullable server URL and WebEngage a nullable license key. The embrace section may be
 * missing from the JSON entirely. A companion default builds a complete instance with every SDK
 * disabled.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class AnalyticsAppConfigDto(
    @SerializedName("matomo")
    val matomo: MatomoAppConfig,
    @SerializedName("webEngage")
    val webEngage: WebEngageAppConfig,
    @SerializedName("appMetrica")
    val appMetrica: AppMetricaAppConfig,
    @SerializedName("embrace")
    val embrace: EmbraceConfig?
) {
    data class MatomoAppConfig(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("serverUrl")
        val serverUrl: String?,
    )

    data class WebEngageAppConfig(
        @SerializedName("enable")
        val enable: Boolean,
        @SerializedName("licenseKey")
        val licenseKey: String?,
    )

    data class AppMetricaAppConfig(
        @SerializedName("enable")
        val enable: Boolean,
    )

    data class EmbraceConfig(
        @SerializedName("enable")
        val enable: Boolean,
    )

    companion object{
        /**
         * Every enable flag is false here, and embrace gets a config object even though the field
         * allows null.
         */
        val default = AnalyticsAppConfigDto(
            matomo = MatomoAppConfig(
                enable = false,
                serverUrl = "https://analytics.example/matomo.php"
            ),
            webEngage = WebEngageAppConfig(
                enable = false,
                licenseKey = "YOUR_WEBENGAGE_LICENSE_KEY"
            ),
            appMetrica = AppMetricaAppConfig(
                enable = false
            ),
            embrace = EmbraceConfig(
                enable = false
            )
        )
    }
}
