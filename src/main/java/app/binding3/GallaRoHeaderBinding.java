/*
 * Gathers the views of the content_in_ride_header layout. This layout is a ConstraintLayout
 * holding a menu card, an unread-count text, a setting widget, a ComposeView, constraint helpers
 * and two included sub-layouts. bind walks twelve child ids in a fixed order and builds each
 * nested binding as soon as its include root is found. It throws a NullPointerException naming the
 * first id it cannot find. Both inflate overloads end in bind, so a binding obtained from them has
 * no null field.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding.BlueNotificationBannerBinding;
import app.binding.GallaRoQuestionLayoutBinding;
import taxi.tap30.core.ui.view.TapsiCardView;
import taxi.tap30.passenger.feature.home.newridepreview.widget.SettingWidget;
import taxi.tapsi.passenger.R;

/**
 * Binds content_in_ride_header. The banner and rideQuestionView entries are nested bindings built
 * from included layouts, not plain views. The root ConstraintLayout is also exposed as
 * gallaRoStatusMessageContainer.
 */
public final class GallaRoHeaderBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BlueNotificationBannerBinding banner;
    public final Space fadeSpace;
    /**
     * The Guideline, the Barrier and the Group are treated as required just like visible views; a
     * layout lacking any of them fails bind.
     */
    public final Guideline guide;
    public final Barrier gallaRoHeaderBarrier;
    /**
     * Typed as a plain View, so callers get no Barrier methods through this field even though its
     * name suggests one.
     */
    public final View gallaRoHeaderBarrierEnd;
    public final TapsiCardView gallaRoMenuIcon;
    public final ConstraintLayout gallaRoStatusMessageContainer;
    public final View gallaRoToolbarFade;
    public final Group gallaRoTopActionsPart;
    public final TextView menuUnreadText;
    public final GallaRoQuestionLayoutBinding rideQuestionView;
    public final SettingWidget rideSettingGroup;
    public final ComposeView showUpView;

    public GallaRoHeaderBinding(ConstraintLayout rootView, BlueNotificationBannerBinding banner, Space fadeSpace, Guideline guide, Barrier gallaRoHeaderBarrier, View gallaRoHeaderBarrierEnd, TapsiCardView gallaRoMenuIcon, ConstraintLayout gallaRoStatusMessageContainer, View gallaRoToolbarFade, Group gallaRoTopActionsPart, TextView menuUnreadText, GallaRoQuestionLayoutBinding rideQuestionView, SettingWidget rideSettingGroup, ComposeView showUpView) {
        this.root = rootView;
        this.banner = banner;
        this.fadeSpace = fadeSpace;
        this.guide = guide;
        this.gallaRoHeaderBarrier = gallaRoHeaderBarrier;
        this.gallaRoHeaderBarrierEnd = gallaRoHeaderBarrierEnd;
        this.gallaRoMenuIcon = gallaRoMenuIcon;
        this.gallaRoStatusMessageContainer = gallaRoStatusMessageContainer;
        this.gallaRoToolbarFade = gallaRoToolbarFade;
        this.gallaRoTopActionsPart = gallaRoTopActionsPart;
        this.menuUnreadText = menuUnreadText;
        this.rideQuestionView = rideQuestionView;
        this.rideSettingGroup = rideSettingGroup;
        this.showUpView = showUpView;
    }

    /**
     * Each step stores the id it is about to search in i, and the final throw reads i. For
     * example, with fadeSpace absent the chain stops at the second lookup and the message ends in
     * id/fadeSpace, however many later views are also missing.
     */
    public static GallaRoHeaderBinding bind(View view) {
        int i = R.id.banner;
        View bannerView = ViewBindings.findChildViewById(view, i);
        if (bannerView != null) {
            // The nested bind runs immediately, before fadeSpace is checked. A fault inside the
            // banner layout is therefore thrown from BlueNotificationBannerBinding even when ids
            // later in this chain are missing too.
            BlueNotificationBannerBinding banner = BlueNotificationBannerBinding.bind(bannerView);
            i = R.id.fadeSpace;
            Space space = ViewBindings.findChildViewById(view, i);
            if (space != null) {
                i = R.id.guide;
                Guideline guideline = ViewBindings.findChildViewById(view, i);
                if (guideline != null) {
                    i = R.id.gallaRoHeaderBarrier;
                    Barrier barrier = ViewBindings.findChildViewById(view, i);
                    if (barrier != null) {
                        i = R.id.gallaRoHeaderBarrierEnd;
                        View barrierEnd = ViewBindings.findChildViewById(view, i);
                        if (barrierEnd != null) {
                            i = R.id.gallaRoMenuIcon;
                            TapsiCardView tapsiCardView = ViewBindings.findChildViewById(view, i);
                            if (tapsiCardView != null) {
                                // The cast sits in the middle of the chain, after six successful
                                // lookups. A root that is not a ConstraintLayout fails here with a
                                // ClassCastException, and only when those six children exist.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                i = R.id.gallaRoToolbarFade;
                                View toolbarFade = ViewBindings.findChildViewById(view, i);
                                if (toolbarFade != null) {
                                    i = R.id.gallaRoTopActionsPart;
                                    Group group = ViewBindings.findChildViewById(view, i);
                                    if (group != null) {
                                        i = R.id.menuUnreadText;
                                        TextView textView = ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = R.id.rideQuestionView;
                                            View rideQuestionView = ViewBindings.findChildViewById(view, i);
                                            if (rideQuestionView != null) {
                                                // As with the banner, a child missing inside the
                                                // included question layout is reported by
                                                // GallaRoQuestionLayoutBinding, not by this method.
                                                GallaRoQuestionLayoutBinding rideQuestion = GallaRoQuestionLayoutBinding.bind(rideQuestionView);
                                                i = R.id.rideSettingGroup;
                                                SettingWidget settingWidget = ViewBindings.findChildViewById(view, i);
                                                if (settingWidget != null) {
                                                    // The resource id is show_up_view, not the field
                                                    // name showUpView, so a missing ComposeView is
                                                    // reported as id/show_up_view.
                                                    i = R.id.show_up_view;
                                                    ComposeView composeView = ViewBindings.findChildViewById(view, i);
                                                    if (composeView != null) {
                                                        // The constraintLayout value is passed twice: once
                                                        // as root and once as gallaRoStatusMessageContainer.
                                                        return new GallaRoHeaderBinding(constraintLayout, banner, space, guideline, barrier, barrierEnd, tapsiCardView, constraintLayout, toolbarFade, group, textView, rideQuestion, settingWidget, composeView);
                                                    }
                                                }
                                            }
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

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent and without attaching; the root gets no parent layout parameters.
     */
    public static GallaRoHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated against viewGroup only to get layout parameters and is added to it by
     * hand when attachToParent is true. A null viewGroup is only workable when attachToParent is
     * false.
     */
    public static GallaRoHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.content_in_ride_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
