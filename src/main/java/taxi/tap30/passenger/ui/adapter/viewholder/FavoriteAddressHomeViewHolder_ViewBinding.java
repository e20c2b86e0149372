/*
 * Ties a FavoriteAddressHomeViewHolder to its row layout. The constructor looks up the title,
 * subtitle, add and remove text views and the root layout in the source view and stores them in
 * the holder, then sends debounced clicks on the root to the holder's onClick. unbind reverses
 * this and may run only once per binding.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class FavoriteAddressHomeViewHolder_ViewBinding implements Unbinder {
  public FavoriteAddressHomeViewHolder target;

  /**
   * Kept apart from target.root so unbind can still remove the click listener after it has cleared
   * the holder's fields.
   */
  public View rootView;

  public FavoriteAddressHomeViewHolder_ViewBinding(final FavoriteAddressHomeViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView; the quoted text names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoritehomeitem_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoritehomeitem_subtitle, "field 'subTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relativelayout_favoritehomeitem_root, "field 'root' and method 'onClick'");
    target.root = view;
    rootView = view;
    // DebouncingOnClickListener drops a click that comes straight after another one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoritehomeitem_add, "field 'addTextView'", TextView.class);
    target.removeTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoritehomeitem_remove, "field 'removeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteAddressHomeViewHolder target = this.target;
    // this.target is cleared before the fields, so a second unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.root = null;
    target.addTextView = null;
    target.removeTextView = null;

    // Removing the listener stops the root view from keeping a reference to the holder after
    // unbind.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
