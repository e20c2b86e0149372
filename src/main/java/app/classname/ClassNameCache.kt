package app.classname

import kotlin.reflect.KClass
import org.koin.mp.KoinPlatformTools

/**
 * Caches the resolved class name of each [KClass] so it is computed only once.
 */
private val classNames = KoinPlatformTools.safeHashMap<KClass<*>, String>()
/**
 * On a cache miss the name is resolved and stored, so later reads of the same class skip the
 * resolver.
 */
val KClass<*>.fullName
    get() = classNames[this] ?: saveCache()

fun KClass<*>.saveCache(): String {
    val result = KoinPlatformTools.getClassName(this)
    classNames[this] = result
    return result
}
