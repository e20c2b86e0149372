/*
 * Gives typed access to the views of the ride chat screen layout, rooted at a ConstraintLayout.
 * These are an app bar with a toolbar and its title text, a call button, the message list, a
 * suggested reply list with its shadow view, and the message submit area. inflate produces the
 * tree and bind resolves the eight children in order. bind returns a binding only when all of them
 * are present, and otherwise throws with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import app.di2.LayoutIds;
import app.di2.ViewIds;

public final class VelbeTixBinding implements ViewBinding {
    public final AppBarLayout chatAppBar;
    /**
     * Plain View type, so any view class under this id is accepted. suggestedReplyShadowLayout is
     * typed the same way.
     */
    public final View chatMessageSubmitLayout;
    public final ImageView velbeTixCallButton;
    /**
     * This list and suggestedReplyList are separate RecyclerViews, looked up by distinct ids and
     * stored independently.
     */
    public final RecyclerView velbeTixList;
    public final ConstraintLayout root;
    public final RecyclerView suggestedReplyList;
    public final View suggestedReplyShadowLayout;
    public final MaterialToolbar toolbar;
    public final TextView toolbarText;

    public VelbeTixBinding(ConstraintLayout root, AppBarLayout chatAppBar, View chatMessageSubmitLayout, ImageView velbeTixCallButton, RecyclerView velbeTixList, RecyclerView suggestedReplyList, View suggestedReplyShadowLayout, MaterialToolbar toolbar, TextView toolbarText) {
        this.root = root;
        this.chatAppBar = chatAppBar;
        this.chatMessageSubmitLayout = chatMessageSubmitLayout;
        this.velbeTixCallButton = velbeTixCallButton;
        this.velbeTixList = velbeTixList;
        this.suggestedReplyList = suggestedReplyList;
        this.suggestedReplyShadowLayout = suggestedReplyShadowLayout;
        this.toolbar = toolbar;
        this.toolbarText = toolbarText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * No container is given, so the root gets no layout parameters from a parent and stays
     * unattached.
     */
    public static VelbeTixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root by hand, so bind receives the layout's
     * own root. If attachToParent is true and parent is null, addView throws NullPointerException.
     */
    public static VelbeTixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.screen_ride_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup reassigns id first. For example, if chatAppBar and chatMessageSubmitLayout are
     * found but velbeTixCallButton is not, the message names velbeTixCallButton and nothing after
     * it is searched.
     */
    public static VelbeTixBinding bind(View rootView) {
        int id = ViewIds.chatAppBar;
        AppBarLayout chatAppBar = ViewBindings.findChildViewById(rootView, id);
        if (chatAppBar != null) {
            id = ViewIds.chatMessageSubmitLayout;
            View chatMessageSubmitLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageSubmitLayout != null) {
                id = ViewIds.velbeTixCallButton;
                ImageView velbeTixCallButton = ViewBindings.findChildViewById(rootView, id);
                if (velbeTixCallButton != null) {
                    id = ViewIds.velbeTixList;
                    RecyclerView velbeTixList = ViewBindings.findChildViewById(rootView, id);
                    if (velbeTixList != null) {
                        id = ViewIds.suggestedReplyList;
                        RecyclerView suggestedReplyList = ViewBindings.findChildViewById(rootView, id);
                        if (suggestedReplyList != null) {
                            id = ViewIds.suggestedReplyShadowLayout;
                            View suggestedReplyShadowLayout = ViewBindings.findChildViewById(rootView, id);
                            if (suggestedReplyShadowLayout != null) {
                                id = ViewIds.toolbar;
                                MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = ViewIds.toolbarText;
                                    TextView toolbarText = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbarText != null) {
                                        // The root cast throws ClassCastException unless the
                                        // layout's root is a ConstraintLayout.
                                        return new VelbeTixBinding((ConstraintLayout) rootView, chatAppBar, chatMessageSubmitLayout, velbeTixCallButton, velbeTixList, suggestedReplyList, suggestedReplyShadowLayout, toolbar, toolbarText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing integer id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
