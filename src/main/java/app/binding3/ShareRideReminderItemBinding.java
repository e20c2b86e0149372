/*
 * Binds item_shareridereminder, a ConstraintLayout holding an ImageView and two TextViews, and
 * exposes them as final fields. inflate creates the tree and passes its root to bind, which
 * resolves the three children by id, throwing on the first one missing, and casts the root last
 * when building the binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class ShareRideReminderItemBinding implements ViewBinding {
  /**
   * Named root rather than rootView; getRoot returns it.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final ImageView imageviewItemsharerideShowdetails;

  @NonNull public final TextView textviewItemsharerideName;

  @NonNull public final TextView textviewItemsharerideNumber;

  public ShareRideReminderItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageviewItemsharerideShowdetails,
      @NonNull TextView textviewItemsharerideName, @NonNull TextView textviewItemsharerideNumber) {
    this.root = root;
    this.imageviewItemsharerideShowdetails = imageviewItemsharerideShowdetails;
    this.textviewItemsharerideName = textviewItemsharerideName;
    this.textviewItemsharerideNumber = textviewItemsharerideNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareRideReminderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareRideReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the manual addView below attaches the root when asked
    // and throws if parent is null in that case.
    View root = inflater.inflate(R.layout.item_shareridereminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareRideReminderItemBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup so the throw after the labeled block can name whichever
    // view came back null.
    int id;
    missingId: {
      id = R.id.imageview_itemshareride_showdetails;
      ImageView imageviewItemsharerideShowdetails = ViewBindings.findChildViewById(rootView, id);
      if (imageviewItemsharerideShowdetails == null) {
        break missingId;
      }

      id = R.id.textview_itemshareride_name;
      TextView textviewItemsharerideName = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemsharerideName == null) {
        break missingId;
      }

      // Checked last: if only textview_itemshareride_number is missing, the two earlier views are
      // found and then discarded before the exception.
      id = R.id.textview_itemshareride_number;
      TextView textviewItemsharerideNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemsharerideNumber == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all three
      // lookups have passed.
      return new ShareRideReminderItemBinding((ConstraintLayout) rootView,
          imageviewItemsharerideShowdetails, textviewItemsharerideName, textviewItemsharerideNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
