/*
 * Binds the item_adventure_in_progress layout, a CardView root with a reward text, a title text,
 * an arrow image, a RecyclerView and textView4, each exposed as a final field. Inflating produces
 * the view tree and defers to bind. bind finds each required child by ID in a fixed order and only
 * then calls the constructor, so an instance built this way never holds a null view. No field here
 * repeats the root, and all five children come from lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class AdventureInProgressBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView adventureItemRewardTextView;

  @NonNull
  public final TextView inProgressAdventureTitleTextView;

  @NonNull
  public final AppCompatImageView inProgressArrowImageView;

  @NonNull
  public final RecyclerView questRecycleView;

  @NonNull
  public final TextView textView4;

  /**
   * Stores the references as given without checking them. bind is the path that ensures none is
   * null.
   */
  public AdventureInProgressBinding(@NonNull CardView rootView,
      @NonNull TextView adventureItemRewardTextView,
      @NonNull TextView inProgressAdventureTitleTextView,
      @NonNull AppCompatImageView inProgressArrowImageView,
      @NonNull RecyclerView questRecycleView, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.adventureItemRewardTextView = adventureItemRewardTextView;
    this.inProgressAdventureTitleTextView = inProgressAdventureTitleTextView;
    this.inProgressArrowImageView = inProgressArrowImageView;
    this.questRecycleView = questRecycleView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdventureInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is neither attached nor sized against a container.
    // Inside a list the parent overload is normally needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdventureInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params resolve against it, while attaching stays a
    // separate step below. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_adventure_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdventureInProgressBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which is the first one that failed once the labeled block breaks.
    // If questRecycleView is absent, three lookups succeed and the error names questRecycleView.
    int id;
    missingId: {
      id = R.id.adventureItemRewardTextView;
      TextView adventureItemRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (adventureItemRewardTextView == null) {
        break missingId;
      }

      id = R.id.inProgressAdventureTitleTextView;
      TextView inProgressAdventureTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressAdventureTitleTextView == null) {
        break missingId;
      }

      id = R.id.inProgressArrowImageView;
      AppCompatImageView inProgressArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressArrowImageView == null) {
        break missingId;
      }

      id = R.id.questRecycleView;
      // The lookup result is cast to RecyclerView on assignment, so a view of another type under
      // this ID throws ClassCastException instead of returning null.
      RecyclerView questRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (questRecycleView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView.
      return new AdventureInProgressBinding((CardView) rootView, adventureItemRewardTextView,
          inProgressAdventureTitleTextView, inProgressArrowImageView, questRecycleView, textView4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
