/*
 * Ties a FavoriteAddressWorkViewHolder to its row layout. The constructor finds the title,
 * subtitle, add and remove text views and the root layout in the source view, stores them on the
 * holder and sends debounced clicks on the root to the holder's onClick. unbind nulls those fields
 * and removes the listener, and it throws on a second call.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

public final class FavoriteAddressWorkViewHolder_ViewBinding implements Unbinder {
  public FavoriteAddressWorkViewHolder target;

  /**
   * Kept so the listener can be removed in unbind even though target.root is nulled before that
   * step.
   */
  public View rootView;

  public FavoriteAddressWorkViewHolder_ViewBinding(final FavoriteAddressWorkViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoriteworkitem_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoriteworkitem_subtitle, "field 'subTitleTextView'", TextView.class);
    // findRequiredView checks only that the id exists, not its type, because root is a plain View.
    view = Utils.findRequiredView(source, R.id.relativelayout_favoriteworkitem_root, "field 'root' and method 'onClick'");
    target.root = view;
    rootView = view;
    // Repeated taps that come close together are merged into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoriteworkitem_add, "field 'addTextView'", TextView.class);
    target.removeTextView = Utils.findRequiredViewAsType(source, R.id.textview_favoriteworkitem_remove, "field 'removeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FavoriteAddressWorkViewHolder target = this.target;
    // A binding can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.root = null;
    target.addTextView = null;
    target.removeTextView = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
