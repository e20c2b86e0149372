/*
 * Binds the screen_referral tree: a LinearLayout root holding a Toolbar, four ImageViews and two
 * TextViews, plus the root itself again as referralRootLayout. inflate builds the tree and calls
 * bind. bind looks up the seven children by id in the order of the constructor's parameters and
 * takes the root by cast. It either returns the binding or throws a NullPointerException naming
 * the first child not found.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import taxi.tapsi.passenger.R;

/**
 * ViewBinding implementation for screen_referral
 */
public final class ReferralBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar fancytoolbarReferral;

  @NonNull
  public final ImageView imageviewReferralShareemail;

  @NonNull
  public final ImageView imageviewReferralSharegeneral;

  @NonNull
  public final ImageView imageviewReferralSharemessages;

  @NonNull
  public final ImageView imageviewReferralSharetelegram;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout referralRootLayout;

  @NonNull
  public final TextView textviewReferralReferralcode;

  @NonNull
  public final TextView textviewReferralTitle;

  /**
   * Expects rootView and referralRootLayout to be the same view, as bind passes them; the
   * constructor itself does not check this.
   */
  public ReferralBinding(@NonNull LinearLayout rootView, @NonNull Toolbar fancytoolbarReferral,
      @NonNull ImageView imageviewReferralShareemail,
      @NonNull ImageView imageviewReferralSharegeneral,
      @NonNull ImageView imageviewReferralSharemessages,
      @NonNull ImageView imageviewReferralSharetelegram,
      @NonNull LinearLayout referralRootLayout,
      @NonNull TextView textviewReferralReferralcode, @NonNull TextView textviewReferralTitle) {
    this.rootView = rootView;
    this.fancytoolbarReferral = fancytoolbarReferral;
    this.imageviewReferralShareemail = imageviewReferralShareemail;
    this.imageviewReferralSharegeneral = imageviewReferralSharegeneral;
    this.imageviewReferralSharemessages = imageviewReferralSharemessages;
    this.imageviewReferralSharetelegram = imageviewReferralSharetelegram;
    this.referralRootLayout = referralRootLayout;
    this.textviewReferralReferralcode = textviewReferralReferralcode;
    this.textviewReferralTitle = textviewReferralTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent only controls the addView call below; the inflater is always told not to
   * attach. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static ReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralBinding bind(@NonNull View rootView) {
    int id;
    // The block either returns a binding or is left by break; after it, id names the last lookup
    // tried, which is the one that found nothing.
    missingId: {
      id = R.id.fancytoolbar_referral;
      Toolbar fancytoolbarReferral = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fancytoolbarReferral == null) {
        break missingId;
      }

      // The four ImageView lookups run in this order, and the first absent one stops the search.
      // For example, if the shareemail and sharegeneral ids are both missing, only
      // R.id.imageview_referral_shareemail is reported.
      id = R.id.imageview_referral_shareemail;
      ImageView imageviewReferralShareemail = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageviewReferralShareemail == null) {
        break missingId;
      }

      id = R.id.imageview_referral_sharegeneral;
      ImageView imageviewReferralSharegeneral = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageviewReferralSharegeneral == null) {
        break missingId;
      }

      id = R.id.imageview_referral_sharemessages;
      ImageView imageviewReferralSharemessages = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageviewReferralSharemessages == null) {
        break missingId;
      }

      id = R.id.imageview_referral_sharetelegram;
      ImageView imageviewReferralSharetelegram = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageviewReferralSharetelegram == null) {
        break missingId;
      }

      // Cast between lookups: a root that is not a LinearLayout throws ClassCastException before
      // the two text views are searched.
      LinearLayout referralRootLayout = (LinearLayout) rootView;

      id = R.id.textview_referral_referralcode;
      TextView textviewReferralReferralcode = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewReferralReferralcode == null) {
        break missingId;
      }

      id = R.id.textview_referral_title;
      TextView textviewReferralTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textviewReferralTitle == null) {
        break missingId;
      }

      return new ReferralBinding((LinearLayout) rootView, fancytoolbarReferral,
          imageviewReferralShareemail, imageviewReferralSharegeneral, imageviewReferralSharemessages,
          imageviewReferralSharetelegram, referralRootLayout, textviewReferralReferralcode,
          textviewReferralTitle);
    }
    // getResourceName turns the stored id into a package:type/entry name for the message; this
    // path runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
