/*
 * Describes an app, where only packageName is required and all other fields default to null.
 */
package app.ads.identifier

class AppInfo (
    val packageName: String?,
    val appVersion: String? = null,
    val installer: String? = null,
    val installationTime: Long? = null,
    val lastUpdateTime: Long? = null,
    val name:String? = null,
)
