package app.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import app.util3.taggedHolder

/**
 * A [MultiLayoutAdapter] whose rows keep their view binding on the row view: it is made the first
 * time the row is bound and read back with [getViewBinding].
 */
open class ViewBindingAdapter<T : Any> : MultiLayoutAdapter<T>() {

    fun <X : T> addLayout(layout: ViewBindingLayout<X, *>) {
        addLayout(ItemBuilder(layout.clazz, layout.layoutId) { item, position ->
            taggedHolder { layout.createBinding(this) }
            layout.binder(this, item, position)
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> getViewBinding(view: View): VB = view.tag as VB
}
