/*
 * Binds the welcome screen: a constraint layout holding a view pager, a page indicator, next and
 * previous buttons and a title. Inflation from Layout.screen_ride_preview_welcome feeds bind. bind
 * finds the five children in order and throws a NullPointerException naming the first id that is
 * absent. When all are present, it casts the root to ConstraintLayout and builds the binding.
 * Nothing in this class connects the indicator to the pager or the buttons to paging; it only
 * holds the references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

import com.google.android.material.button.MaterialButton;

import taxi.tap30.core.ui.pagerindicator.PageIndicatorView;

public final class TorvaVexWelcomeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final PageIndicatorView torvaVexWelcomeIndicator;

    /**
     * Next and previous are separate MaterialButton lookups on their own ids, and either one
     * missing fails bind.
     */
    @NonNull
    public final MaterialButton torvaVexWelcomeNext;

    @NonNull
    public final MaterialButton torvaVexWelcomePrevious;

    @NonNull
    public final TextView torvaVexWelcomeTitle;

    @NonNull
    public final ViewPager2 torvaVexWelcomeViewPager;

    public TorvaVexWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull PageIndicatorView torvaVexWelcomeIndicator,
            @NonNull MaterialButton torvaVexWelcomeNext,
            @NonNull MaterialButton torvaVexWelcomePrevious,
            @NonNull TextView torvaVexWelcomeTitle,
            @NonNull ViewPager2 torvaVexWelcomeViewPager) {
        this.rootView = rootView;
        this.torvaVexWelcomeIndicator = torvaVexWelcomeIndicator;
        this.torvaVexWelcomeNext = torvaVexWelcomeNext;
        this.torvaVexWelcomePrevious = torvaVexWelcomePrevious;
        this.torvaVexWelcomeTitle = torvaVexWelcomeTitle;
        this.torvaVexWelcomeViewPager = torvaVexWelcomeViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TorvaVexWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is created without container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorvaVexWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.screen_ride_preview_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorvaVexWelcomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.torvaVexWelcomeIndicator;
            // A view of another class at this id triggers ClassCastException from the typed lookup
            // rather than the missing-id exception.
            PageIndicatorView torvaVexWelcomeIndicator = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexWelcomeIndicator == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexWelcomeNext;
            MaterialButton torvaVexWelcomeNext = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexWelcomeNext == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexWelcomePrevious;
            MaterialButton torvaVexWelcomePrevious = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexWelcomePrevious == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexWelcomeTitle;
            TextView torvaVexWelcomeTitle = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexWelcomeTitle == null) {
                break missingId;
            }

            id = ResourceIds.torvaVexWelcomeViewPager;
            ViewPager2 torvaVexWelcomeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (torvaVexWelcomeViewPager == null) {
                break missingId;
            }

            // The root cast comes last, after all five lookups, so a missing child is reported
            // even when the root type is also wrong.
            return new TorvaVexWelcomeBinding((ConstraintLayout) rootView,
                    torvaVexWelcomeIndicator, torvaVexWelcomeNext, torvaVexWelcomePrevious,
                    torvaVexWelcomeTitle, torvaVexWelcomeViewPager);
        }
        // Example: the indicator, both buttons and the title are found but the pager is missing.
        // id is left at ResourceIds.torvaVexWelcomeViewPager, and that resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
