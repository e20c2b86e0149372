/*
 * Creates a typed holder for the item_reward layout, whose root is a MaterialCardView. inflate
 * builds the tree, attaches it only on request, and passes the root to bind. bind resolves eleven
 * children by id and uses the root itself for the card field, then returns the binding or throws
 * naming the first missing id. The result gives direct field access to the reward item's texts,
 * activation progress bar, toggle switch and divider.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import taxi.tapsi.passenger.R;

public final class RewardItemBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as rewardCard. Both fields are filled from the one root view in bind.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LinearLayout layoutRewarditemActive;

  @NonNull
  public final FrameLayout layoutRewarditemIsactive;

  @NonNull
  public final ProgressBar progressbarRewarditemActivation;

  /**
   * Not looked up by id: bind fills it by casting the root. The child lookup searches only below
   * the root, so a lookup would not find the root even if the root carried this id.
   */
  @NonNull
  public final MaterialCardView rewardCard;

  @NonNull
  public final SwitchMaterial textviewRewarditemCorporateToggle;

  @NonNull
  public final TextView textviewRewarditemDescription;

  @NonNull
  public final TextView textviewRewarditemExpiration;

  @NonNull
  public final TextView textviewRewarditemNotactive;

  @NonNull
  public final TextView textviewRewarditemNotstarted;

  @NonNull
  public final TextView textviewRewarditemTitle;

  @NonNull
  public final TextView textviewRewarditemUsage;

  @NonNull
  public final View viewRewarditemDivider;

  /**
   * Assigns fields without checks. Only bind ensures each reference is non-null and that rootView
   * and rewardCard are the same card.
   */
  public RewardItemBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout layoutRewarditemActive, @NonNull FrameLayout layoutRewarditemIsactive,
      @NonNull ProgressBar progressbarRewarditemActivation,
      @NonNull MaterialCardView rewardCard,
      @NonNull SwitchMaterial textviewRewarditemCorporateToggle,
      @NonNull TextView textviewRewarditemDescription,
      @NonNull TextView textviewRewarditemExpiration,
      @NonNull TextView textviewRewarditemNotactive,
      @NonNull TextView textviewRewarditemNotstarted,
      @NonNull TextView textviewRewarditemTitle, @NonNull TextView textviewRewarditemUsage,
      @NonNull View viewRewarditemDivider) {
    this.rootView = rootView;
    this.layoutRewarditemActive = layoutRewarditemActive;
    this.layoutRewarditemIsactive = layoutRewarditemIsactive;
    this.progressbarRewarditemActivation = progressbarRewarditemActivation;
    this.rewardCard = rewardCard;
    this.textviewRewarditemCorporateToggle = textviewRewarditemCorporateToggle;
    this.textviewRewarditemDescription = textviewRewarditemDescription;
    this.textviewRewarditemExpiration = textviewRewarditemExpiration;
    this.textviewRewarditemNotactive = textviewRewarditemNotactive;
    this.textviewRewarditemNotstarted = textviewRewarditemNotstarted;
    this.textviewRewarditemTitle = textviewRewarditemTitle;
    this.textviewRewarditemUsage = textviewRewarditemUsage;
    this.viewRewarditemDivider = viewRewarditemDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off even when a parent is given, so the parent only supplies layout
    // params; the root is added once, in the branch below.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it identifies the child that was missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. If both the active layout and
      // the divider are missing, only the active layout is reported.
      id = R.id.layoutRewarditemActive;
      LinearLayout layoutRewarditemActive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutRewarditemActive == null) {
        break missingId;
      }

      id = R.id.layoutRewarditemIsactive;
      FrameLayout layoutRewarditemIsactive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutRewarditemIsactive == null) {
        break missingId;
      }

      id = R.id.progressbarRewarditemActivation;
      ProgressBar progressbarRewarditemActivation = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressbarRewarditemActivation == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a MaterialCardView throws
      // ClassCastException here, even if later children are missing.
      MaterialCardView rewardCard = (MaterialCardView) rootView;

      id = R.id.textviewRewarditemCorporateToggle;
      SwitchMaterial textviewRewarditemCorporateToggle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemCorporateToggle == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemDescription;
      TextView textviewRewarditemDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemDescription == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemExpiration;
      TextView textviewRewarditemExpiration = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemExpiration == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemNotactive;
      TextView textviewRewarditemNotactive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemNotactive == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemNotstarted;
      TextView textviewRewarditemNotstarted = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemNotstarted == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemTitle;
      TextView textviewRewarditemTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemTitle == null) {
        break missingId;
      }

      id = R.id.textviewRewarditemUsage;
      TextView textviewRewarditemUsage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewRewarditemUsage == null) {
        break missingId;
      }

      id = R.id.viewRewarditemDivider;
      View viewRewarditemDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewRewarditemDivider == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups succeeded. The root is passed twice: once as
      // rootView and once, already cast, as rewardCard.
      return new RewardItemBinding((MaterialCardView) rootView, layoutRewarditemActive,
          layoutRewarditemIsactive, progressbarRewarditemActivation, rewardCard,
          textviewRewarditemCorporateToggle, textviewRewarditemDescription,
          textviewRewarditemExpiration, textviewRewarditemNotactive, textviewRewarditemNotstarted,
          textviewRewarditemTitle, textviewRewarditemUsage, viewRewarditemDivider);
    }
    // Runs only after a break. The id is turned into a resource name, for example
    // package:id/textviewRewarditemUsage, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
