/*
 * Holds typed references to the views of the prebook hint dialog layout: a LinearLayout root with
 * an image view and two text views. Both inflate methods end in bind. bind looks up each child by
 * id in a fixed order. It either returns a binding holding all of them or throws, naming the first
 * id it could not find.
 */
package app.prebook.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.prebook.LayoutIds;
import app.prebook.ViewIds;

public final class DialogPrebookHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView textView8;

  public DialogPrebookHintBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView appCompatImageView, @NonNull TextView descriptionTextView,
      @NonNull TextView textView8) {
    this.root = root;
    this.appCompatImageView = appCompatImageView;
    this.descriptionTextView = descriptionTextView;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPrebookHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrebookHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToParent fixed to false, the inflater returns the inflated root itself rather than the
    // parent, and that root is what bind needs.
    View root = inflater.inflate(LayoutIds.dialog_prebook_hint, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrebookHintBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that was not found.
    missingId: {
      id = ViewIds.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = ViewIds.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ViewIds.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new DialogPrebookHintBinding((LinearLayout) rootView, appCompatImageView,
          descriptionTextView, textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
