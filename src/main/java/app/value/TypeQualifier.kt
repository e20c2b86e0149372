/*
 * A qualifier keyed by a class's full name, which it takes from ClassNameCache when it is built.
 */
package app.value

import app.classname.ClassNameCache
import kotlin.reflect.KClass

class TypeQualifier(val type: KClass<*>) : Value.IntValue {
    override val value: String = ClassNameCache.getFullName(type)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Two instances are equal when their names match; a Qualifier holding the same text is not
        // equal.
        if (other == null || TypeQualifier::class != other::class) return false
        other as TypeQualifier
        return value == other.value
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "q:'$value'"
}
