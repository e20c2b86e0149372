package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import app.resources10.LayoutIds;
import app.resources10.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import taxi.tap30.passenger.feature.profile.widget.ProfileCheckbox;
import taxi.tap30.passenger.feature.profile.widget.ProfileFieldView;

/**
 * Typed view references for the profile layout, which has a LinearLayout root.
 */
public final class ProfileBinding implements ViewBinding {

    public final ProfileCheckbox checkboxHearingImpairment;

    public final ProfileCheckbox checkboxWheelchair;

    public final CircleImageView circleiamgeviewProfileProfileimage;

    public final ImageView emailVerificationIcon;
    public final RelativeLayout emailVerificationLayout;

    public final TextView emailVerificationTitle;

    public final LinearLayout logoutCard;

    public final CardView logoutCardContainer;

    public final ProfileFieldView profileEmailField;

    public final CardView profileInfoCard;

    public final ProfileFieldView profileLastNameField;
    public final ProfileFieldView profileNameField;

    /**
     * This is the same object as rootView, because the root view is bound under both names.
     */
    public final LinearLayout profileRootLayout;

    public final Toolbar profileToolbar;

    public final SwipeRefreshLayout refreshProfileLayout;

    public final MaterialButton resendVerificationButton;

    public final CardView welbeNiaCard;

    public final TextView welbeNiaDescription;

    public final ImageView welbeNiaIcon;

    public final TextView welbeNiaTitle;

    public final View welbeNiaTitleSeparator;

    public final View welbeNiaWheelchairSeparator;
    public final LinearLayout rootView;

    public final TextView textviewProfileLogout;

    public final TextView textviewProfileName;

    public final TextView textviewProfilePhonenumber;

    /**
     * Arguments are positional. Several share a type: two checkboxes, three field views, three
     * cards, six text views and two plain views. Swapping any of these still compiles but wires
     * the wrong view to a field.
     */
    public ProfileBinding(LinearLayout rootView, ProfileCheckbox profileCheckbox, ProfileCheckbox profileCheckbox2, CircleImageView circleImageView, ImageView imageView, RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout, CardView cardView, ProfileFieldView profileFieldView, CardView cardView2, ProfileFieldView profileFieldView2, ProfileFieldView profileFieldView3, LinearLayout linearLayout2, Toolbar toolbar, SwipeRefreshLayout swipeRefreshLayout, MaterialButton materialButton, CardView cardView3, TextView textView2, ImageView imageView2, TextView textView3, View view, View view2, TextView textView4, TextView textView5, TextView textView6) {
        this.rootView = rootView;
        this.checkboxHearingImpairment = profileCheckbox;
        this.checkboxWheelchair = profileCheckbox2;
        this.circleiamgeviewProfileProfileimage = circleImageView;
        this.emailVerificationIcon = imageView;
        this.emailVerificationLayout = relativeLayout;
        this.emailVerificationTitle = textView;
        this.logoutCard = linearLayout;
        this.logoutCardContainer = cardView;
        this.profileEmailField = profileFieldView;
        this.profileInfoCard = cardView2;
        this.profileLastNameField = profileFieldView2;
        this.profileNameField = profileFieldView3;
        this.profileRootLayout = linearLayout2;
        this.profileToolbar = toolbar;
        this.refreshProfileLayout = swipeRefreshLayout;
        this.resendVerificationButton = materialButton;
        this.welbeNiaCard = cardView3;
        this.welbeNiaDescription = textView2;
        this.welbeNiaIcon = imageView2;
        this.welbeNiaTitle = textView3;
        this.welbeNiaTitleSeparator = view;
        this.welbeNiaWheelchairSeparator = view2;
        this.textviewProfileLogout = textView4;
        this.textviewProfileName = textView5;
        this.textviewProfilePhonenumber = textView6;
    }

    /**
     * Every listed child is required. Lookups run in a fixed order, and the first null stops
     * binding with an exception.
     */
    public static ProfileBinding bind(View view) {
        int i;
        View view2 = view;
        // Before each lookup, i is set to that view's id. The failure message then names exactly
        // the first missing view.
        i = ViewIds.checkbox_hearing_impairment;
        ProfileCheckbox profileCheckbox = ViewBindings.findChildViewById(view2, i);
        if (profileCheckbox == null) {
        } else {
            i = ViewIds.checkbox_wheelchair;
            ProfileCheckbox profileCheckbox2 = ViewBindings.findChildViewById(view2, i);
            if (profileCheckbox2 == null) {
            } else {
                // Note that the identifier here is spelled "iamgeview". The field name and the id
                // constant must keep matching this spelling.
                i = ViewIds.circleiamgeview_profile_profileimage;
                CircleImageView circleImageView = ViewBindings.findChildViewById(view2, i);
                if (circleImageView == null) {
                } else {
                    i = ViewIds.emailVerificationIcon;
                    ImageView imageView = ViewBindings.findChildViewById(view2, i);
                    if (imageView == null) {
                    } else {
                        i = ViewIds.emailVerificationLayout;
                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view2, i);
                        if (relativeLayout == null) {
                        } else {
                            i = ViewIds.emailVerificationTitle;
                            TextView textView = ViewBindings.findChildViewById(view2, i);
                            if (textView == null) {
                            } else {
                                i = ViewIds.logout_card;
                                LinearLayout linearLayout = ViewBindings.findChildViewById(view2, i);
                                if (linearLayout == null) {
                                } else {
                                    i = ViewIds.logout_card_container;
                                    CardView cardView = ViewBindings.findChildViewById(view2, i);
                                    if (cardView == null) {
                                    } else {
                                        i = ViewIds.profile_email_field;
                                        ProfileFieldView profileFieldView = ViewBindings.findChildViewById(view2, i);
                                        if (profileFieldView == null) {
                                        } else {
                                            i = ViewIds.profile_info_card;
                                            CardView cardView2 = ViewBindings.findChildViewById(view2, i);
                                            if (cardView2 == null) {
                                            } else {
                                                i = ViewIds.profile_last_name_field;
                                                ProfileFieldView profileFieldView2 = ViewBindings.findChildViewById(view2, i);
                                                if (profileFieldView2 == null) {
                                                } else {
                                                    // The name field is looked up after the last-name
                                                    // field. If both are missing, the last-name field is
                                                    // the one reported.
                                                    i = ViewIds.profile_name_field;
                                                    ProfileFieldView profileFieldView3 = ViewBindings.findChildViewById(view2, i);
                                                    if (profileFieldView3 == null) {
                                                    } else {
                                                        // The root is cast only after the eleven lookups
                                                        // before it succeed. A non-LinearLayout root then
                                                        // throws ClassCastException rather than the
                                                        // missing-view error.
                                                        LinearLayout linearLayout2 = (LinearLayout) view2;
                                                        i = ViewIds.profile_toolbar;
                                                        Toolbar toolbar = ViewBindings.findChildViewById(view2, i);
                                                        if (toolbar == null) {
                                                        } else {
                                                            i = ViewIds.refreshProfileLayout;
                                                            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view2, i);
                                                            if (swipeRefreshLayout == null) {
                                                            } else {
                                                                i = ViewIds.resendVerificationButton;
                                                                MaterialButton materialButton = ViewBindings.findChildViewById(view2, i);
                                                                if (materialButton == null) {
                                                                } else {
                                                                    i = ViewIds.ride_settings_card;
                                                                    CardView cardView3 = ViewBindings.findChildViewById(view2, i);
                                                                    if (cardView3 == null) {
                                                                    } else {
                                                                        i = ViewIds.ride_settings_description;
                                                                        TextView textView2 = ViewBindings.findChildViewById(view2, i);
                                                                        if (textView2 == null) {
                                                                        } else {
                                                                            i = ViewIds.ride_settings_icon;
                                                                            ImageView imageView2 = ViewBindings.findChildViewById(view2, i);
                                                                            if (imageView2 == null) {
                                                                            } else {
                                                                                i = ViewIds.ride_settings_title;
                                                                                TextView textView3 = ViewBindings.findChildViewById(view2, i);
                                                                                if (textView3 == null) {
                                                                                } else {
                                                                                    // Both separators are bound as plain View, so any
                                                                                    // view type with these ids is accepted.
                                                                                    i = ViewIds.ride_settings_title_separator;
                                                                                    View view3 = ViewBindings.findChildViewById(view2, i);
                                                                                    if (view3 == null) {
                                                                                    } else {
                                                                                        i = ViewIds.ride_settings_wheelchair_separator;
                                                                                        View view4 = ViewBindings.findChildViewById(view2, i);
                                                                                        if (view4 == null) {
                                                                                        } else {
                                                                                            i = ViewIds.textview_profile_logout;
                                                                                            TextView textView4 = ViewBindings.findChildViewById(view2, i);
                                                                                            if (textView4 == null) {
                                                                                            } else {
                                                                                                i = ViewIds.textview_profile_name;
                                                                                                TextView textView5 = ViewBindings.findChildViewById(view2, i);
                                                                                                if (textView5 == null) {
                                                                                                } else {
                                                                                                    i = ViewIds.textview_profile_phonenumber;
                                                                                                    TextView textView6 = ViewBindings.findChildViewById(view2, i);
                                                                                                    if (textView6 == null) {
                                                                                                    } else {
                                                                                                        // The root is passed as both rootView and
                                                                                                        // profileRootLayout. The argument order must match
                                                                                                        // the constructor exactly.
                                                                                                        ProfileBinding profileBinding = new ProfileBinding(linearLayout2, profileCheckbox, profileCheckbox2, circleImageView, imageView, relativeLayout, textView, linearLayout, cardView, profileFieldView, cardView2, profileFieldView2, profileFieldView3, linearLayout2, toolbar, swipeRefreshLayout, materialButton, cardView3, textView2, imageView2, textView3, view3, view4, textView4, textView5, textView6);
                                                                                                        return profileBinding;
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
        // This is reached only when a lookup returned null. Adding a new required view without
        // setting i first would report the wrong id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates without a parent, so the root's layout params are not resolved against one.
     */
    public static ProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must not be null, or addView throws.
     */
    public static ProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflation always runs with attach false. The view is then added manually so that bind
        // gets the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(LayoutIds.controller_profile, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
