/*
 * Gives typed access to the fragment_safety_setting layout: a LinearLayout root with a toolbar, a
 * nested scroll view, three MaterialCardViews, two RecyclerViews, a progress bar, text and icon
 * views, a divider and a constraint Group. The inflate overloads create the tree, and bind
 * resolves seventeen children by id in a fixed order, stopping at the first absent one and
 * throwing with its resource name. One field, safetySettingRootView, is never searched for but is
 * the root itself, so when built through bind it and root hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class FragmentSafetySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Typed as a LinearLayout rather than a button or text widget, so callers get container methods
   * on it.
   */
  @NonNull
  public final LinearLayout safetySettingAddNumberBtn;

  @NonNull
  public final MaterialCardView safetySettingAlarmCard;

  @NonNull
  public final MaterialCardView safetySettingContactCardView;

  @NonNull
  public final ProgressBar safetySettingContactProgress;

  @NonNull
  public final RecyclerView safetySettingContactsRecycler;

  @NonNull
  public final MaterialCardView safetySettingHowCard;

  @NonNull
  public final AppCompatTextView safetySettingHowDescription;

  @NonNull
  public final AppCompatTextView safetySettingHowTitle;

  @NonNull
  public final LinearLayout safetySettingLinearLayout;

  @NonNull
  public final RecyclerView safetySettingOptionsRecycler;

  /**
   * When built by bind this is the same LinearLayout as root, because bind casts rootView instead
   * of searching for it; changes made through one field show through the other.
   */
  @NonNull
  public final LinearLayout safetySettingRootView;

  @NonNull
  public final NestedScrollView safetySettingScrollView;

  @NonNull
  public final AppCompatImageView safetySettingShareArrowIcon;

  /**
   * A ConstraintLayout Group is a helper view, yet bind finds it by id like any real child, so the
   * layout must give it this id or bind fails.
   */
  @NonNull
  public final Group safetySettingShareGroup;

  @NonNull
  public final AppCompatTextView safetySettingShareLimitDescription;

  /**
   * Held as a plain View; only View methods are reachable without a cast.
   */
  @NonNull
  public final View safetySettingShareLimitDescriptionDivider;

  @NonNull
  public final AppCompatTextView safetySettingShareTitleText;

  @NonNull
  public final Toolbar safetySettingToolbar;

  /**
   * Takes root and safetySettingRootView as separate arguments; bind passes the same LinearLayout
   * for both, but nothing here checks that they match.
   */
  public FragmentSafetySettingBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout safetySettingAddNumberBtn,
      @NonNull MaterialCardView safetySettingAlarmCard,
      @NonNull MaterialCardView safetySettingContactCardView,
      @NonNull ProgressBar safetySettingContactProgress,
      @NonNull RecyclerView safetySettingContactsRecycler,
      @NonNull MaterialCardView safetySettingHowCard,
      @NonNull AppCompatTextView safetySettingHowDescription,
      @NonNull AppCompatTextView safetySettingHowTitle,
      @NonNull LinearLayout safetySettingLinearLayout,
      @NonNull RecyclerView safetySettingOptionsRecycler,
      @NonNull LinearLayout safetySettingRootView,
      @NonNull NestedScrollView safetySettingScrollView,
      @NonNull AppCompatImageView safetySettingShareArrowIcon,
      @NonNull Group safetySettingShareGroup,
      @NonNull AppCompatTextView safetySettingShareLimitDescription,
      @NonNull View safetySettingShareLimitDescriptionDivider,
      @NonNull AppCompatTextView safetySettingShareTitleText,
      @NonNull Toolbar safetySettingToolbar) {
    this.root = root;
    this.safetySettingAddNumberBtn = safetySettingAddNumberBtn;
    this.safetySettingAlarmCard = safetySettingAlarmCard;
    this.safetySettingContactCardView = safetySettingContactCardView;
    this.safetySettingContactProgress = safetySettingContactProgress;
    this.safetySettingContactsRecycler = safetySettingContactsRecycler;
    this.safetySettingHowCard = safetySettingHowCard;
    this.safetySettingHowDescription = safetySettingHowDescription;
    this.safetySettingHowTitle = safetySettingHowTitle;
    this.safetySettingLinearLayout = safetySettingLinearLayout;
    this.safetySettingOptionsRecycler = safetySettingOptionsRecycler;
    this.safetySettingRootView = safetySettingRootView;
    this.safetySettingScrollView = safetySettingScrollView;
    this.safetySettingShareArrowIcon = safetySettingShareArrowIcon;
    this.safetySettingShareGroup = safetySettingShareGroup;
    this.safetySettingShareLimitDescription = safetySettingShareLimitDescription;
    this.safetySettingShareLimitDescriptionDivider = safetySettingShareLimitDescriptionDivider;
    this.safetySettingShareTitleText = safetySettingShareTitleText;
    this.safetySettingToolbar = safetySettingToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSafetySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafetySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, since attach is false; attachment
    // happens below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_safety_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafetySettingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and the first null breaks out with id still set. For example, with
    // both the toolbar and the scroll view absent, the scroll view is checked first, so
    // safetySettingScrollView is the name reported.
    missingId: {
      id = ViewIds.safetySettingAddNumberBtn;
      LinearLayout safetySettingAddNumberBtn = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingAddNumberBtn == null) {
        break missingId;
      }

      id = ViewIds.safetySettingAlarmCard;
      MaterialCardView safetySettingAlarmCard = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingAlarmCard == null) {
        break missingId;
      }

      id = ViewIds.safetySettingContactCardView;
      MaterialCardView safetySettingContactCardView = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingContactCardView == null) {
        break missingId;
      }

      id = ViewIds.safetySettingContactProgress;
      ProgressBar safetySettingContactProgress = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingContactProgress == null) {
        break missingId;
      }

      id = ViewIds.safetySettingContactsRecycler;
      RecyclerView safetySettingContactsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingContactsRecycler == null) {
        break missingId;
      }

      id = ViewIds.safetySettingHowCard;
      MaterialCardView safetySettingHowCard = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingHowCard == null) {
        break missingId;
      }

      id = ViewIds.safetySettingHowDescription;
      AppCompatTextView safetySettingHowDescription = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingHowDescription == null) {
        break missingId;
      }

      id = ViewIds.safetySettingHowTitle;
      AppCompatTextView safetySettingHowTitle = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingHowTitle == null) {
        break missingId;
      }

      id = ViewIds.safetySettingLinearLayout;
      LinearLayout safetySettingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingLinearLayout == null) {
        break missingId;
      }

      id = ViewIds.safetySettingOptionsRecycler;
      RecyclerView safetySettingOptionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingOptionsRecycler == null) {
        break missingId;
      }

      // The root is reused for this field instead of being searched for. The cast happens
      // mid-sequence, so a root that is a ViewGroup but not a LinearLayout fails here with
      // ClassCastException after the ten earlier lookups and before the scroll view and later ids
      // are checked.
      LinearLayout safetySettingRootView = (LinearLayout) rootView;

      id = ViewIds.safetySettingScrollView;
      NestedScrollView safetySettingScrollView = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingScrollView == null) {
        break missingId;
      }

      id = ViewIds.safetySettingShareArrowIcon;
      AppCompatImageView safetySettingShareArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingShareArrowIcon == null) {
        break missingId;
      }

      // The Group goes through the same lookup helper as the widget children and is subject to the
      // same null check.
      id = ViewIds.safetySettingShareGroup;
      Group safetySettingShareGroup = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingShareGroup == null) {
        break missingId;
      }

      id = ViewIds.safetySettingShareLimitDescription;
      AppCompatTextView safetySettingShareLimitDescription = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingShareLimitDescription == null) {
        break missingId;
      }

      id = ViewIds.safetySettingShareLimitDescriptionDivider;
      View safetySettingShareLimitDescriptionDivider = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingShareLimitDescriptionDivider == null) {
        break missingId;
      }

      id = ViewIds.safetySettingShareTitleText;
      AppCompatTextView safetySettingShareTitleText = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingShareTitleText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every one of the seventeen searches found a
      // view.
      id = ViewIds.safetySettingToolbar;
      Toolbar safetySettingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (safetySettingToolbar == null) {
        break missingId;
      }

      // The same rootView is cast again here and passed both as root and as safetySettingRootView.
      return new FragmentSafetySettingBinding((LinearLayout) rootView,
          safetySettingAddNumberBtn, safetySettingAlarmCard, safetySettingContactCardView,
          safetySettingContactProgress, safetySettingContactsRecycler, safetySettingHowCard,
          safetySettingHowDescription, safetySettingHowTitle, safetySettingLinearLayout,
          safetySettingOptionsRecycler, safetySettingRootView, safetySettingScrollView,
          safetySettingShareArrowIcon, safetySettingShareGroup, safetySettingShareLimitDescription,
          safetySettingShareLimitDescriptionDivider, safetySettingShareTitleText,
          safetySettingToolbar);
    }
    // Turns the numeric id left by the failed lookup into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
