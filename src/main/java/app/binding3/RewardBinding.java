/*
 * Binds the screen_reward tree, a LinearLayout root with two FrameLayouts, a ProgressBar, a
 * RecyclerView and a Toolbar. inflate creates the tree and bind resolves the five children by id.
 * bind returns a binding only when all five are present and otherwise throws a
 * NullPointerException naming the first absent one.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import taxi.tapsi.passenger.R;

/**
 * ViewBinding implementation for screen_reward
 */
public final class RewardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout emptylayoutReward;

  @NonNull
  public final FrameLayout mainlayoutReward;

  @NonNull
  public final ProgressBar progressbarReward;

  @NonNull
  public final RecyclerView recyclerviewReward;

  @NonNull
  public final Toolbar toolbarReward;

  /**
   * Assigns each argument to its public final field, so after construction the binding never
   * changes which views it refers to.
   */
  public RewardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout emptylayoutReward,
      @NonNull FrameLayout mainlayoutReward, @NonNull ProgressBar progressbarReward,
      @NonNull RecyclerView recyclerviewReward, @NonNull Toolbar toolbarReward) {
    this.rootView = rootView;
    this.emptylayoutReward = emptylayoutReward;
    this.mainlayoutReward = mainlayoutReward;
    this.progressbarReward = progressbarReward;
    this.recyclerviewReward = recyclerviewReward;
    this.toolbarReward = toolbarReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attaching, so the root is left detached and
    // without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is emptylayout_reward, mainlayout_reward, progressbar_reward,
    // recyclerview_reward, then toolbar_reward. id is overwritten before each lookup, so it always
    // names the latest attempt.
    missingId: {
      id = R.id.emptylayout_reward;
      FrameLayout emptylayoutReward = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (emptylayoutReward == null) {
        break missingId;
      }

      id = R.id.mainlayout_reward;
      FrameLayout mainlayoutReward = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mainlayoutReward == null) {
        break missingId;
      }

      id = R.id.progressbar_reward;
      ProgressBar progressbarReward = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progressbarReward == null) {
        break missingId;
      }

      id = R.id.recyclerview_reward;
      RecyclerView recyclerviewReward = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewReward == null) {
        break missingId;
      }

      id = R.id.toolbar_reward;
      // The found view is cast to the androidx Toolbar on assignment; a different class under this
      // id throws ClassCastException rather than the missing-view error.
      Toolbar toolbarReward = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarReward == null) {
        break missingId;
      }

      return new RewardBinding((LinearLayout) rootView, emptylayoutReward, mainlayoutReward,
          progressbarReward, recyclerviewReward, toolbarReward);
    }
    // Example: if only the toolbar is absent, the first four lookups succeed, id stays
    // R.id.toolbar_reward, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
