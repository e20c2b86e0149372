/*
 * Holds the views of the item_adventure_dynamic_quest card: texts, a status image, two
 * RecyclerViews, a separator and a DynamicAdventureProgressView. bind is where instances are
 * assembled from a layout; both inflate overloads go through it, while the public constructor
 * stores whatever views it is given without checks. Nine children are required and are looked up
 * in a fixed order. The first one missing stops the lookup with a NullPointerException naming its
 * id, so bind never returns a half-filled binding. The root CardView is not looked up but cast
 * from the view passed in.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.promotion.adventure.DynamicAdventureProgressView;
import taxi.tapsi.passenger.R;

public final class AdventureDynamicQuestBinding implements ViewBinding {
    public final CardView root;
    public final TextView adventureDescriptionTitle;
    public final ImageView dynamicQuestStatusIv;
    /**
     * This RecyclerView and questListRecyclerview are separate lists; this class sets no adapter
     * or layout manager on either.
     */
    public final RecyclerView questConditionRecyclerview;
    public final TextView questConditionsText;
    public final RecyclerView questListRecyclerview;
    public final View questTitleSeparator;
    public final TextView remainingDay;
    public final TextView sequentialAdventureRewardProgressText;
    public final DynamicAdventureProgressView sequentialQuestProgressbar;

    public AdventureDynamicQuestBinding(CardView rootView, TextView adventureDescriptionTitle, ImageView dynamicQuestStatusIv, RecyclerView questConditionRecyclerview, TextView questConditionsText, RecyclerView questListRecyclerview, View questTitleSeparator, TextView remainingDay, TextView sequentialAdventureRewardProgressText, DynamicAdventureProgressView sequentialQuestProgressbar) {
        this.root = rootView;
        this.adventureDescriptionTitle = adventureDescriptionTitle;
        this.dynamicQuestStatusIv = dynamicQuestStatusIv;
        this.questConditionRecyclerview = questConditionRecyclerview;
        this.questConditionsText = questConditionsText;
        this.questListRecyclerview = questListRecyclerview;
        this.questTitleSeparator = questTitleSeparator;
        this.remainingDay = remainingDay;
        this.sequentialAdventureRewardProgressText = sequentialAdventureRewardProgressText;
        this.sequentialQuestProgressbar = sequentialQuestProgressbar;
    }

    /**
     * Before each lookup, i is set to the id about to be searched, and the thrown message reads i.
     * For example, if every view up to remainingDay is present but
     * sequentialAdventureRewardProgressText is not, i holds that id and the message ends in
     * id/sequentialAdventureRewardProgressText. Lookups after the failing one never run, so when
     * several views are absent only the first in this order is reported.
     */
    public static AdventureDynamicQuestBinding bind(View view) {
        int i = R.id.adventure_description_title;
        TextView descriptionTitle = ViewBindings.findChildViewById(view, i);
        if (descriptionTitle != null) {
            i = R.id.dynamicQuestStatusIv;
            ImageView imageView = ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.quest_condition_recyclerview;
                RecyclerView conditionRecyclerView = ViewBindings.findChildViewById(view, i);
                if (conditionRecyclerView != null) {
                    i = R.id.quest_conditions_text;
                    TextView conditionsText = ViewBindings.findChildViewById(view, i);
                    if (conditionsText != null) {
                        i = R.id.quest_list_recyclerview;
                        RecyclerView listRecyclerView = ViewBindings.findChildViewById(view, i);
                        if (listRecyclerView != null) {
                            i = R.id.quest_title_separator;
                            View separator = ViewBindings.findChildViewById(view, i);
                            if (separator != null) {
                                i = R.id.remainingDay;
                                TextView remainingDay = ViewBindings.findChildViewById(view, i);
                                if (remainingDay != null) {
                                    i = R.id.sequentialAdventureRewardProgressText;
                                    TextView rewardProgressText = ViewBindings.findChildViewById(view, i);
                                    if (rewardProgressText != null) {
                                        i = R.id.sequentialQuestProgressbar;
                                        DynamicAdventureProgressView dynamicAdventureProgressView = ViewBindings.findChildViewById(view, i);
                                        if (dynamicAdventureProgressView != null) {
                                            // The CardView cast happens only here, after all nine
                                            // children exist. A root of another type therefore
                                            // fails with a ClassCastException instead of the
                                            // missing-view error.
                                            return new AdventureDynamicQuestBinding((CardView) view, descriptionTitle, imageView, conditionRecyclerView, conditionsText, listRecyclerView, separator, remainingDay, rewardProgressText, dynamicAdventureProgressView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, the root gets no layout parameters from a parent and is not attached
     * anywhere.
     */
    public static AdventureDynamicQuestBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation uses viewGroup only for layout parameters; the view is added to it by hand when
     * attachToParent is true, so viewGroup must be non-null in that case.
     */
    public static AdventureDynamicQuestBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_adventure_dynamic_quest, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CardView getRoot() {
        return this.root;
    }
}
