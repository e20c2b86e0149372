/*
 * Binds R.layout.item_line_info, a ConstraintLayout holding one image and one text view, into
 * final fields. Both inflate overloads delegate to bind, which finds the two views under the root
 * and throws a NullPointerException naming the first missing id.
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

public final class LineInfoItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageviewItemLineinfo;

  @NonNull
  public final TextView textviewItemLineinfo;

  public LineInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewItemLineinfo, @NonNull TextView textviewItemLineinfo) {
    this.root = rootView;
    this.imageviewItemLineinfo = imageviewItemLineinfo;
    this.textviewItemLineinfo = textviewItemLineinfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LineInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the item root that bind casts;
    // attaching happens through addView only when asked.
    View root = inflater.inflate(R.layout.item_line_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineInfoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.imageview_item_lineinfo;
      ImageView imageviewItemLineinfo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewItemLineinfo == null) {
        break missingId;
      }

      // Reached only if the image view was found; a missing text view alone puts
      // R.id.textview_item_lineinfo into the message.
      id = R.id.textview_item_lineinfo;
      TextView textviewItemLineinfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemLineinfo == null) {
        break missingId;
      }

      return new LineInfoItemBinding((ConstraintLayout) rootView, imageviewItemLineinfo,
          textviewItemLineinfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
