/*
 * Binds three kinds of favorite-place rows in a RecyclerView: add-home and add-work prompts and
 * saved regular favorites. Each holder gets its view binding through taggedHolder on itemView,
 * then fills the views and wires the click callbacks the caller supplies.
 */
package app.navigation2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.favorite2.FavoriteItem
import app.ui.binding.AddHomeFavoriteItemBinding
import app.ui.binding.AddWorkFavoriteItemBinding
import app.ui.binding.RegularFavoriteItemBinding
import app.util3.load
import app.util3.taggedHolder
import taxi.tap30.SmartLocationIcon
import ui.click.setSafeOnClickListener

/**
 * Because the class is sealed, all its subclasses are in this file, so a when over holder types
 * can be exhaustive.
 */
sealed class BaseFavoriteHolder(
    val v: View
) : RecyclerView.ViewHolder(v) {

  class HomeFavoriteHolder(private val view: View) : BaseFavoriteHolder(view) {
    fun bindView(onAddHomeClicked: () -> Unit) {
      with(itemView.taggedHolder { AddHomeFavoriteItemBinding.bind(itemView) }) {
        addHomeFavoriteItemIcon.load(SmartLocationIcon.HOME.url)
        // The row and its image both call onAddHomeClicked, so tapping either one starts adding
        // home.
        this@HomeFavoriteHolder.itemView.setSafeOnClickListener { onAddHomeClicked() }
        addHomeFavoriteImage.setSafeOnClickListener { onAddHomeClicked() }
      }
    }
  }

  class WorkFavoriteHolder(private val view: View) : BaseFavoriteHolder(view) {
    fun bindView(onAddWorkClicked: () -> Unit) {
      with(itemView.taggedHolder { AddWorkFavoriteItemBinding.bind(itemView) }) {
        addWorkFavoriteItemIcon.load(SmartLocationIcon.WORK.url)
        // Same pattern as the home holder, but with the work icon and callback.
        this@WorkFavoriteHolder.itemView.setSafeOnClickListener { onAddWorkClicked() }
        addWorkFavoriteImage.setSafeOnClickListener { onAddWorkClicked() }
      }
    }
  }


  class RegularFavoriteHolder(private val view: View) : BaseFavoriteHolder(view) {
    fun bindView(
      favorite: FavoriteItem.RegularFavorite,
      onRemoveFavoriteClicked: (FavoriteItem.RegularFavorite) -> Unit,
      onFavoriteItemClicked: (FavoriteItem.RegularFavorite) -> Unit
    ) {
      with(itemView.taggedHolder { RegularFavoriteItemBinding.bind(itemView) }) {
        regularFavoriteItemTitle.text = favorite.title
        regularFavoriteItemAddress.text = favorite.address
        regularFavoriteItemIcon.load(favorite.icon)
        // Each lambda captures the favorite passed to this call, so the callbacks report the item
        // currently bound to this row.
        regularFavoriteItemDelete.setSafeOnClickListener { onRemoveFavoriteClicked(favorite) }
        itemView.setSafeOnClickListener { onFavoriteItemClicked(favorite) }
      }
    }
  }
}
