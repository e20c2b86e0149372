/*
 * Collects the required child views of the screen_settings layout into final fields, each typed to
 * match its view, so the settings screen can use them directly. inflate builds the view tree and
 * hands its root to bind, which looks up each child by ID in a fixed order. The binding is built
 * only once all lookups have succeeded. The first lookup that yields null ends the search, and
 * bind throws with that ID's resource name. The root is kept as a FrameLayout and returned by
 * getRoot.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import taxi.tap30.findingdrivergame.game.view.DriverGameView;
import taxi.tapsi.passenger.R;

public final class SettingsBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be of that type.
   */
  public final FrameLayout rootView;

  public final SwitchMaterial checkboxSettingsShowtrfic;

  public final MaterialButton downloadUpdateButton;

  public final Toolbar fancytoolbarSetting;

  /**
   * Uses the same brateNorGameView ID as the other binding in this package. Each binding searches
   * only its own tree, so the shared ID does not make the two collide.
   */
  public final DriverGameView brateNorGameView;

  public final ImageView findingGameButton;

  public final FrameLayout findingGameViewContainer;

  public final MaterialCardView gameBackButton;

  public final LinearLayout layoutSettingsAzarilanguage;

  public final LinearLayout layoutSettingsEnglishlanguage;

  public final LinearLayout layoutSettingsPersianlanguage;

  public final LinearLayout layoutSettingsShowtrafic;

  public final TextView locationSettingsArea;

  public final LinearLayout optionalUpdateLayout;

  public final RadioButton radiobuttonSettingsAzari;

  public final RadioButton radiobuttonSettingsEnglish;

  public final RadioButton radiobuttonSettingsPersian;

  /**
   * Found by ID as a descendant, unlike rootView, which is the view passed to bind itself.
   */
  public final LinearLayout settingsRootLayout;

  public final TextView tvAppVersion;

  /**
   * Assigns each view exactly as given and performs no checks; only bind guarantees that every
   * reference is present.
   */
  public SettingsBinding(FrameLayout rootView,
      SwitchMaterial checkboxSettingsShowtrfic, MaterialButton downloadUpdateButton,
      Toolbar fancytoolbarSetting, DriverGameView brateNorGameView,
      ImageView findingGameButton, FrameLayout findingGameViewContainer,
      MaterialCardView gameBackButton, LinearLayout layoutSettingsAzarilanguage,
      LinearLayout layoutSettingsEnglishlanguage,
      LinearLayout layoutSettingsPersianlanguage,
      LinearLayout layoutSettingsShowtrafic, TextView locationSettingsArea,
      LinearLayout optionalUpdateLayout, RadioButton radiobuttonSettingsAzari,
      RadioButton radiobuttonSettingsEnglish,
      RadioButton radiobuttonSettingsPersian, LinearLayout settingsRootLayout,
      TextView tvAppVersion) {
    this.rootView = rootView;
    this.checkboxSettingsShowtrfic = checkboxSettingsShowtrfic;
    this.downloadUpdateButton = downloadUpdateButton;
    this.fancytoolbarSetting = fancytoolbarSetting;
    this.brateNorGameView = brateNorGameView;
    this.findingGameButton = findingGameButton;
    this.findingGameViewContainer = findingGameViewContainer;
    this.gameBackButton = gameBackButton;
    this.layoutSettingsAzarilanguage = layoutSettingsAzarilanguage;
    this.layoutSettingsEnglishlanguage = layoutSettingsEnglishlanguage;
    this.layoutSettingsPersianlanguage = layoutSettingsPersianlanguage;
    this.layoutSettingsShowtrafic = layoutSettingsShowtrafic;
    this.locationSettingsArea = locationSettingsArea;
    this.optionalUpdateLayout = optionalUpdateLayout;
    this.radiobuttonSettingsAzari = radiobuttonSettingsAzari;
    this.radiobuttonSettingsEnglish = radiobuttonSettingsEnglish;
    this.radiobuttonSettingsPersian = radiobuttonSettingsPersian;
    this.settingsRootLayout = settingsRootLayout;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so the tree is returned detached and its root layout params
    // are not resolved against a container.
    return inflate(inflater, null, false);
  }

  public static SettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachRoot is kept false so the call returns the layout root rather than the parent;
    // attaching happens by hand just below, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Writes id before each lookup, so when a lookup fails, id still names the missing view. Only
   * the first miss in this order is reported, even when several views are absent.
   */
  public static SettingsBinding bind(View rootView) {
    int id;
    // Leaving this block through break skips construction and falls to the exception at its end.
    missingId: {
      id = R.id.checkbox_settings_showtrfic;
      // The view under this ID is taken as a SwitchMaterial. If the layout holds some other widget
      // there, the assignment throws ClassCastException rather than yielding null.
      SwitchMaterial checkboxSettingsShowtrfic = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSettingsShowtrfic == null) {
        break missingId;
      }

      id = R.id.downloadUpdateButton;
      MaterialButton downloadUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadUpdateButton == null) {
        break missingId;
      }

      id = R.id.fancytoolbar_setting;
      Toolbar fancytoolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarSetting == null) {
        break missingId;
      }

      id = R.id.brateNorGameView;
      DriverGameView brateNorGameView = ViewBindings.findChildViewById(rootView, id);
      if (brateNorGameView == null) {
        break missingId;
      }

      id = R.id.findingGameButton;
      ImageView findingGameButton = ViewBindings.findChildViewById(rootView, id);
      if (findingGameButton == null) {
        break missingId;
      }

      id = R.id.findingGameViewContainer;
      FrameLayout findingGameViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (findingGameViewContainer == null) {
        break missingId;
      }

      id = R.id.gameBackButton;
      MaterialCardView gameBackButton = ViewBindings.findChildViewById(rootView, id);
      if (gameBackButton == null) {
        break missingId;
      }

      id = R.id.layout_settings_azarilanguage;
      LinearLayout layoutSettingsAzarilanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsAzarilanguage == null) {
        break missingId;
      }

      id = R.id.layout_settings_englishlanguage;
      LinearLayout layoutSettingsEnglishlanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsEnglishlanguage == null) {
        break missingId;
      }

      id = R.id.layout_settings_persianlanguage;
      LinearLayout layoutSettingsPersianlanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsPersianlanguage == null) {
        break missingId;
      }

      id = R.id.layout_settings_showtrafic;
      LinearLayout layoutSettingsShowtrafic = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsShowtrafic == null) {
        break missingId;
      }

      id = R.id.location_settings_area;
      TextView locationSettingsArea = ViewBindings.findChildViewById(rootView, id);
      if (locationSettingsArea == null) {
        break missingId;
      }

      id = R.id.optionalUpdateLayout;
      LinearLayout optionalUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionalUpdateLayout == null) {
        break missingId;
      }

      // Each language option's radio button is fetched separately, and this binding keeps no
      // grouping between them.
      id = R.id.radiobutton_settings_azari;
      RadioButton radiobuttonSettingsAzari = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSettingsAzari == null) {
        break missingId;
      }

      id = R.id.radiobutton_settings_english;
      RadioButton radiobuttonSettingsEnglish = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSettingsEnglish == null) {
        break missingId;
      }

      id = R.id.radiobutton_settings_persian;
      RadioButton radiobuttonSettingsPersian = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSettingsPersian == null) {
        break missingId;
      }

      id = R.id.settingsRootLayout;
      LinearLayout settingsRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsRootLayout == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all lookups have succeeded, so a root of the wrong
      // type surfaces here as ClassCastException rather than as a missing-view error.
      return new SettingsBinding((FrameLayout) rootView, checkboxSettingsShowtrfic,
          downloadUpdateButton, fancytoolbarSetting, brateNorGameView, findingGameButton,
          findingGameViewContainer, gameBackButton, layoutSettingsAzarilanguage,
          layoutSettingsEnglishlanguage, layoutSettingsPersianlanguage, layoutSettingsShowtrafic,
          locationSettingsArea, optionalUpdateLayout, radiobuttonSettingsAzari,
          radiobuttonSettingsEnglish, radiobuttonSettingsPersian, settingsRootLayout,
          tvAppVersion);
    }
    // Reached only through a break. getResourceName converts the ID into its package:type/entry
    // name for the message, and it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as an unchecked NullPointerException, so neither bind
    // nor inflate declares it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
