package app.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KClass

/**
 * One row kind of a [ViewBindingAdapter]: the item class it shows, its layout, how the row's view
 * binding is made from the inflated view, and the binder run with the item and its position.
 */
class ViewBindingLayout<T : Any, VB : ViewBinding>(
    val clazz: KClass<T>,
    val layoutId: Int,
    val createBinding: (View) -> VB,
    val binder: (view: View, item: T, position: Int) -> Unit
)
