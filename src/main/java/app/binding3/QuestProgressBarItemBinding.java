/*
 * Binds a quest progress item layout to typed fields for a progress bar, a progress text and a
 * title text. Both inflate methods inflate the layout and pass the root to bind. bind resolves the
 * three children by id in order (prgressbar, progressTextView, questTitleTextView) and builds the
 * holder only if all are found. A missing child ends in a NullPointerException carrying its
 * resource name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import taxi.tapsi.passenger.R;

public final class QuestProgressBarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar prgressbar;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView questTitleTextView;

  public QuestProgressBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar prgressbar, @NonNull TextView progressTextView,
      @NonNull TextView questTitleTextView) {
    this.rootView = rootView;
    this.prgressbar = prgressbar;
    this.progressTextView = progressTextView;
    this.questTitleTextView = questTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestProgressBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestProgressBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root's layout parameters come from it. The view is attached only
    // by addView below, which needs parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_quest_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestProgressBarItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.prgressbar;
      ProgressBar prgressbar = ViewBindings.findChildViewById(rootView, id);
      if (prgressbar == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.questTitleTextView;
      TextView questTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (questTitleTextView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; this cast runs only after all three lookups succeed, and
      // a wrong type throws ClassCastException.
      return new QuestProgressBarItemBinding((ConstraintLayout) rootView, prgressbar,
          progressTextView, questTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
