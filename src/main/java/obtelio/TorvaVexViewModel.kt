/*
 * Holds an expanded flag in observable state, alongside the selected category, the selected
 * service key and a maxSize derived from category service counts. setMaxSize must run before
 * setSelectedCategory, because the latter looks up the categories stored by the former.
 */
package obtelio

import dispatcher.CoroutineDispatcherProvider
import viewmodel.base.StatefulViewModel
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

class TorvaVexViewModel(
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<TorvaVexViewModel.State>(initialState = State()) {

    var maxSize: Int = 0
        private set
    private var categories = emptyList<TorvaVexCategory>()
    var selectedCategory: TorvaVexCategory? = null
        private set
    var selectedServiceKey: TorvaVexServiceKey? = null
        private set

    fun changeState() {
        if (currentState.isExpanded) collapse() else expand()
    }

    fun collapse() = applyState { copy(isExpanded = false) }

    fun expand() = applyState { copy(isExpanded = true) }

    /**
     * Stored categories are kept, so a later setSelectedCategory can still resolve sizes.
     */
    fun reset() {
        collapse()
        maxSize = 0
        selectedServiceKey = null
        selectedCategory = null
    }

    /**
     * With a selection, uses that category's service count and throws if the category is absent
     * from items. Otherwise uses the largest count, or 0 when items is empty. For example, counts
     * of 2, 5 and 3 give 5.
     */
    fun setMaxSize(items: List<TorvaVexCategory>) {
        categories = items
        maxSize = 0
        if (selectedCategory != null) {
            maxSize = items.first { it.key == selectedCategory!!.key }.services.size
        } else {
            maxSize = items.maxByOrNull {
                it.services.size
            }?.services?.size ?: maxSize
        }
    }

    fun setSelectedCategory(selectedCategory: TorvaVexCategory) {
        this.selectedCategory = selectedCategory
        // Keeps the previous maxSize when the category is not among the stored ones.
        maxSize = categories.firstOrNull { it.key == selectedCategory.key }?.services?.size ?: maxSize
    }

    fun setSelectedServiceKey(selectedServiceKey: TorvaVexServiceKey) {
        this.selectedServiceKey = selectedServiceKey
    }

    data class State(
        var isExpanded: Boolean = false,
    )

}
