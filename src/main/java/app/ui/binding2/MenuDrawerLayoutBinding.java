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
    public final CountUpBadgeBinding drawerMenuSupportBadgeLayout;
    public final ConstraintLayout drawerMenuSupportSection;
    public final LinearLayout supportButton;

    public MenuDrawerLayoutBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2, ConstraintLayout constraintLayout2, CountUpBadgeBinding countUpBadgeBinding, ConstraintLayout constraintLayout3, LinearLayout linearLayout) {
        this.rootView = constraintLayout;
        this.chevronStartIcon = materialButton;
        this.drawerMenuAvatar = imageView;
        this.drawerMenuItemsRecycler = recyclerView;
        this.drawerMenuPersonName = textView;
        this.drawerMenuPersonPhone = textView2;
        this.drawerMenuProfileSection = constraintLayout2;
        this.drawerMenuSupportBadgeLayout = countUpBadgeBinding;
        this.drawerMenuSupportSection = constraintLayout3;
        this.supportButton = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MenuDrawerLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MenuDrawerLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.menu_drawer_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MenuDrawerLayoutBinding bind(View view) {
        // The lookups run in a fixed order, and i tracks the current id so the thrown message
        // names the first missing view.
        int i = ViewIds.chevronStartIcon;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (materialButton != null) {
            i = ViewIds.drawerMenuAvatar;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = ViewIds.drawerMenuItemsRecycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                if (recyclerView != null) {
                    i = ViewIds.drawerMenuPersonName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = ViewIds.drawerMenuPersonPhone;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = ViewIds.drawerMenuProfileSection;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                            if (constraintLayout != null) {
                                i = ViewIds.drawerMenuSupportBadgeLayout;
                                // The badge is an included layout: it is fetched as a plain View
                                // and wrapped by CountUpBadgeBinding, which requires it to be a
                                // TextView.
                                View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                if (findChildViewById2 != null) {
                                    CountUpBadgeBinding bind = CountUpBadgeBinding.bind(findChildViewById2);
                                    i = ViewIds.drawerMenuSupportSection;
                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout2 != null) {
                                        // The id constant is support_button while the field is
                                        // supportButton; a renamed id must be changed in both
                                        // places.
                                        i = ViewIds.support_button;
                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (linearLayout != null) {
                                            // Reached only when all nine children are found; the
                                            // root must be a ConstraintLayout.
                                            return new MenuDrawerLayoutBinding((ConstraintLayout) view, materialButton, imageView, recyclerView, textView, textView2, constraintLayout, bind, constraintLayout2, linearLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for the first child that was not found; resolving the name needs the view's
        // resources to contain that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
