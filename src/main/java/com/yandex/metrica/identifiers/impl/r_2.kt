/*
 * Fetches the Huawei identifier through a connection controller and wraps it in a g_2 result.
 * Success gives status OK with the id and its limited flag. Any failure gives
 * IDENTIFIER_PROVIDER_UNAVAILABLE with a message. The controller's b call always runs afterwards,
 * whatever happened.
 */
package com.yandex.metrica.identifiers.impl

import android.content.Context
import huawei.HuaweiIdentifierData
import huawei.HuaweiServiceConverter

internal class r_2(
        private val connectionController: e_2 = e_2(
                s_2.a(),
                HuaweiServiceConverter,
                "huawei"
        )
) : i_2 {

    override fun a(context: Context): g_2? {
        try {
            // If the controller returns any other type, the cast throws, and the Throwable branch
            // below handles it.
            val huaweiData = connectionController.a(context) as HuaweiIdentifierData
            return g_2(
                    l_2.OK,
                    f_2("huawei", huaweiData.id, huaweiData.isLimited)
            )
        } catch (e: j_2) {
            // j_2 is caught before Throwable, so its own message is kept. The fixed text is used
            // only when it has none.
            return g_2(
                    l_2.IDENTIFIER_PROVIDER_UNAVAILABLE, null,
                    (e.message ?: "unknown exception during binding huawei services")
            )
        } catch (t: Throwable) {
            return g_2(
                    l_2.IDENTIFIER_PROVIDER_UNAVAILABLE, null,
                    "exception while fetching hoaid: ${t.message}"
            )
        } finally {
            // Failures while disconnecting are ignored
            try {
                connectionController.b(context)
            } catch (ignored: Throwable) {
            }
        }
    }
}
