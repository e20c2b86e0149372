/*
 * Holds typed references to the views of the hearing-impaired dialog layout, so callers can reach
 * them without repeated lookups. Either inflate the layout, which passes its root to bind, or call
 * bind on a root that is already inflated. bind finds every required child and builds an instance,
 * or throws naming the first view that is absent. The root ConstraintLayout is stored twice, as
 * root and as relativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import taxi.tap30.core.ui.PrimaryButton;
import taxi.tap30.core.ui.SecondaryButton;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class HearingImpairedDialogBinding implements ViewBinding {
    public final ImageView dialogHandler;
    public final PrimaryButton hearingImpairedCallButton;
    public final SecondaryButton hearingImpairedCloseButton;
    public final MaterialTextView hearingImpairedHeaderText;
    public final MaterialTextView hearingImpairedTitleText;
    public final ConstraintLayout root;
    /**
     * Same object as root, because bind passes the cast root view for both.
     */
    public final ConstraintLayout relativeLayout;

    public HearingImpairedDialogBinding(ConstraintLayout root, ImageView dialogHandler, PrimaryButton hearingImpairedCallButton, SecondaryButton hearingImpairedCloseButton, MaterialTextView hearingImpairedHeaderText, MaterialTextView hearingImpairedTitleText, ConstraintLayout relativeLayout) {
        this.root = root;
        this.dialogHandler = dialogHandler;
        this.hearingImpairedCallButton = hearingImpairedCallButton;
        this.hearingImpairedCloseButton = hearingImpairedCloseButton;
        this.hearingImpairedHeaderText = hearingImpairedHeaderText;
        this.hearingImpairedTitleText = hearingImpairedTitleText;
        this.relativeLayout = relativeLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static HearingImpairedDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach; attachment is done by hand afterwards, so bind
     * receives the layout's own root rather than the parent. A non-null parent still supplies
     * layout parameters, and when attachToParent is true parent must not be null.
     */
    public static HearingImpairedDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialog_driver_is_hearing_impaired, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HearingImpairedDialogBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the chain stops at a null it still holds
        // the failing id. For example, if dialogHandler is found but the call button is not, the
        // message names hearingImpairedCallButton.
        int id = ViewIds.dialogHandler;
        ImageView dialogHandler = ViewBindings.findChildViewById(rootView, id);
        if (dialogHandler != null) {
            id = ViewIds.hearingImpairedCallButton;
            PrimaryButton hearingImpairedCallButton = ViewBindings.findChildViewById(rootView, id);
            if (hearingImpairedCallButton != null) {
                id = ViewIds.hearingImpairedCloseButton;
                SecondaryButton hearingImpairedCloseButton = ViewBindings.findChildViewById(rootView, id);
                if (hearingImpairedCloseButton != null) {
                    id = ViewIds.hearingImpairedHeaderText;
                    MaterialTextView hearingImpairedHeaderText = ViewBindings.findChildViewById(rootView, id);
                    if (hearingImpairedHeaderText != null) {
                        id = ViewIds.hearingImpairedTitleText;
                        MaterialTextView hearingImpairedTitleText = ViewBindings.findChildViewById(rootView, id);
                        if (hearingImpairedTitleText != null) {
                            // The cast throws ClassCastException unless the layout's root is a
                            // ConstraintLayout.
                            ConstraintLayout relativeLayout = (ConstraintLayout) rootView;
                            return new HearingImpairedDialogBinding((ConstraintLayout) rootView, dialogHandler, hearingImpairedCallButton, hearingImpairedCloseButton, hearingImpairedHeaderText, hearingImpairedTitleText, relativeLayout);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
