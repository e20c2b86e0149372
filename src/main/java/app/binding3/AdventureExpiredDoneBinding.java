/*
 * Wraps an inflated item_adventure_expired_done tree and holds typed references to its CardView
 * root and five required children, so callers read views as fields instead of searching by ID.
 * Both inflate overloads build the tree and pass it to bind. bind can also wrap a tree that
 * already exists. bind resolves every child before it runs the constructor, so a missing view
 * raises an exception naming its ID rather than leaving a null field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class AdventureExpiredDoneBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView adventureDescription;

  @NonNull
  public final View adventureDivider;

  @NonNull
  public final TextView adventureStatusTextView;

  @NonNull
  public final TextView adventureTitleTextView;

  @NonNull
  public final AppCompatImageView arrowImageView;

  /**
   * Same object as rootView. bind fills it by casting the root itself, not through a child lookup.
   */
  @NonNull
  public final CardView cardView;

  public AdventureExpiredDoneBinding(@NonNull CardView rootView,
      @NonNull TextView adventureDescription, @NonNull View adventureDivider,
      @NonNull TextView adventureStatusTextView, @NonNull TextView adventureTitleTextView,
      @NonNull AppCompatImageView arrowImageView, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.adventureDescription = adventureDescription;
    this.adventureDivider = adventureDivider;
    this.adventureStatusTextView = adventureStatusTextView;
    this.adventureTitleTextView = adventureTitleTextView;
    this.arrowImageView = arrowImageView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureExpiredDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes get no parent to resolve against, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureExpiredDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it. Attaching happens in the
    // next step, so with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_adventure_expired_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureExpiredDoneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being sought, and a null result leaves the block with it unchanged.
    // The error below therefore names the first missing view in this order. For example, a tree
    // lacking both adventureDivider and arrowImageView reports adventureDivider.
    missingId: {
      id = R.id.adventureDescription;
      TextView adventureDescription = ViewBindings.findChildViewById(rootView, id);
      if (adventureDescription == null) {
        break missingId;
      }

      id = R.id.adventureDivider;
      View adventureDivider = ViewBindings.findChildViewById(rootView, id);
      if (adventureDivider == null) {
        break missingId;
      }

      id = R.id.adventureStatusTextView;
      TextView adventureStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (adventureStatusTextView == null) {
        break missingId;
      }

      id = R.id.adventureTitleTextView;
      TextView adventureTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (adventureTitleTextView == null) {
        break missingId;
      }

      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The root is reused for this field because the lookups only search below the root.
      CardView cardView = (CardView) rootView;

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the top
      // element is not a CardView.
      return new AdventureExpiredDoneBinding((CardView) rootView, adventureDescription,
          adventureDivider, adventureStatusTextView, adventureTitleTextView, arrowImageView,
          cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
