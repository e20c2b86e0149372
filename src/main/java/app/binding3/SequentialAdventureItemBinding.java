/*
 * Binds the in-progress sequential adventure card: a CardView root with fourteen required
 * descendants, namely a ConstraintLayout, nine TextViews, two AppCompatImageViews, a BubbleView
 * and a DynamicAdventureProgressView. bind checks them one at a time into typed locals and
 * constructs the object only after the last check passes, so a failed lookup never yields a partly
 * filled binding. Both inflate overloads create the card from its layout and route it through
 * bind. The fields are final and public, so callers read views straight off the object.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.BubbleView;
import taxi.tap30.passenger.feature.promotion.adventure.DynamicAdventureProgressView;
import taxi.tapsi.passenger.R;

public final class SequentialAdventureItemBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, narrowed to CardView; getRoot hands it back with that
   * type.
   */
  public final CardView root;

  /**
   * Stored directly as a field; whether the other children sit inside it is not checked, since
   * each lookup searches from the card root.
   */
  public final ConstraintLayout bubbleContainer;

  public final TextView bubbleQuestRewardDescription;

  public final TextView bubbleQuestStatus;

  public final TextView bubbleQuestTitle;

  public final AppCompatImageView inProgressArrowImageView;

  public final TextView sequentialAdventureCompletionDescription;

  public final TextView sequentialAdventureDescription;

  public final AppCompatImageView sequentialAdventureRewardImageView;

  public final TextView sequentialAdventureRewardProgressText;

  public final TextView sequentialCurrentReward;

  public final TextView sequentialInProgressAdventureTitleTextView;

  public final BubbleView sequentialQuestBubbleView;

  public final DynamicAdventureProgressView sequentialQuestProgressbar;

  public final TextView textView4;

  /**
   * Assigns each argument to its field in parameter order; no view is validated here, so direct
   * callers must supply the same non-null children that bind would.
   */
  public SequentialAdventureItemBinding(CardView rootView, ConstraintLayout bubbleContainer,
      TextView bubbleQuestRewardDescription, TextView bubbleQuestStatus, TextView bubbleQuestTitle,
      AppCompatImageView inProgressArrowImageView,
      TextView sequentialAdventureCompletionDescription, TextView sequentialAdventureDescription,
      AppCompatImageView sequentialAdventureRewardImageView,
      TextView sequentialAdventureRewardProgressText, TextView sequentialCurrentReward,
      TextView sequentialInProgressAdventureTitleTextView, BubbleView sequentialQuestBubbleView,
      DynamicAdventureProgressView sequentialQuestProgressbar, TextView textView4) {
    this.root = rootView;
    this.bubbleContainer = bubbleContainer;
    this.bubbleQuestRewardDescription = bubbleQuestRewardDescription;
    this.bubbleQuestStatus = bubbleQuestStatus;
    this.bubbleQuestTitle = bubbleQuestTitle;
    this.inProgressArrowImageView = inProgressArrowImageView;
    this.sequentialAdventureCompletionDescription = sequentialAdventureCompletionDescription;
    this.sequentialAdventureDescription = sequentialAdventureDescription;
    this.sequentialAdventureRewardImageView = sequentialAdventureRewardImageView;
    this.sequentialAdventureRewardProgressText = sequentialAdventureRewardProgressText;
    this.sequentialCurrentReward = sequentialCurrentReward;
    this.sequentialInProgressAdventureTitleTextView = sequentialInProgressAdventureTitleTextView;
    this.sequentialQuestBubbleView = sequentialQuestBubbleView;
    this.sequentialQuestProgressbar = sequentialQuestProgressbar;
    this.textView4 = textView4;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  /**
   * Worked case: a layout lacking only textView4 passes all thirteen earlier lookups and fails on
   * the last; one lacking both bubbleContainer and textView4 reports bubbleContainer, because
   * checks run in field order and stop at the first null.
   */
  public static SequentialAdventureItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each break skips the return and falls through to the error path with id still holding the ID
    // of the lookup that just failed.
    missingId: {
      id = R.id.bubbleContainer;
      ConstraintLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.bubbleQuestRewardDescription;
      TextView bubbleQuestRewardDescription = ViewBindings.findChildViewById(rootView, id);
      if (bubbleQuestRewardDescription == null) {
        break missingId;
      }

      id = R.id.bubbleQuestStatus;
      TextView bubbleQuestStatus = ViewBindings.findChildViewById(rootView, id);
      if (bubbleQuestStatus == null) {
        break missingId;
      }

      id = R.id.bubbleQuestTitle;
      TextView bubbleQuestTitle = ViewBindings.findChildViewById(rootView, id);
      if (bubbleQuestTitle == null) {
        break missingId;
      }

      // A view found under this ID that is not an AppCompatImageView makes the typed assignment
      // throw ClassCastException, a separate failure from the null path.
      id = R.id.inProgressArrowImageView;
      AppCompatImageView inProgressArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (inProgressArrowImageView == null) {
        break missingId;
      }

      id = R.id.sequentialAdventureCompletionDescription;
      TextView sequentialAdventureCompletionDescription =
          ViewBindings.findChildViewById(rootView, id);
      if (sequentialAdventureCompletionDescription == null) {
        break missingId;
      }

      id = R.id.sequentialAdventureDescription;
      TextView sequentialAdventureDescription = ViewBindings.findChildViewById(rootView, id);
      if (sequentialAdventureDescription == null) {
        break missingId;
      }

      id = R.id.sequentialAdventureRewardImageView;
      AppCompatImageView sequentialAdventureRewardImageView =
          ViewBindings.findChildViewById(rootView, id);
      if (sequentialAdventureRewardImageView == null) {
        break missingId;
      }

      id = R.id.sequentialAdventureRewardProgressText;
      TextView sequentialAdventureRewardProgressText =
          ViewBindings.findChildViewById(rootView, id);
      if (sequentialAdventureRewardProgressText == null) {
        break missingId;
      }

      id = R.id.sequentialCurrentReward;
      TextView sequentialCurrentReward = ViewBindings.findChildViewById(rootView, id);
      if (sequentialCurrentReward == null) {
        break missingId;
      }

      id = R.id.sequentialInProgressAdventureTitleTextView;
      TextView sequentialInProgressAdventureTitleTextView =
          ViewBindings.findChildViewById(rootView, id);
      if (sequentialInProgressAdventureTitleTextView == null) {
        break missingId;
      }

      // The BubbleView and DynamicAdventureProgressView lookups depend on the layout declaring
      // those custom classes under these IDs; a plain View there fails the assignment.
      id = R.id.sequentialQuestBubbleView;
      BubbleView sequentialQuestBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (sequentialQuestBubbleView == null) {
        break missingId;
      }

      id = R.id.sequentialQuestProgressbar;
      DynamicAdventureProgressView sequentialQuestProgressbar =
          ViewBindings.findChildViewById(rootView, id);
      if (sequentialQuestProgressbar == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // All fourteen locals are non-null at this point; the CardView cast throws
      // ClassCastException if the layout root is any other type.
      return new SequentialAdventureItemBinding((CardView) rootView, bubbleContainer,
          bubbleQuestRewardDescription, bubbleQuestStatus, bubbleQuestTitle,
          inProgressArrowImageView, sequentialAdventureCompletionDescription,
          sequentialAdventureDescription, sequentialAdventureRewardImageView,
          sequentialAdventureRewardProgressText, sequentialCurrentReward,
          sequentialInProgressAdventureTitleTextView, sequentialQuestBubbleView,
          sequentialQuestProgressbar, textView4);
    }
    // Resources.getResourceName renders id in package:type/entry form, so the message names the
    // layout entry rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes are dropped and
   * the card is not attached to any container.
   */
  public static SequentialAdventureItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SequentialAdventureItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded because inflate with true would return parent, and bind must
    // receive the card root.
    View root = inflater.inflate(R.layout.item_adventure_sequential_in_progress, parent, false);
    // Calling with true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
