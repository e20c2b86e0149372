/*
 * Wraps a replaceable Moshi instance. By default it registers the Double factory, TimeAdapter and
 * DateAdapter.
 */
package app.metrix

import app.ads.identifier.TimeAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.DateAdapter
import java.lang.reflect.Type

internal class MoshiHolder(var moshi: Moshi) {

    constructor() : this(
        Moshi.Builder()
            .add(DoubleAdapterFactory())
            .add(TimeAdapter)
            .add(DateAdapter())
            .build()
    )

    /**
     * Replaces the shared instance, so everyone holding this object sees the new adapters, while
     * adapters fetched earlier keep using the old Moshi.
     */
    fun enhance(enhancer: Moshi.Builder.() -> Unit) {
        moshi = moshi.newBuilder().apply(enhancer).build()
    }

    /**
     * Builds from the current instance but returns a separate holder, leaving this one unchanged.
     */
    fun extend(enhancer: Moshi.Builder.() -> Unit): MoshiHolder {
        return MoshiHolder(moshi.newBuilder().apply(enhancer).build())
    }

    fun <T> adapter(type: Type): JsonAdapter<T> = moshi.adapter(type)

    @Suppress("UNCHECKED_CAST")
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)
}
