/*
 * Ties a FavoriteAddressItemViewHolder to its row layout. The constructor finds the title,
 * subtitle and remove text views, the icon image and the root layout in the source view, assigns
 * them to the holder and sends debounced clicks on the root to the holder's onClick. unbind clears
 * all of this and throws if it is called a second time.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class FavoriteAddressItemViewHolder_ViewBinding implements Unbinder {
  public FavoriteAddressItemViewHolder target;

  /**
   * Holds the clicked root view on its own so unbind can detach its listener after target.root has
   * been set to null.
   */
  public View rootView;

  public FavoriteAddressItemViewHolder_ViewBinding(final FavoriteAddressItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Fails at once with the field name in the message if the id is absent or the view is not a
    // TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoriteitem_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoriteitem_subtitle, "field 'subTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearlayout_favoriteitem_root, "field 'root' and method 'onClick'");
    target.root = view;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.removeTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoriteitem_remove, "field 'removeTextView'", TextView.class);
    // Here the icon is an ImageView, and in the same way the lookup fails if the view found is of
    // another type.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_favoriteitem, "field 'iconImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavoriteAddressItemViewHolder target = this.target;
    // Guards against a double unbind. Fields are read through the local copy because this.target
    // is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.root = null;
    target.removeTextView = null;
    target.iconImageView = null;

    // The listener's inner class captured target, so clearing it releases the holder from the
    // view.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
