/*
 * Binds the profile screen layout to typed references for its 24 looked-up child views plus the
 * root. inflate builds the view tree and passes it to bind. bind looks up each required child by
 * id in a fixed order and returns a binding only when every lookup succeeds; otherwise it throws
 * an exception naming the first missing id. The root must be a LinearLayout and fills both
 * rootView and profileRootLayout. The welbeNia fields are filled from the ride_settings ids, not
 * from ids matching their own names.
 */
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
 * Every field is final and set once in the constructor. A binding therefore holds the views found
 * at bind time, and if a view is later replaced in the hierarchy, the field still points to the
 * old one.
 */
public final class ProfileBinding implements ViewBinding {

    /**
     * Bound from checkbox_hearing_impairment, the first lookup in bind, so it is the one reported
     * whenever it is missing, whatever other views are absent.
     */
    public final ProfileCheckbox checkboxHearingImpairment;

    /**
     * Bound from checkbox_wheelchair, the second lookup.
     */
    public final ProfileCheckbox checkboxWheelchair;

    /**
     * Bound from circleiamgeview_profile_profileimage; the field name keeps that id's spelling.
     */
    public final CircleImageView circleiamgeviewProfileProfileimage;

    /**
     * The three emailVerification fields come from ids of the same names and are looked up
     * together: icon, then layout, then title.
     */
    public final ImageView emailVerificationIcon;
    public final RelativeLayout emailVerificationLayout;

    public final TextView emailVerificationTitle;

    /**
     * Bound from logout_card as a LinearLayout, while logoutCardContainer below comes from
     * logout_card_container as a CardView; both are required.
     */
    public final LinearLayout logoutCard;

    public final CardView logoutCardContainer;

    /**
     * All three ProfileFieldView fields are required; in bind the email field is checked before
     * the info card, and the last name before the first name.
     */
    public final ProfileFieldView profileEmailField;

    /**
     * A CardView bound from profile_info_card; it sits between the email and last-name lookups in
     * bind.
     */
    public final CardView profileInfoCard;

    public final ProfileFieldView profileLastNameField;
    public final ProfileFieldView profileNameField;

    /**
     * Never looked up by id: bind passes the root view here, so it is the same object as rootView.
     */
    public final LinearLayout profileRootLayout;

    /**
     * Bound from profile_toolbar as an androidx Toolbar; it is the first lookup after the root is
     * cast.
     */
    public final Toolbar profileToolbar;

    /**
     * Bound from refreshProfileLayout. A view of another type at that id would fail the
     * SwipeRefreshLayout cast with ClassCastException during bind.
     */
    public final SwipeRefreshLayout refreshProfileLayout;

    /**
     * Bound from resendVerificationButton as a MaterialButton.
     */
    public final MaterialButton resendVerificationButton;

    /**
     * The six welbeNia fields are filled from ids prefixed ride_settings. Renaming either a field
     * or an id means the mapping in bind must be kept in step.
     */
    public final CardView welbeNiaCard;

    public final TextView welbeNiaDescription;

    public final ImageView welbeNiaIcon;

    public final TextView welbeNiaTitle;

    /**
     * Typed as plain View, so any widget at ride_settings_title_separator satisfies the binding;
     * the same holds for the wheelchair separator below.
     */
    public final View welbeNiaTitleSeparator;

    public final View welbeNiaWheelchairSeparator;
    /**
     * The inflated root itself, cast to LinearLayout in bind and returned by getRoot.
     */
    public final LinearLayout rootView;

    /**
     * The three textview fields are the last lookups in bind, checked in the order logout, name,
     * phone number.
     */
    public final TextView textviewProfileLogout;

    public final TextView textviewProfileName;

    public final TextView textviewProfilePhonenumber;

    /**
     * Only stores the references in the order given; bind passes rootView first and again in the
     * profileRootLayout position. The presence checks live in bind, so building a binding directly
     * with this constructor skips them.
     */
    public ProfileBinding(LinearLayout rootView, ProfileCheckbox checkboxHearingImpairment, ProfileCheckbox checkboxWheelchair, CircleImageView circleiamgeviewProfileProfileimage, ImageView emailVerificationIcon, RelativeLayout emailVerificationLayout, TextView emailVerificationTitle, LinearLayout logoutCard, CardView logoutCardContainer, ProfileFieldView profileEmailField, CardView profileInfoCard, ProfileFieldView profileLastNameField, ProfileFieldView profileNameField, LinearLayout profileRootLayout, Toolbar profileToolbar, SwipeRefreshLayout refreshProfileLayout, MaterialButton resendVerificationButton, CardView welbeNiaCard, TextView welbeNiaDescription, ImageView welbeNiaIcon, TextView welbeNiaTitle, View welbeNiaTitleSeparator, View welbeNiaWheelchairSeparator, TextView textviewProfileLogout, TextView textviewProfileName, TextView textviewProfilePhonenumber) {
        this.rootView = rootView;
        this.checkboxHearingImpairment = checkboxHearingImpairment;
        this.checkboxWheelchair = checkboxWheelchair;
        this.circleiamgeviewProfileProfileimage = circleiamgeviewProfileProfileimage;
        this.emailVerificationIcon = emailVerificationIcon;
        this.emailVerificationLayout = emailVerificationLayout;
        this.emailVerificationTitle = emailVerificationTitle;
        this.logoutCard = logoutCard;
        this.logoutCardContainer = logoutCardContainer;
        this.profileEmailField = profileEmailField;
        this.profileInfoCard = profileInfoCard;
        this.profileLastNameField = profileLastNameField;
        this.profileNameField = profileNameField;
        this.profileRootLayout = profileRootLayout;
        this.profileToolbar = profileToolbar;
        this.refreshProfileLayout = refreshProfileLayout;
        this.resendVerificationButton = resendVerificationButton;
        this.welbeNiaCard = welbeNiaCard;
        this.welbeNiaDescription = welbeNiaDescription;
        this.welbeNiaIcon = welbeNiaIcon;
        this.welbeNiaTitle = welbeNiaTitle;
        this.welbeNiaTitleSeparator = welbeNiaTitleSeparator;
        this.welbeNiaWheelchairSeparator = welbeNiaWheelchairSeparator;
        this.textviewProfileLogout = textviewProfileLogout;
        this.textviewProfileName = textviewProfileName;
        this.textviewProfilePhonenumber = textviewProfilePhonenumber;
    }

    /**
     * Each lookup searches the given view's children by id. A found view is kept, and the next
     * lookup runs inside its else branch. A null leaves the branch empty, so control drops out of
     * every nested block to the throw after them. For example, if checkbox_hearing_impairment
     * exists but checkbox_wheelchair does not, viewId stays at ViewIds.checkbox_wheelchair. The
     * branch at that check is empty, and the exception message ends with that id's resource name.
     */
    public static ProfileBinding bind(View view) {
        int viewId;
        // Before each lookup, viewId is set to that view's id. The failure message then names exactly
        // the first missing view.
        viewId = ViewIds.checkbox_hearing_impairment;
        ProfileCheckbox checkboxHearingImpairment = ViewBindings.findChildViewById(view, viewId);
        // The empty then-branch is the failure path; only the else branch continues to the next
        // lookup.
        if (checkboxHearingImpairment == null) {
        } else {
            viewId = ViewIds.checkbox_wheelchair;
            ProfileCheckbox checkboxWheelchair = ViewBindings.findChildViewById(view, viewId);
            if (checkboxWheelchair == null) {
            } else {
                viewId = ViewIds.circleiamgeview_profile_profileimage;
                CircleImageView circleiamgeviewProfileProfileimage = ViewBindings.findChildViewById(view, viewId);
                if (circleiamgeviewProfileProfileimage == null) {
                } else {
                    viewId = ViewIds.emailVerificationIcon;
                    ImageView emailVerificationIcon = ViewBindings.findChildViewById(view, viewId);
                    if (emailVerificationIcon == null) {
                    } else {
                        viewId = ViewIds.emailVerificationLayout;
                        RelativeLayout emailVerificationLayout = ViewBindings.findChildViewById(view, viewId);
                        if (emailVerificationLayout == null) {
                        } else {
                            viewId = ViewIds.emailVerificationTitle;
                            TextView emailVerificationTitle = ViewBindings.findChildViewById(view, viewId);
                            if (emailVerificationTitle == null) {
                            } else {
                                viewId = ViewIds.logout_card;
                                LinearLayout logoutCard = ViewBindings.findChildViewById(view, viewId);
                                if (logoutCard == null) {
                                } else {
                                    viewId = ViewIds.logout_card_container;
                                    CardView logoutCardContainer = ViewBindings.findChildViewById(view, viewId);
                                    if (logoutCardContainer == null) {
                                    } else {
                                        viewId = ViewIds.profile_email_field;
                                        ProfileFieldView profileEmailField = ViewBindings.findChildViewById(view, viewId);
                                        if (profileEmailField == null) {
                                        } else {
                                            viewId = ViewIds.profile_info_card;
                                            CardView profileInfoCard = ViewBindings.findChildViewById(view, viewId);
                                            if (profileInfoCard == null) {
                                            } else {
                                                viewId = ViewIds.profile_last_name_field;
                                                ProfileFieldView profileLastNameField = ViewBindings.findChildViewById(view, viewId);
                                                if (profileLastNameField == null) {
                                                } else {
                                                    viewId = ViewIds.profile_name_field;
                                                    ProfileFieldView profileNameField = ViewBindings.findChildViewById(view, viewId);
                                                    if (profileNameField == null) {
                                                    } else {
                                                        // The root is cast only after the first twelve
                                                        // children are found. A root that is not a
                                                        // LinearLayout therefore throws ClassCastException
                                                        // here rather than the missing-view error, and only
                                                        // when those twelve exist.
                                                        LinearLayout rootView = (LinearLayout) view;
                                                        viewId = ViewIds.profile_toolbar;
                                                        Toolbar profileToolbar = ViewBindings.findChildViewById(view, viewId);
                                                        if (profileToolbar == null) {
                                                        } else {
                                                            viewId = ViewIds.refreshProfileLayout;
                                                            SwipeRefreshLayout refreshProfileLayout = ViewBindings.findChildViewById(view, viewId);
                                                            if (refreshProfileLayout == null) {
                                                            } else {
                                                                viewId = ViewIds.resendVerificationButton;
                                                                MaterialButton resendVerificationButton = ViewBindings.findChildViewById(view, viewId);
                                                                if (resendVerificationButton == null) {
                                                                } else {
                                                                    // From here on, the welbeNia locals are filled from
                                                                    // ride_settings ids.
                                                                    viewId = ViewIds.ride_settings_card;
                                                                    CardView welbeNiaCard = ViewBindings.findChildViewById(view, viewId);
                                                                    if (welbeNiaCard == null) {
                                                                    } else {
                                                                        viewId = ViewIds.ride_settings_description;
                                                                        TextView welbeNiaDescription = ViewBindings.findChildViewById(view, viewId);
                                                                        if (welbeNiaDescription == null) {
                                                                        } else {
                                                                            viewId = ViewIds.ride_settings_icon;
                                                                            ImageView welbeNiaIcon = ViewBindings.findChildViewById(view, viewId);
                                                                            if (welbeNiaIcon == null) {
                                                                            } else {
                                                                                viewId = ViewIds.ride_settings_title;
                                                                                TextView welbeNiaTitle = ViewBindings.findChildViewById(view, viewId);
                                                                                if (welbeNiaTitle == null) {
                                                                                } else {
                                                                                    // Assigned to View, so no narrower widget type is
                                                                                    // required at this id.
                                                                                    viewId = ViewIds.ride_settings_title_separator;
                                                                                    View welbeNiaTitleSeparator = ViewBindings.findChildViewById(view, viewId);
                                                                                    if (welbeNiaTitleSeparator == null) {
                                                                                    } else {
                                                                                        viewId = ViewIds.ride_settings_wheelchair_separator;
                                                                                        View welbeNiaWheelchairSeparator = ViewBindings.findChildViewById(view, viewId);
                                                                                        if (welbeNiaWheelchairSeparator == null) {
                                                                                        } else {
                                                                                            viewId = ViewIds.textview_profile_logout;
                                                                                            TextView textviewProfileLogout = ViewBindings.findChildViewById(view, viewId);
                                                                                            if (textviewProfileLogout == null) {
                                                                                            } else {
                                                                                                viewId = ViewIds.textview_profile_name;
                                                                                                TextView textviewProfileName = ViewBindings.findChildViewById(view, viewId);
                                                                                                if (textviewProfileName == null) {
                                                                                                } else {
                                                                                                    viewId = ViewIds.textview_profile_phonenumber;
                                                                                                    // The last lookup; when it succeeds, all 24 children
                                                                                                    // are present and the binding can be built.
                                                                                                    TextView textviewProfilePhonenumber = ViewBindings.findChildViewById(view, viewId);
                                                                                                    if (textviewProfilePhonenumber == null) {
                                                                                                    } else {
                                                                                                        // rootView appears twice: first as the binding root
                                                                                                        // and again in the profileRootLayout slot.
                                                                                                        return new ProfileBinding(rootView, checkboxHearingImpairment, checkboxWheelchair, circleiamgeviewProfileProfileimage, emailVerificationIcon, emailVerificationLayout, emailVerificationTitle, logoutCard, logoutCardContainer, profileEmailField, profileInfoCard, profileLastNameField, profileNameField, rootView, profileToolbar, refreshProfileLayout, resendVerificationButton, welbeNiaCard, welbeNiaDescription, welbeNiaIcon, welbeNiaTitle, welbeNiaTitleSeparator, welbeNiaWheelchairSeparator, textviewProfileLogout, textviewProfileName, textviewProfilePhonenumber);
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
        // setting viewId first would report the wrong id.
        String resourceName = view.getResources().getResourceName(viewId);
        // NullPointerException is thrown even though no null was dereferenced, so callers that
        // want to handle a missing view must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    public static ProfileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must not be null, or addView throws.
     */
    public static ProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false is always passed here; attaching is done separately below, so bind runs on the
        // inflated root, not on the parent.
        View root = layoutInflater.inflate(LayoutIds.controller_profile, viewGroup, false);
        if (attachToParent) {
            // Runs before bind, so the view is already in the parent when its children are looked
            // up; if bind then throws, the view stays attached.
            viewGroup.addView(root);
        }
        // Any missing child makes bind throw here, so inflate never returns a partial binding.
        return bind(root);
    }

    /**
     * Returns the same LinearLayout that profileRootLayout holds.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
