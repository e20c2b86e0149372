/*
 * Binds the R.layout.item_quest_condition row: a ConstraintLayout root holding an ImageView and a
 * TextView found by ID. inflate builds the tree and passes it to bind, which checks both children
 * in order. bind returns a binding only when both exist, and otherwise throws with the first
 * missing name.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tapsi.passenger.R;

public final class ItemQuestConditionBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageView conditionBullet;

  public final TextView conditionTitle;

  public ItemQuestConditionBinding(ConstraintLayout root, ImageView conditionBullet,
      TextView conditionTitle) {
    this.root = root;
    this.conditionBullet = conditionBullet;
    this.conditionTitle = conditionTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemQuestConditionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemQuestConditionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, provides layout parameters only. Attaching happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quest_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemQuestConditionBinding bind(View rootView) {
    int id;
    missingId: {
      // condition_bullet is checked before condition_title. If both are missing, the error
      // therefore names condition_bullet.
      id = R.id.condition_bullet;
      ImageView conditionBullet = ViewBindings.findChildViewById(rootView, id);
      if (conditionBullet == null) {
        break missingId;
      }

      id = R.id.condition_title;
      TextView conditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (conditionTitle == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once both children exist.
      return new ItemQuestConditionBinding((ConstraintLayout) rootView, conditionBullet,
          conditionTitle);
    }
    // id holds the ID of the lookup that broke out of the block, so getResourceName turns it into
    // the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
