/*
 * Binds a quest item layout to typed fields for its condition, reward and status views and a
 * DividerView, so callers avoid repeated lookups. Both inflate methods inflate the layout and pass
 * the root to bind, which also accepts a view inflated elsewhere. bind resolves the five children
 * by id in field order and builds the holder only when all are present. Otherwise it throws a
 * NullPointerException with the first absent id's resource name.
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
import taxi.tap30.passenger.feature.promotion.adventure.DividerView;
import taxi.tapsi.passenger.R;

public final class DynamicQuestItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView questConditionTitle;

  @NonNull
  public final TextView questRewardTitle;

  @NonNull
  public final ImageView questStatusImage;

  @NonNull
  public final TextView questStatusTitle;

  @NonNull
  public final DividerView verticalStrokeView;

  public DynamicQuestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questConditionTitle, @NonNull TextView questRewardTitle,
      @NonNull ImageView questStatusImage, @NonNull TextView questStatusTitle,
      @NonNull DividerView verticalStrokeView) {
    this.rootView = rootView;
    this.questConditionTitle = questConditionTitle;
    this.questRewardTitle = questRewardTitle;
    this.questStatusImage = questStatusImage;
    this.questStatusTitle = questStatusTitle;
    this.verticalStrokeView = verticalStrokeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicQuestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root gets no parent-derived layout parameters, and the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicQuestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout parameters, since false stops the inflater from attaching.
    // The addView below attaches instead and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quest_dynamic_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicQuestItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.quest_condition_title;
      TextView questConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questConditionTitle == null) {
        break missingId;
      }

      id = R.id.quest_reward_title;
      TextView questRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (questRewardTitle == null) {
        break missingId;
      }

      id = R.id.quest_status_image;
      ImageView questStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (questStatusImage == null) {
        break missingId;
      }

      id = R.id.quest_status_title;
      TextView questStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (questStatusTitle == null) {
        break missingId;
      }

      id = R.id.verticalStrokeView;
      DividerView verticalStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (verticalStrokeView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the cast runs after all five lookups succeed, so a wrong
      // root type throws ClassCastException here.
      return new DynamicQuestItemBinding((ConstraintLayout) rootView, questConditionTitle,
          questRewardTitle, questStatusImage, questStatusTitle, verticalStrokeView);
    }
    // Example: with quest_condition_title found but quest_reward_title absent, the second check
    // breaks and the message names quest_reward_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
