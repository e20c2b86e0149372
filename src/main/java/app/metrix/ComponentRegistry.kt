/*
 * Singleton that holds the fixed table of SDK components, each a name, an initializer class name
 * and the names it depends on. It also holds live instances, stored under both their class and
 * their name, plus config ids by name. registerComponent and registerConfigId fill the maps, and
 * the getters read them back. The maps are plain mutable maps with no locking.
 */
package app.metrix

import app.component.MetrixComponent
import app.descriptor.ComponentDescriptor

internal object ComponentRegistry {
    /**
     * Describes if SDK is working in developer mode or not.
     * */
    var developerMode: Boolean = false

    /**
     * Entries are ordered so that every dependency precedes its dependants: Internal needs
     * nothing, Lifecycle, Referrer and Deeplink need Internal, and Metrix needs Internal and
     * Lifecycle. The name constants are compile-time consts, so using them here before their
     * declaration is fine.
     */
    internal val METRIX_COMPONENTS: List<ComponentDescriptor> =
        listOf(
            ComponentDescriptor(
                INTERNAL,
                "ir.dorravo.internal.InternalInitializer"
            ),
            ComponentDescriptor(
                LIFECYCLE,
                "ir.dorravo.lifecycle.LifecycleInitializer",
                listOf(INTERNAL)
            ),
            ComponentDescriptor(
                REFERRER,
                "ir.dorravo.referrer.ReferrerInitializer",
                listOf(INTERNAL)
            ),
            ComponentDescriptor(
                METRIX,
                "ir.dorravo.MetrixInitializer",
                listOf(INTERNAL, LIFECYCLE)
            ),
            ComponentDescriptor(
                DEEPLINK,
                "ir.dorravo.deeplink.DeeplinkInitializer",
                listOf(INTERNAL)
            )
        )
    internal val components = mutableMapOf<Class<out MetrixComponent>, MetrixComponent>()
    internal val componentsByName = mutableMapOf<String, MetrixComponent>()
    internal val componentIdsByName = mutableMapOf<String, String>()

    internal const val INTERNAL = "Internal"
    internal const val LIFECYCLE = "Lifecycle"
    internal const val REFERRER = "Referrer"
    internal const val METRIX = "Metrix"
    internal const val DEEPLINK = "Deeplink"

    /**
     * Re-registering a class or name overwrites the earlier instance. Registering one class under
     * two names leaves both names pointing at instances while the class key holds only the last.
     */
    fun registerComponent(
        name: String,
        componentClass: Class<out MetrixComponent>,
        component: MetrixComponent
    ) {
        components[componentClass] = component
        componentsByName[name] = component
    }

    /**
     * Config ids are stored apart from instances, so a name may have an id before, after or
     * without a registered component.
     */
    fun registerConfigId(name: String, id: String) {
        componentIdsByName[name] = id
    }

    /**
     * Because T is erased, the cast only checks against MetrixComponent, so null means nothing was
     * registered. A wrong type surfaces later at the caller as ClassCastException.
     */
    fun <T : MetrixComponent> getComponent(componentClass: Class<T>) =
        components[componentClass] as? T

    fun <T : MetrixComponent> getComponentByName(componentName: String) =
        componentsByName[componentName] as? T
}
