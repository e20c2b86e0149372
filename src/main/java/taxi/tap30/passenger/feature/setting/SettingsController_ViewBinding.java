/*
 * Binds SettingsController's view fields to views inside a given root, and clears them again. The
 * constructor looks up each id in the root and writes the view into the matching controller field;
 * unbind nulls those same fields. The constructor must run first, and unbind works only once,
 * since a second call finds target already null and throws. Views fetched with
 * findRequiredViewAsType are cast to a widget class, while those fetched with findRequiredView
 * stay plain View.
 */
package taxi.tap30.passenger.feature.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;

import taxi.tap30.findingdrivergame.game.view.DriverGameView;
import taxi.tapsi.passenger.R;

public final class SettingsController_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
     * cleared.
     */
    public SettingsController target;

    /**
     * Every lookup is required: if the root lacks any of these ids, or a view has a type other
     * than the one asked for, ButterKnife throws IllegalStateException, quoting the description
     * string such as "field 'persianRadioButton'" in its message.
     */
    public SettingsController_ViewBinding(final SettingsController target, final View view) {
        this.target = target;

        target.persianRadioButton = Utils.findRequiredViewAsType(
                view,
                R.id.radiobutton_settings_persian,
                "field 'persianRadioButton'",
                RadioButton.class
        );
        target.englishRadioButton = Utils.findRequiredViewAsType(
                view,
                R.id.radiobutton_settings_english,
                "field 'englishRadioButton'",
                RadioButton.class
        );
        target.azariRadioButton = Utils.findRequiredViewAsType(
                view,
                R.id.radiobutton_settings_azari,
                "field 'azariRadioButton'",
                RadioButton.class
        );
        // Bound as SwitchMaterial, so the view at this id must be that class or a subclass for the
        // cast to pass.
        target.showTrafficCheckBox = Utils.findRequiredViewAsType(
                view,
                R.id.checkbox_settings_showtrfic,
                "field 'showTrafficCheckBox'",
                SwitchMaterial.class
        );
        target.toolbar = Utils.findRequiredViewAsType(
                view,
                R.id.fancytoolbar_setting,
                "field 'toolbar'",
                Toolbar.class
        );
        // findRequiredView does no cast, so any view type at this id is accepted; only its absence
        // throws.
        target.locationSettingsView = Utils.findRequiredView(
                view,
                R.id.location_settings_area,
                "field 'locationSettingsView'"
        );
        target.showTrafficLayout = Utils.findRequiredViewAsType(
                view,
                R.id.layout_settings_showtrafic,
                "field 'showTrafficLayout'",
                LinearLayout.class
        );
        target.persianLanLayout = Utils.findRequiredViewAsType(
                view,
                R.id.layout_settings_persianlanguage,
                "field 'persianLanLayout'",
                LinearLayout.class
        );
        target.englishLanLayout = Utils.findRequiredViewAsType(
                view,
                R.id.layout_settings_englishlanguage,
                "field 'englishLanLayout'",
                LinearLayout.class
        );
        target.azariLanLayout = Utils.findRequiredViewAsType(
                view,
                R.id.layout_settings_azarilanguage,
                "field 'azariLanLayout'",
                LinearLayout.class
        );
        target.appVersionTextView = Utils.findRequiredViewAsType(
                view,
                R.id.tv_app_version,
                "field 'appVersionTextView'",
                TextView.class
        );
        target.optionalUpdateLayout = Utils.findRequiredView(
                view,
                R.id.optionalUpdateLayout,
                "field 'optionalUpdateLayout'"
        );
        target.downloadUpdateButton = Utils.findRequiredView(
                view,
                R.id.downloadUpdateButton,
                "field 'downloadUpdateButton'"
        );
        target.findingGameButton = Utils.findRequiredView(
                view,
                R.id.findingGameButton,
                "field 'findingGameButton'"
        );
        target.findingGameViewContainer = Utils.findRequiredView(
                view,
                R.id.findingGameViewContainer,
                "field 'findingGameViewContainer'"
        );
        // Bound as DriverGameView, so this id must hold that view class or the cast fails here
        // rather than at first use.
        target.brateNorGameView = Utils.findRequiredViewAsType(
                view,
                R.id.brateNorGameView,
                "field 'brateNorGameView'",
                DriverGameView.class
        );
        target.gameBackButton = Utils.findRequiredView(
                view,
                R.id.gameBackButton,
                "field 'gameBackButton'"
        );
        target.settingsRootLayout = Utils.findRequiredView(
                view,
                R.id.settingsRootLayout,
                "field 'settingsRootLayout'"
        );
    }

    @Override
    public void unbind() {
        // The target is read into a local so the field can be cleared below while the old
        // controller is still reachable for nulling its fields.
        SettingsController target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call hit the exception above.
        this.target = null;

        // Nulling each field drops the controller's references to the view tree, so the views are
        // not kept alive through it; reading a field afterwards yields null.
        target.persianRadioButton = null;
        target.englishRadioButton = null;
        target.azariRadioButton = null;
        target.showTrafficCheckBox = null;
        target.toolbar = null;
        target.locationSettingsView = null;
        target.showTrafficLayout = null;
        target.persianLanLayout = null;
        target.englishLanLayout = null;
        target.azariLanLayout = null;
        target.appVersionTextView = null;
        target.optionalUpdateLayout = null;
        target.downloadUpdateButton = null;
        target.findingGameButton = null;
        target.findingGameViewContainer = null;
        target.brateNorGameView = null;
        target.gameBackButton = null;
        target.settingsRootLayout = null;
    }

}
