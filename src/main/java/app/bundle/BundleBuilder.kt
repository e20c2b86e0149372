/*
 * Collects typed key/value entries into the Android Bundle held in bundle. Each param overload
 * calls the put method that matches its value type. Putting a key again replaces its earlier
 * value, as Bundle does.
 */
package app.bundle

import android.os.Bundle

class BundleBuilder {
    val bundle = Bundle()

    fun param(
        key: String,
        value: Double,
    ) {
        bundle.putDouble(key, value)
    }

    fun param(
        key: String,
        value: Long,
    ) {
        bundle.putLong(key, value)
    }

    fun param(
        key: String,
        value: String,
    ) {
        bundle.putString(key, value)
    }

    fun param(
        key: String,
        value: Bundle,
    ) {
        bundle.putBundle(key, value)
    }

    fun param(
        key: String,
        value: Array<out Bundle>,
    ) {
        bundle.putParcelableArray(key, value)
    }
}
