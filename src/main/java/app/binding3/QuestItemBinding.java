/*
 * Binds one quest card: a CardView root holding a nested RecyclerView, a ProgressBar, an
 * ImageView, four TextViews and a plain separator View. Callers get an instance either from
 * inflate, which builds the card from its layout and then binds it, or from bind on an existing
 * card view. bind resolves the eight children in the same order as the fields and builds the
 * object only when all are present; otherwise it throws, naming the first absent ID. getRoot
 * returns the card typed as CardView, so callers need no cast.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class QuestItemBinding implements ViewBinding {
  public final CardView root;

  public final RecyclerView questConditionsRecycler;

  public final TextView questConditionsTitle;

  public final ProgressBar questProgressbar;

  public final ImageView questStatusImage;

  public final TextView questStatusProgressTitle;

  public final TextView questStatusTitle;

  public final TextView questTitle;

  public final View questTitleSeparator;

  /**
   * Public and unchecked: a caller using it directly can pass null views, which bind never does.
   */
  public QuestItemBinding(CardView rootView, RecyclerView questConditionsRecycler,
      TextView questConditionsTitle, ProgressBar questProgressbar, ImageView questStatusImage,
      TextView questStatusProgressTitle, TextView questStatusTitle, TextView questTitle,
      View questTitleSeparator) {
    this.root = rootView;
    this.questConditionsRecycler = questConditionsRecycler;
    this.questConditionsTitle = questConditionsTitle;
    this.questProgressbar = questProgressbar;
    this.questStatusImage = questStatusImage;
    this.questStatusProgressTitle = questStatusProgressTitle;
    this.questStatusTitle = questStatusTitle;
    this.questTitle = questTitle;
    this.questTitleSeparator = questTitleSeparator;
  }

  @Override
  public CardView getRoot() {
    return root;
  }

  public static QuestItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // returning null when none carries the ID.
      id = R.id.quest_conditions_recycler;
      RecyclerView questConditionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (questConditionsRecycler == null) {
        break missingId;
      }

      id = R.id.quest_conditions_title;
      TextView questConditionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (questConditionsTitle == null) {
        break missingId;
      }

      id = R.id.quest_progressbar;
      ProgressBar questProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (questProgressbar == null) {
        break missingId;
      }

      id = R.id.quest_status_image;
      ImageView questStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (questStatusImage == null) {
        break missingId;
      }

      id = R.id.quest_status_progress_title;
      TextView questStatusProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (questStatusProgressTitle == null) {
        break missingId;
      }

      id = R.id.quest_status_title;
      TextView questStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (questStatusTitle == null) {
        break missingId;
      }

      id = R.id.quest_title;
      TextView questTitle = ViewBindings.findChildViewById(rootView, id);
      if (questTitle == null) {
        break missingId;
      }

      id = R.id.quest_title_separator;
      // Declared as View, so any view class under quest_title_separator is accepted; the other
      // lookups also need the found view to match the declared class, or the assignment fails with
      // ClassCastException.
      View questTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (questTitleSeparator == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; a layout with a different root element throws
      // ClassCastException rather than the missing-view exception.
      return new QuestItemBinding((CardView) rootView, questConditionsRecycler,
          questConditionsTitle, questProgressbar, questStatusImage, questStatusProgressTitle,
          questStatusTitle, questTitle, questTitleSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static QuestItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static QuestItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The card is inflated unattached so that bind receives the card itself; attaching inside
    // inflate would return parent instead.
    View root = inflater.inflate(R.layout.item_adventure_quest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
