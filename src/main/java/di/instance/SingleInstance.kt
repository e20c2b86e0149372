/*
 * Lazily creates one value per bean definition and returns it on every later get until it is
 * dropped.
 */
package di.instance

import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition
import platform.PlatformTools

class SingleInstance<T>(beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(beanDefinition) {

    /**
     * Null means not created yet; drop sets it back to null so the next get creates a fresh value.
     */
    private var instance: T? = null

    private val requireInstance: T get() = checkNotNull(instance) { "Single instance created couldn't return value" }

    override fun get(context: InstanceContext): T {
        // Locking on this keeps two threads from both seeing null and creating two values.
        PlatformTools.synchronized(this) {
            if (!isCreated(context)) {
                instance = create(context)
            }
        }

        return requireInstance
    }

    override fun isCreated(context: InstanceContext?) = instance != null

    /**
     * Returns the stored value when one exists, so a direct create call cannot replace it.
     */
    override fun create(context: InstanceContext) =
        if (instance == null) super.create(context) else requireInstance

    override fun drop(scope: Scope?) {
        // The callback receives the stored value, or null if nothing was created.
        beanDefinition.callbacks.onClose?.invoke(instance)
        instance = null
    }

    override fun dropAll() {
        drop()
    }
}
