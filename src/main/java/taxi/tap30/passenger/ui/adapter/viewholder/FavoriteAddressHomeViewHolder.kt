/*
 * Shows the home slot of the favorites list and routes its taps to a FavoriteAddressListener.
 * bindView stores the model in the root view's tag for onClick to read back, so a row must be
 * bound before it is tapped. An empty title means no home address is set.
 */
package taxi.tap30.passenger.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import taxi.tap30.passenger.viewmodel.FavoriteViewModel
import taxi.tapsi.passenger.R
import y.a.q.m1.d.FavoriteAddressListener
import y.a.q.m1.d.t.BaseViewHolder
import y.a.q.s0.t.ListenerChecks

class FavoriteAddressHomeViewHolder(itemView: View, private val listener: FavoriteAddressListener) : BaseViewHolder(itemView) {

    @BindView(R.id.relativelayout_favoritehomeitem_root)
    lateinit var root: View

    @BindView(R.id.textview_favoritehomeitem_add)
    lateinit var addTextView: TextView

    @BindView(R.id.textview_favoritehomeitem_remove)
    lateinit var removeTextView: TextView

    @BindView(R.id.textview_favoritehomeitem_subtitle)
    lateinit var subTitleTextView: TextView

    @BindView(R.id.textview_favoritehomeitem_title)
    lateinit var titleTextView: TextView

    fun bindView(favoriteViewMode: FavoriteViewModel) {
        // An empty title shows the add label and hides remove, which matches the add path in
        // onClick.
        if (favoriteViewMode.title == "") {
            addTextView.visibility = View.VISIBLE
            removeTextView.visibility = View.GONE
        }

        titleTextView.text = favoriteViewMode.title
        subTitleTextView.text = favoriteViewMode.shortAddress
        root.tag = favoriteViewMode

        // Removes by the id captured at bind time, and each rebind replaces this listener.
        removeTextView.setOnClickListener {
            this.listener.onRemoveFavoriteClicked(favoriteViewMode.id)
        }
    }

    @OnClick(R.id.relativelayout_favoritehomeitem_root)
    fun onClick(v: View) {
        if (ListenerChecks.shouldHandleClick(listener)) {
            // This cast throws if the tag is not a FavoriteViewModel, for example when the row is
            // tapped before bindView has run.
            val model = v.tag as FavoriteViewModel
            if (model.title == "")
                listener.addHomeAddress()
            else
                listener.onFavoriteItemSelected(model)
        }
    }

}
