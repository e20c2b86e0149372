/*
 * Binds the hearing-impaired intro layout, whose root is a LinearLayout, to typed fields for its
 * dismiss button, header image and title text. inflate creates the view tree and hands its root to
 * bind. bind looks up the three children in a fixed order and throws if any is absent, so a
 * binding it returns has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.core.ui.PrimaryButton;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class HearingImpairedIntroBinding implements ViewBinding {
    public final PrimaryButton hearingImpairedDismissButton;
    public final ImageView hearingImpairedHeaderImage;
    public final TextView hearingImpairedTitleText;
    public final LinearLayout root;

    public HearingImpairedIntroBinding(LinearLayout root, PrimaryButton hearingImpairedDismissButton, ImageView hearingImpairedHeaderImage, TextView hearingImpairedTitleText) {
        this.root = root;
        this.hearingImpairedDismissButton = hearingImpairedDismissButton;
        this.hearingImpairedHeaderImage = hearingImpairedHeaderImage;
        this.hearingImpairedTitleText = hearingImpairedTitleText;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    /**
     * With no parent, the inflated root gets no layout parameters from a container and stays
     * unattached.
     */
    public static HearingImpairedIntroBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adding the root by hand after inflating keeps the returned binding rooted at the layout
     * itself. parent must be non-null whenever attachToParent is true.
     */
    public static HearingImpairedIntroBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_driver_hearing_impaired_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HearingImpairedIntroBinding bind(View rootView) {
        int id = ViewIds.hearingImpairedDismissButton;
        PrimaryButton hearingImpairedDismissButton = ViewBindings.findChildViewById(rootView, id);
        if (hearingImpairedDismissButton != null) {
            id = ViewIds.hearingImpairedHeaderImage;
            ImageView hearingImpairedHeaderImage = ViewBindings.findChildViewById(rootView, id);
            if (hearingImpairedHeaderImage != null) {
                id = ViewIds.hearingImpairedTitleText;
                TextView hearingImpairedTitleText = ViewBindings.findChildViewById(rootView, id);
                if (hearingImpairedTitleText != null) {
                    return new HearingImpairedIntroBinding((LinearLayout) rootView, hearingImpairedDismissButton, hearingImpairedHeaderImage, hearingImpairedTitleText);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last id tried into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
