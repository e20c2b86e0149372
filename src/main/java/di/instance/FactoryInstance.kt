/*
 * Produces a new value from the bean definition on every get, keeps nothing, and so reports itself
 * never created.
 */
package di.instance

import org.koin.core.scope.Scope
import org.koin.core.definition.BeanDefinition

class FactoryInstance<T>(beanDefinition: BeanDefinition<T>) :
    InstanceFactory<T>(beanDefinition) {

    override fun get(context: InstanceContext): T = create(context)

    override fun isCreated(context: InstanceContext?): Boolean = false

    /**
     * No instance is held, so the close callback receives null.
     */
    override fun drop(scope: Scope?) {
        beanDefinition.callbacks.onClose?.invoke(null)
    }

    override fun dropAll() {

    }
}
