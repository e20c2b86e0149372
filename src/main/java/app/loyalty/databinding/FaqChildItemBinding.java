/*
 * Wraps the FAQ child item layout so callers reach its answer text and collapsible area as typed
 * fields instead of repeated view lookups. Both inflate overloads build the view tree and pass it
 * to bind, which checks the one required child and builds the holder. A tree inflated elsewhere
 * can also go straight to bind.
 */
package app.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.loyalty.R;
import taxi.tap30.core.ui.LinkableTextView;

public final class FaqChildItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinkableTextView answer;

  /**
   * Same object as root, because bind casts rootView itself for this field rather than looking up
   * a child.
   */
  @NonNull
  public final ConstraintLayout collapsibleArea;

  public FaqChildItemBinding(@NonNull ConstraintLayout root, @NonNull LinkableTextView answer,
      @NonNull ConstraintLayout collapsibleArea) {
    this.root = root;
    this.answer = answer;
    this.collapsibleArea = collapsibleArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FaqChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can give root layout params
    // from it. Attaching happens by hand afterward, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_faq_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqChildItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.answer;
      LinkableTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      // No lookup and no break here, so this field can never be the view named in the exception.
      ConstraintLayout collapsibleArea = (ConstraintLayout) rootView;

      return new FaqChildItemBinding((ConstraintLayout) rootView, answer, collapsibleArea);
    }
    // Reached only after a break, when id still holds R.id.answer; getResourceName turns it into
    // the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
