/*
 * Shows the work slot of the favorites list and routes its taps to a FavoriteAddressListener. It
 * works like the home row but calls addWorkAddress instead. bindView stores the model in the root
 * view's tag for onClick, so a row must be bound before it is tapped.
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

class FavoriteAddressWorkViewHolder(itemView: View, private val listener: FavoriteAddressListener) : BaseViewHolder(itemView) {

    @BindView(R.id.relativelayout_favoriteworkitem_root)
    lateinit var root: View

    @BindView(R.id.textview_favoriteworkitem_add)
    lateinit var addTextView: TextView

    @BindView(R.id.textview_favoriteworkitem_remove)
    lateinit var removeTextView: TextView

    @BindView(R.id.textview_favoriteworkitem_subtitle)
    lateinit var subTitleTextView: TextView

    @BindView(R.id.textview_favoriteworkitem_title)
    lateinit var titleTextView: TextView

    fun bindView(favoriteViewMode: FavoriteViewModel) {
        // An empty title means no work address is set, so the row shows the add label and hides
        // remove.
        if (favoriteViewMode.title == "") {
            addTextView.visibility = View.VISIBLE
            removeTextView.visibility = View.GONE
        }

        titleTextView.text = favoriteViewMode.title
        subTitleTextView.text = favoriteViewMode.shortAddress
        // onClick reads this tag back instead of keeping the model in a field.
        root.tag = favoriteViewMode

        removeTextView.setOnClickListener {
            this.listener.onRemoveFavoriteClicked(favoriteViewMode.id)
        }
    }

    @OnClick(R.id.relativelayout_favoriteworkitem_root)
    fun onClick(v: View) {
        if (ListenerChecks.shouldHandleClick(listener)) {
            val model = v.tag as FavoriteViewModel
            // This uses the same empty-title test as bindView, so the visible add label and the
            // tap action agree.
            if (model.title == "")
                listener.addWorkAddress()
            else
                listener.onFavoriteItemSelected(model)
        }
    }

}
