package semantics

import kotlin.reflect.KProperty

/**
 * Used as the key for a semantics property in [PropertyOwner].
 *
 * @param name The property's name - used in the toString() method.
 * @param mergePolicy Responsible for combining two values of this property. Default policy is to
 * pick the first value unless it is null, in which case the second value is used.
 */
class SemanticsPropertyKey<T>(
    val name: String,
    internal val mergePolicy: (T, T) -> T = { first, second -> first ?: second }
) {
    // Reading through the delegate never returns a stored value; it always yields whatever
    // EmptyValue.get() gives, cast unchecked to T.
    operator fun getValue(thisRef: PropertyOwner, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return EmptyValue.get() as T
    }

    // Writing through the delegate stores the value in the owner under this key, not under the
    // Kotlin property name.
    operator fun setValue(thisRef: PropertyOwner, property: KProperty<*>, value: T) {
        thisRef[this] = value
    }

    // Argument order matters: with the default policy, a wins whenever it is non-null.
    fun merge(a: T, b: T): T {
        return mergePolicy(a, b)
    }

    override fun toString(): String {
        return "SemanticsPropertyKey: $name"
    }
}
