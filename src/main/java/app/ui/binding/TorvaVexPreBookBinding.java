/*
 * Binds the pre-book screen, rooted in a ConstraintLayout, to nine typed children. These include
 * three RecyclerViews named for day, hour and minute, plus text views, a picker layout, a guide
 * layout and a divider. inflate creates the tree and hands the root to bind. bind finds the nine
 * children by id in a fixed order and builds the binding only if all of them exist. Otherwise it
 * throws with the resource name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.Layout;
import app.res.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TorvaVexPreBookBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The day, hour and minute RecyclerViews are independent fields. The binding keeps no link
     * between them, so any coordination of their selections happens outside this class.
     */
    @NonNull
    public final RecyclerView dayRecyclerView;

    @NonNull
    public final TextView dotTextView;

    @NonNull
    public final RecyclerView hourRecyclerView;

    @NonNull
    public final RecyclerView minRecyclerView;

    @NonNull
    public final RelativeLayout pickerLayout;

    @NonNull
    public final LinearLayout torvaVexGuideLayout;

    @NonNull
    public final TextView torvaVexPreBookDate;

    /**
     * Typed as a plain View, so only View methods such as setVisibility are available on it
     * without a cast.
     */
    @NonNull
    public final View torvaVexPreBookDivider;

    @NonNull
    public final TextView torvaVexPreBookTitle;

    public TorvaVexPreBookBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull RecyclerView dayRecyclerView,
                                     @NonNull TextView dotTextView,
                                     @NonNull RecyclerView hourRecyclerView,
                                     @NonNull RecyclerView minRecyclerView,
                                     @NonNull RelativeLayout pickerLayout,
                                     @NonNull LinearLayout torvaVexGuideLayout,
                                     @NonNull TextView torvaVexPreBookDate,
                                     @NonNull View torvaVexPreBookDivider,
                                     @NonNull TextView torvaVexPreBookTitle) {
        this.rootView = rootView;
        this.dayRecyclerView = dayRecyclerView;
        this.dotTextView = dotTextView;
        this.hourRecyclerView = hourRecyclerView;
        this.minRecyclerView = minRecyclerView;
        this.pickerLayout = pickerLayout;
        this.torvaVexGuideLayout = torvaVexGuideLayout;
        this.torvaVexPreBookDate = torvaVexPreBookDate;
        this.torvaVexPreBookDivider = torvaVexPreBookDivider;
        this.torvaVexPreBookTitle = torvaVexPreBookTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TorvaVexPreBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorvaVexPreBookBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the root is added at most once, by addView. That call
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(Layout.screen_ride_preview_pre_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorvaVexPreBookBinding bind(@NonNull View rootView) {
        // The last looked-up id is reported when a required child view is missing.
        int id;
        // Each id is stored before its search, so the break reports the first failure. For
        // example, if dayRecyclerView and dotTextView are found but hourRecyclerView is not, id
        // equals ResourceIds.hourRecyclerView, and minRecyclerView and the views after it are
        // never searched.
        missingId:
        {
            id = ResourceIds.dayRecyclerView;
            RecyclerView dayRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dayRecyclerView == null) {
                break missingId;
            }

            id = ResourceIds.dotTextView;
            TextView dotTextView = ViewBindings.findChildViewById(rootView, id);
            if (dotTextView == null) {
                break missingId;
            }

            id = ResourceIds.hourRecyclerView;
            RecyclerView hourRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (hourRecyclerView == null) {
                break missingId;
            }

            id = ResourceIds.minRecyclerView;
            RecyclerView minRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (minRecyclerView == null) {
                break missingId;
            }

            id = ResourceIds.pickerLayout;
            RelativeLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (pickerLayout == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexGuideLayout;
            LinearLayout torvaVexGuideLayout = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexGuideLayout == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexPreBookDate;
            TextView torvaVexPreBookDate = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexPreBookDate == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexPreBookDivider;
            View torvaVexPreBookDivider = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexPreBookDivider == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexPreBookTitle;
            TextView torvaVexPreBookTitle = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexPreBookTitle == null) {
                break missingId;
            }

            // The root is cast only here, after all nine lookups. A wrong root type therefore
            // surfaces as ClassCastException, not as the missing-view exception. Three parameters
            // are RecyclerViews, so their order must match the constructor.
            return new TorvaVexPreBookBinding((ConstraintLayout) rootView, dayRecyclerView, dotTextView,
                    hourRecyclerView, minRecyclerView, pickerLayout, torvaVexGuideLayout, torvaVexPreBookDate,
                    torvaVexPreBookDivider, torvaVexPreBookTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the name returned by getResourceName for the id left by the break,
        // rather than the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
