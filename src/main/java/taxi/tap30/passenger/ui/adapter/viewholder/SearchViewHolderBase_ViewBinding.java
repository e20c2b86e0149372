/*
 * Binds the title, root and icon fields of a SearchViewHolderBase from the source view and sends
 * debounced root clicks to onRootClicked. unbind clears those three fields and detaches the
 * listener. The subtitle is not handled here, since the holder finds it itself.
 */
package taxi.tap30.passenger.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import taxi.tapsi.passenger.R;

/**
 * Not final, unlike the other bindings, so it can be extended.
 */
public class SearchViewHolderBase_ViewBinding implements Unbinder {
  public SearchViewHolderBase target;

  public View rootView;

  public SearchViewHolderBase_ViewBinding(final SearchViewHolderBase target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_searchresultitem_title, "field 'titleTextView'", TextView.class);
    // Root is a plain View, so only its presence is checked; its click is forwarded to
    // onRootClicked, which passes the view's tag on to onSelected.
    view = Utils.findRequiredView(source, R.id.relativelayout_searchresultitem_root, "field 'root' and method 'onRootClicked'");
    target.root = view;
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRootClicked(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageview_searchresultitem_icon, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchViewHolderBase target = this.target;
    // A second call throws, because this.target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.root = null;
    target.imageView = null;

    // Detaching the listener drops the captured reference to the holder.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
