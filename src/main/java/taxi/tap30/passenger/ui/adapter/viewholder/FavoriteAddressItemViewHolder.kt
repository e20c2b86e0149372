/*
 * Shows one saved favorite address as a list row with a title, a short address and an icon, and
 * routes its taps to a FavoriteAddressListener. bindView puts the model in the root view's tag and
 * onClick reads it back, so binding must come before any tap.
 */
package taxi.tap30.passenger.ui.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import taxi.tap30.passenger.viewmodel.FavoriteViewModel
import taxi.tapsi.passenger.R
import y.a.q.m1.d.FavoriteAddressListener
import y.a.q.m1.d.t.BaseViewHolder
import y.a.q.q1.FavoriteIcons
import y.a.q.s0.t.ListenerChecks

class FavoriteAddressItemViewHolder(itemView: View, private val listener: FavoriteAddressListener) : BaseViewHolder(itemView) {

    @BindView(R.id.linearlayout_favoriteitem_root)
    lateinit var root: View

    @BindView(R.id.imageview_favoriteitem)
    lateinit var iconImageView: ImageView

    @BindView(R.id.textview_favoriteitem_remove)
    lateinit var removeTextView: TextView

    @BindView(R.id.textview_favoriteitem_subtitle)
    lateinit var subTitleTextView: TextView

    @BindView(R.id.textview_favoriteitem_title)
    lateinit var titleTextView: TextView

    fun bindView(favoriteViewModel: FavoriteViewModel) {
        titleTextView.text = favoriteViewModel.title
        subTitleTextView.text = favoriteViewModel.shortAddress
        root.tag = favoriteViewModel
        // setImageResource takes a drawable resource id, which FavoriteIcons chooses for each
        // model.
        iconImageView.setImageResource(FavoriteIcons.getIcon(favoriteViewModel))

        // Removes by the id captured at bind time, and rebinding replaces this listener.
        removeTextView.setOnClickListener {
            this.listener.onRemoveFavoriteClicked(favoriteViewModel.id)
        }
    }

    @OnClick(R.id.linearlayout_favoriteitem_root)
    fun onClick(v: View) {
        // Taps are dropped unless ListenerChecks.shouldHandleClick approves the listener.
        if (ListenerChecks.shouldHandleClick(listener)) {
            val model = v.tag as FavoriteViewModel
            listener.onFavoriteItemSelected(model)
        }
    }

}
