/*
 * Picks a provider from a name-keyed map and returns its result as a Bundle.
 */
package com.yandex.metrica.identifiers.impl

import android.content.Context
import android.os.Bundle

internal class h_2(private val providers: Map<String, i_2> = mapOf(
        "google" to k_2(),
        "huawei" to r_2(),
        "yandex" to o_2()
)) {
    fun a(context: Context, providerName: String?): Bundle? {
        // An unknown or null name, or a null at either call, gives null.
        return providers[providerName]?.a(context)?.a()
    }
}
