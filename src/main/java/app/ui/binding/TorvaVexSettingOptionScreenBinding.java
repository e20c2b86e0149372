/*
 * Binds the setting option screen, a linear layout that wraps an included content section and a
 * bottom sheet layout. bind first finds the content view and binds it through
 * TorvaVexSettingOptionBinding, then finds the bottom sheet. An absent id ends in a
 * NullPointerException naming it, and only a complete lookup casts the root to LinearLayout and
 * builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.Layout;
import app.res.ResourceIds;

public final class TorvaVexSettingOptionScreenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding, not a view. The included content's children are exposed through it.
     */
    @NonNull
    public final TorvaVexSettingOptionBinding content;

    @NonNull
    public final LinearLayout welbeNiaBottomSheet;

    public TorvaVexSettingOptionScreenBinding(@NonNull LinearLayout rootView,
            @NonNull TorvaVexSettingOptionBinding content,
            @NonNull LinearLayout welbeNiaBottomSheet) {
        this.rootView = rootView;
        this.content = content;
        this.welbeNiaBottomSheet = welbeNiaBottomSheet;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TorvaVexSettingOptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TorvaVexSettingOptionScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout.screen_ride_preview_setting_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TorvaVexSettingOptionScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            // The nested bind runs before the bottom sheet lookup. An error it raises stops bind
            // before the bottom sheet is ever checked.
            TorvaVexSettingOptionBinding binding_content = TorvaVexSettingOptionBinding.bind(content);

            id = ResourceIds.welbeNiaBottomSheet;
            // The typed lookup casts the bottom sheet to LinearLayout, so a different view class
            // at this id fails with ClassCastException rather than the missing-id exception.
            LinearLayout welbeNiaBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (welbeNiaBottomSheet == null) {
                break missingId;
            }

            return new TorvaVexSettingOptionScreenBinding((LinearLayout) rootView, binding_content,
                    welbeNiaBottomSheet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
