/*
 * Binds the menu_drawer_layout drawer: a ConstraintLayout root holding a chevron button, an
 * avatar, an item RecyclerView, name and phone texts, profile and support sections, a support
 * button and an included count-up badge. inflate creates the tree, attaches it only on request,
 * and hands the root to bind. bind walks nine IDs in a fixed order, each nested under the previous
 * success, so the first missing view stops the search and is named in the thrown exception. The
 * badge child is wrapped through CountUpBadgeBinding.bind rather than stored as a raw view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import menu.LayoutIds;
import menu.ViewIds;

public final class MenuDrawerLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton chevronStartIcon;
    public final ImageView drawerMenuAvatar;
    public final RecyclerView drawerMenuItemsRecycler;
    public final TextView drawerMenuPersonName;
    public final TextView drawerMenuPersonPhone;
    public final ConstraintLayout drawerMenuProfileSection;
    /**
     * Nested binding over the included badge view; its root and number refer to the same TextView.
     */
    public final CountUpBadgeBinding drawerMenuSupportBadgeLayout;
    public final ConstraintLayout drawerMenuSupportSection;
    public final LinearLayout supportButton;

    public MenuDrawerLayoutBinding(ConstraintLayout rootView, MaterialButton chevronStartIcon, ImageView drawerMenuAvatar, RecyclerView drawerMenuItemsRecycler, TextView drawerMenuPersonName, TextView drawerMenuPersonPhone, ConstraintLayout drawerMenuProfileSection, CountUpBadgeBinding drawerMenuSupportBadgeLayout, ConstraintLayout drawerMenuSupportSection, LinearLayout supportButton) {
        this.rootView = rootView;
        this.chevronStartIcon = chevronStartIcon;
        this.drawerMenuAvatar = drawerMenuAvatar;
        this.drawerMenuItemsRecycler = drawerMenuItemsRecycler;
        this.drawerMenuPersonName = drawerMenuPersonName;
        this.drawerMenuPersonPhone = drawerMenuPersonPhone;
        this.drawerMenuProfileSection = drawerMenuProfileSection;
        this.drawerMenuSupportBadgeLayout = drawerMenuSupportBadgeLayout;
        this.drawerMenuSupportSection = drawerMenuSupportSection;
        this.supportButton = supportButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MenuDrawerLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MenuDrawerLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false keeps inflation from attaching, leaving that to the flag check that
        // follows; with a null parent the root gets no layout parameters from a parent.
        View root = layoutInflater.inflate(LayoutIds.menu_drawer_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static MenuDrawerLayoutBinding bind(View view) {
        // i is updated before each lookup, so when any check fails it still holds the failing ID;
        // for example, a missing drawerMenuPersonPhone leaves i at that ID and the message names
        // it.
        int i = ViewIds.chevronStartIcon;
        MaterialButton chevronStartIcon = ViewBindings.findChildViewById(view, i);
        if (chevronStartIcon != null) {
            i = ViewIds.drawerMenuAvatar;
            ImageView drawerMenuAvatar = ViewBindings.findChildViewById(view, i);
            if (drawerMenuAvatar != null) {
                i = ViewIds.drawerMenuItemsRecycler;
                RecyclerView drawerMenuItemsRecycler = ViewBindings.findChildViewById(view, i);
                if (drawerMenuItemsRecycler != null) {
                    i = ViewIds.drawerMenuPersonName;
                    TextView drawerMenuPersonName = ViewBindings.findChildViewById(view, i);
                    if (drawerMenuPersonName != null) {
                        i = ViewIds.drawerMenuPersonPhone;
                        TextView drawerMenuPersonPhone = ViewBindings.findChildViewById(view, i);
                        if (drawerMenuPersonPhone != null) {
                            i = ViewIds.drawerMenuProfileSection;
                            ConstraintLayout drawerMenuProfileSection = ViewBindings.findChildViewById(view, i);
                            if (drawerMenuProfileSection != null) {
                                i = ViewIds.drawerMenuSupportBadgeLayout;
                                // Looked up as a plain View because its type is only checked by
                                // CountUpBadgeBinding.bind.
                                View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                if (findChildViewById2 != null) {
                                    // The cast inside CountUpBadgeBinding.bind throws
                                    // ClassCastException, not the missing-view exception, if the
                                    // badge root is not a TextView.
                                    CountUpBadgeBinding drawerMenuSupportBadgeLayout = CountUpBadgeBinding.bind(findChildViewById2);
                                    i = ViewIds.drawerMenuSupportSection;
                                    ConstraintLayout drawerMenuSupportSection = ViewBindings.findChildViewById(view, i);
                                    if (drawerMenuSupportSection != null) {
                                        // This ID uses the snake_case name support_button while
                                        // the field is supportButton.
                                        i = ViewIds.support_button;
                                        LinearLayout supportButton = ViewBindings.findChildViewById(view, i);
                                        if (supportButton != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // children are found.
                                            return new MenuDrawerLayoutBinding((ConstraintLayout) view, chevronStartIcon, drawerMenuAvatar, drawerMenuItemsRecycler, drawerMenuPersonName, drawerMenuPersonPhone, drawerMenuProfileSection, drawerMenuSupportBadgeLayout, drawerMenuSupportSection, supportButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the nested null checks fails; a badge type failure does not come
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
