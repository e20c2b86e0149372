/*
 * Describes one layout entry: the item class it serves, its layout resource, how its view binding
 * is built, and callbacks for bind and recycle that run with the item view as receiver.
 */
package ui.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * Layout entry registered through [BindingAdapter.addLayout].
 */
data class BindingAdapterItem<T : Any, Binding : ViewBinding>(
    val clazz: KClass<T>,
    val layoutId: Int,
    val bindingFactory: (view: View) -> Binding,
    val onRecycled: View.(data: T) -> Unit = {},
    val handler: View.(data: T, position: Int) -> Unit
) {

    companion object {

        /**
         * Wraps handler in a new lambda, so each entry built here has its own identity-based
         * hashCode and therefore its own view type.
         */
        operator fun <T : Any, Binding : ViewBinding> invoke(
            clazz: KClass<T>,
            layoutId: Int,
            bindingFactory: (view: View) -> Binding,
            onRecycled: View.(data: T) -> Unit = {},
            handler: View.(data: T, position: Int) -> Unit,

            ): BindingAdapterItem<T, Binding> {
            return BindingAdapterItem<T, Binding>(
                clazz, layoutId, bindingFactory, onRecycled, { data, position -> handler(this, data, position) }
            )
        }

    }


}
