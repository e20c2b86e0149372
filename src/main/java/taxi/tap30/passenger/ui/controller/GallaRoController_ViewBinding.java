/*
 * Looks up each view of a GallaRoController's inflated layout by resource id and writes it
 * straight into the controller's own field. This binding holds only the controller reference; the
 * controller holds the views. Lookups run top to bottom. A missing id or a view of the wrong class
 * throws IllegalStateException out of the constructor, so no binding object is returned. No
 * listeners are installed anywhere here, so unbind only has to drop the references.
 */
package taxi.tap30.passenger.ui.controller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bluelinelabs.conductor.ChangeHandlerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView;
import taxi.tap30.core.ui.SecondaryButton;
import taxi.tap30.core.ui.tooltip.TooltipView;
import taxi.tap30.passenger.feature.ride.safetyv2.SafetyFabButton;
import taxi.tap30.passenger.ui.widget.ChangeHandlerCoordinatorLayout;
import taxi.tap30.passenger.ui.widget.DriverPlateNumberView;
import taxi.tapsi.passenger.R;

/**
 * Assigns every view field of an GallaRoController from one inflated layout and nulls the same
 * fields in unbind; a field added to one method needs the matching line in the other.
 */
public final class GallaRoController_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind. unbind treats a null here as proof that
     * it already ran.
     */
    public GallaRoController target;

    /**
     * Every field is assigned through target directly, so each must be visible from this package.
     * The quoted "field '...'" strings only feed error messages and do not affect the lookup.
     */
    public GallaRoController_ViewBinding(GallaRoController target, View source) {

        this.target = target;

        // findRequiredViewAsType searches the whole subtree under source for the id, then casts to
        // the given class. For example, if this id held a FrameLayout, this line throws with a
        // message naming field 'gallaRoPaymentContainer'.
        target.gallaRoPaymentContainer = Utils.findRequiredViewAsType(
                source, R.id.gallaRoPaymentContainer, "field 'gallaRoPaymentContainer'", ConstraintLayout.class
        );
        // Here the field and id names differ: statusMessageContainer is read from id
        // gallaRoStatusMessageContainer. Renaming the id in the layout means changing the R.id
        // reference here, not the field.
        target.statusMessageContainer = Utils.findRequiredViewAsType(
                source, R.id.gallaRoStatusMessageContainer, "field 'statusMessageContainer'", ConstraintLayout.class
        );
        // The untyped findRequiredView returns a plain View and makes no class check, so the
        // controller field is declared as View or wider.
        target.rideBottomSheetBackground = Utils.findRequiredView(
                source, R.id.rideBottomSheetBackground, "field 'rideBottomSheetBackground'"
        );
        target.bottomSheetLayout = Utils.findRequiredViewAsType(
                source, R.id.gallaRoBottomSheetLayout, "field 'bottomSheetLayout'", ConstraintLayout.class
        );
        target.gallaRoScrollableLayout = Utils.findRequiredViewAsType(
                source, R.id.gallaRoBottomSheetScrollableLayout, "field 'gallaRoScrollableLayout'", NestedScrollView.class
        );
        // ChangeHandlerFrameLayout is Conductor's container type; a plain FrameLayout in the
        // layout would fail this cast.
        target.cyroRioFrameLayout = Utils.findRequiredViewAsType(
                source, R.id.gallaRoCyroRioSection, "field 'cyroRioFrameLayout'", ChangeHandlerFrameLayout.class
        );
        target.priceInfoContainer = Utils.findRequiredViewAsType(
                source, R.id.gallaRoPriceContainer, "field 'priceInfoContainer'", ConstraintLayout.class
        );
        // A ConstraintLayout Group is a helper object, but it carries an id in the layout and is
        // found like any other view.
        target.gallaRoTopActions = Utils.findRequiredViewAsType(
                source, R.id.gallaRoTopActionsPart, "field 'gallaRoTopActions'", Group.class
        );
        target.bottomSheetContainer = Utils.findRequiredViewAsType(
                source, R.id.gallaRoBottomSheetContainer, "field 'bottomSheetContainer'", LinearLayout.class
        );
        // Checked only as ViewGroup, so any ViewGroup subclass at this id passes.
        target.safetyFullView = Utils.findRequiredViewAsType(
                source, R.id.cardview_gallaro_safetyfullview, "field 'safetyFullView'", ViewGroup.class
        );
        // Only needs to be a FloatingActionButton, unlike safetyV3SafetyFab further down, which
        // must be the narrower SafetyFabButton.
        target.safetyFab = Utils.findRequiredViewAsType(
                source, R.id.fab_gallaro_safety, "field 'safetyFab'", FloatingActionButton.class
        );
        target.shareRideReminderLayout = Utils.findRequiredViewAsType(
                source, R.id.gallaRoShareRideReminderSection, "field 'shareRideReminderLayout'", ViewGroup.class
        );
        target.gallaRoBottomSheetHandle = Utils.findRequiredView(
                source, R.id.gallaRoBottomSheetHandle, "field 'gallaRoBottomSheetHandle'"
        );
        target.shareRideReminderFab = Utils.findRequiredViewAsType(
                source, R.id.fab_gallaro_shareridereminder, "field 'shareRideReminderFab'", FloatingActionButton.class
        );
        target.menuUnreadText = Utils.findRequiredViewAsType(source, R.id.menuUnreadText, "field 'menuUnreadText'", TextView.class);
        target.lineInfoRecyclerView = Utils.findRequiredViewAsType(
                source, R.id.gallaRoLineInfoList, "field 'lineInfoRecyclerView'", RecyclerView.class
        );
        target.safetyHintRecyclerView = Utils.findRequiredViewAsType(
                source, R.id.safetyHintRecyclerView, "field 'safetyHintRecyclerView'", RecyclerView.class
        );
        target.safetyHintLayout = Utils.findRequiredViewAsType(
                source, R.id.safetyHintLayout, "field 'safetyHintLayout'", LinearLayout.class
        );

        // The coordinator must be this project's ChangeHandlerCoordinatorLayout. A stock
        // CoordinatorLayout at this id is not an instance of it and throws.
        target.gallaRoCoordinator = Utils.findRequiredViewAsType(
                source, R.id.gallaRoCoordinator, "field 'gallaRoCoordinator'", ChangeHandlerCoordinatorLayout.class
        );
        // Because lookups search the whole subtree, this id and every other one can sit in nested
        // or included layouts, as long as they lie under source.
        target.menuIcon = Utils.findRequiredView(source, R.id.gallaRoMenuIcon, "field 'menuIcon'");
        target.bottomSheetRelatedStuff = Utils.findRequiredViewAsType(
                source, R.id.gallaRoBottomSheetRelatedContainer, "field 'bottomSheetRelatedStuff'", ConstraintLayout.class
        );
        target.driverInfoContainer = Utils.findRequiredViewAsType(
                source, R.id.gallaRoDriverInfoContainer, "field 'driverInfoContainer'", ViewGroup.class
        );
        // Opens a run of driverInfo* ids fetched from the same source, so the driver info layout
        // must be part of the tree passed to this constructor.
        target.driverPlate = Utils.findRequiredViewAsType(
                source, R.id.driverInfoDriverPlate, "field 'driverPlate'", DriverPlateNumberView.class
        );
        target.driverInfoLayoutsContainer = Utils.findRequiredViewAsType(
                source, R.id.driverInfoLayoutsContainer, "field 'driverInfoLayoutsContainer'", ConstraintLayout.class
        );
        target.callDriverText = Utils.findRequiredViewAsType(
                source, R.id.driverInfoCallDriverText, "field 'callDriverText'", TextView.class
        );
        target.driverName = Utils.findRequiredViewAsType(source, R.id.driverInfoDriverName, "field 'driverName'", TextView.class);
        target.driverCarName = Utils.findRequiredViewAsType(
                source, R.id.driverInfoDriverCarText, "field 'driverCarName'", TextView.class
        );
        target.driverAvatar = Utils.findRequiredViewAsType(
                source, R.id.driverInfoDriverImage, "field 'driverAvatar'", ImageView.class
        );
        // driverPictureView and driverBigPicture are separate ids; only the second is checked to
        // be an ImageView.
        target.driverPictureView = Utils.findRequiredView(source, R.id.driverPictureView, "field 'driverPictureView'");
        target.driverBigPicture = Utils.findRequiredViewAsType(
                source, R.id.driverBigPicture, "field 'driverBigPicture'", ImageView.class
        );
        target.cancelRideContainer = Utils.findRequiredViewAsType(
                source, R.id.driverInfoCancelRideLayout, "field 'cancelRideContainer'", ViewGroup.class
        );
        target.anonymousCallContainer = Utils.findRequiredViewAsType(
                source, R.id.driverInfoAnonymousCallLayout, "field 'anonymousCallContainer'", ViewGroup.class
        );
        target.anonymousImageView = Utils.findRequiredViewAsType(
                source, R.id.driverInfoAnonymousCallIcon, "field 'anonymousImageView'", ImageView.class
        );
        target.anonymousTextView = Utils.findRequiredViewAsType(
                source, R.id.driverInfoAnonymousCallText, "field 'anonymousTextView'", TextView.class
        );
        // Must be MaterialProgressBar from the external progress bar library. A platform
        // ProgressBar is not an instance of it and fails the cast.
        target.cancelRideLoadingProgressbar = Utils.findRequiredViewAsType(
                source, R.id.cancelRideLoadingProgressbar, "field 'cancelRideLoadingProgressbar'", MaterialProgressBar.class
        );
        target.cancelRideImageView = Utils.findRequiredViewAsType(
                source, R.id.cancelRideImageView, "field 'cancelRideImageView'", ImageView.class
        );
        // SecondaryButton is a project widget; the cast accepts it or any subclass.
        target.changePaymentToCashButton = Utils.findRequiredViewAsType(
                source, R.id.gallaRoChangePaymentToCashButton, "field 'changePaymentToCashButton'", SecondaryButton.class
        );
        target.gallaRoAddTipContainer = Utils.findRequiredViewAsType(
                source, R.id.gallaRoAddTipContainer, "field 'gallaRoAddTipContainer'", ViewGroup.class
        );
        target.gallaRoEditTipContainer = Utils.findRequiredViewAsType(
                source, R.id.gallaRoEditTipContainer, "field 'gallaRoEditTipContainer'", ViewGroup.class
        );
        target.gallaRoEditTipAmount = Utils.findRequiredViewAsType(
                source, R.id.gallaRoEditTipAmount, "field 'gallaRoEditTipAmount'", TextView.class
        );
        // TooltipView is also a project type; whatever sits at this id must extend it.
        target.gallaRoTooltip = Utils.findRequiredViewAsType(source, R.id.gallaRoTooltip, "field 'gallaRoTooltip'", TooltipView.class);
        target.rideQuestionTitleText = Utils.findRequiredViewAsType(
                source, R.id.rideQuestionTitleText, "field 'rideQuestionTitleText'", TextView.class
        );

        // Untyped lookups like this one skip the class check, so the controller can only use View
        // methods on the field without a cast of its own.
        target.rideQuestionView = Utils.findRequiredView(source, R.id.rideQuestionView, "field 'rideQuestionView'");

        target.gallaRoNewsList = Utils.findRequiredViewAsType(
                source, R.id.gallaRoNewsList, "field 'gallaRoNewsList'", RecyclerView.class
        );
        target.newsTitle = Utils.findRequiredViewAsType(source, R.id.newsTitle, "field 'newsTitle'", TextView.class);
        // Both answer buttons must be MaterialButton. A platform or AppCompat Button at either id
        // throws here.
        target.rideQuestionPositiveButton = Utils.findRequiredViewAsType(
                source, R.id.rideQuestionPositiveButton, "field 'rideQuestionPositiveButton'", MaterialButton.class
        );
        target.rideQuestionNegativeButton = Utils.findRequiredViewAsType(
                source, R.id.rideQuestionNegativeButton, "field 'rideQuestionNegativeButton'", MaterialButton.class
        );

        // The field driveChatLayout is read from id driverInfoChatDriverLayout. Error messages
        // name the field, not the id.
        target.driveChatLayout = Utils.findRequiredView(source, R.id.driverInfoChatDriverLayout, "field 'driveChatLayout'");

        target.driverInfoMessageDriverLayout = Utils.findRequiredView(
                source, R.id.driverInfoMessageDriverLayout, "field 'driverInfoMessageDriverLayout'"
        );
        // From chatNewMessageCard to chatNewMessageView, only chatNewMessageTitle is type-checked;
        // the rest are plain Views.
        target.chatNewMessageCard = Utils.findRequiredView(source, R.id.chatNewMessageCard, "field 'chatNewMessageCard'");
        target.driveChatUnreadBullet = Utils.findRequiredView(source, R.id.driveChatUnreadBullet, "field 'driveChatUnreadBullet'");
        target.driverInfoChatDriverIcon = Utils.findRequiredView(
                source, R.id.driverInfoChatDriverIcon, "field 'driverInfoChatDriverIcon'"
        );
        target.chatTriangle = Utils.findRequiredView(source, R.id.chatTriangle, "field 'chatTriangle'");
        target.chatNewMessageTitle = Utils.findRequiredViewAsType(
                source, R.id.chatNewMessageTitle, "field 'chatNewMessageTitle'", TextView.class
        );
        target.chatNewMessageView = Utils.findRequiredView(source, R.id.chatNewMessageView, "field 'chatNewMessageView'");
        target.driverInfoCallDriverIcon = Utils.findRequiredViewAsType(
                source, R.id.driverInfoCallDriverIcon, "field 'driverInfoCallDriverIcon'", ImageView.class
        );
        target.driverInfoCallDriverLayout = Utils.findRequiredView(
                source, R.id.driverInfoCallDriverLayout, "field 'driverInfoCallDriverLayout'"
        );
        // Each of the safety ids is a required lookup with no optional variant. Every one must
        // exist in the layout, whichever of them the controller ends up using.
        target.gallaRoSafetyContainer = Utils.findRequiredViewAsType(
                source, R.id.gallaRoSafetyContainer, "field 'gallaRoSafetyContainer'", FrameLayout.class
        );
        target.gallaRoShareRideCardContainer = Utils.findRequiredViewAsType(
                source, R.id.gallaRoShareRideCardContainer, "field 'gallaRoShareRideCardContainer'", CardView.class
        );
        target.gallaRoSafetyV2Container = Utils.findRequiredViewAsType(
                source, R.id.gallaRoSafetyV2Container, "field 'gallaRoSafetyV2Container'", FrameLayout.class
        );
        target.gallaRoSafetyV3Section = Utils.findRequiredViewAsType(
                source, R.id.gallaRoSafetyV3Section, "field 'gallaRoSafetyV3Section'", LinearLayout.class
        );
        target.gallaRoSafetySection = Utils.findRequiredViewAsType(
                source, R.id.gallaRoSafetySection, "field 'gallaRoSafetySection'", FrameLayout.class
        );
        target.gallaRoSafetyButton = Utils.findRequiredView(source, R.id.gallaRoSafetyButton, "field 'gallaRoSafetyButton'");
        target.gallaRoSafetyV2Button = Utils.findRequiredView(source, R.id.gallaRoSafetyV2Button, "field 'gallaRoSafetyV2Button'");
        target.driverInfoContainerLayout = Utils.findRequiredViewAsType(
                source, R.id.driverInfoContainerLayout, "field 'driverInfoContainerLayout'", LinearLayout.class
        );
        // Must be the project's SafetyFabButton, a stricter check than the FloatingActionButton
        // required for safetyFab.
        target.safetyV3SafetyFab = Utils.findRequiredViewAsType(
                source, R.id.safetyV3SafetyFab, "field 'safetyV3SafetyFab'", SafetyFabButton.class
        );
        // MyLocationComponentView comes from the core framework package; its id must be in the
        // same inflated tree as the rest.
        target.gallaRoMyLocationComponentView = Utils.findRequiredViewAsType(
                source, R.id.gallaRoMyLocationComponentView, "field 'gallaRoMyLocationComponentView'", MyLocationComponentView.class
        );
        target.balanceStatusText = Utils.findRequiredViewAsType(
                source, R.id.balanceStatusText, "field 'balanceStatusText'", TextView.class
        );
        target.priceText = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceText'", TextView.class);
        target.priceCurrencyView = Utils.findRequiredViewAsType(
                source, R.id.priceCurrencyView, "field 'priceCurrencyView'", TextView.class
        );
        // The field inCreaseCreditButton is read from id increaseCreditButton; the capitalisation
        // differs only in the Java field name.
        target.inCreaseCreditButton = Utils.findRequiredViewAsType(
                source, R.id.increaseCreditButton, "field 'inCreaseCreditButton'", MaterialButton.class
        );
        target.dividerView = Utils.findRequiredView(source, R.id.dividerView, "field 'dividerView'");
        target.successfulPaymentTextView = Utils.findRequiredViewAsType(
                source, R.id.successfulPaymentTextView, "field 'successfulPaymentTextView'", TextView.class
        );
        target.gallaRoBottomSheetShadow = Utils.findRequiredView(
                source, R.id.gallaRoBottomSheetShadow, "field 'gallaRoBottomSheetShadow'"
        );
        // The banner container, its text and its icon are three separate ids, each checked against
        // its own class.
        target.gallaRoBlueNotificationBanner = Utils.findRequiredViewAsType(
                source, R.id.gallaRoBlueNotificationBanner, "field 'gallaRoBlueNotificationBanner'", ConstraintLayout.class
        );
        target.gallaRoBlueNotificationText = Utils.findRequiredViewAsType(
                source, R.id.gallaRoBlueNotificationText, "field 'gallaRoBlueNotificationText'", TextView.class
        );
        target.gallaRoBlueNotificationIcon = Utils.findRequiredViewAsType(
                source, R.id.gallaRoBlueNotificationIcon, "field 'gallaRoBlueNotificationIcon'", ImageView.class
        );
        target.safetyWatchingPassengerView = Utils.findRequiredView(
                source, R.id.safetyWatchingPassengerView, "field 'safetyWatchingPassengerView'"
        );
        target.safetyWatchingPassengerText = Utils.findRequiredViewAsType(
                source, R.id.safetyWatchingPassengerText, "field 'safetyWatchingPassengerText'", TextView.class
        );
        // If any lookup from here on throws, the controller fields assigned earlier in this
        // constructor stay set, because nothing rolls them back.
        target.linePriceLayout = Utils.findRequiredViewAsType(
                source, R.id.linePriceLayout, "field 'linePriceLayout'", LinearLayout.class
        );
        target.linePrice = Utils.findRequiredViewAsType(source, R.id.linePrice, "field 'linePrice'", TextView.class);
        target.normalPrice = Utils.findRequiredViewAsType(source, R.id.normalPrice, "field 'normalPrice'", TextView.class);
        target.lineInfoButton = Utils.findRequiredViewAsType(source, R.id.lineInfoButton, "field 'lineInfoButton'", ImageView.class);
        target.lineFinalizationTimeLayout = Utils.findRequiredViewAsType(
                source, R.id.lineFinalizationTimeLayout, "field 'lineFinalizationTimeLayout'", LinearLayout.class
        );
        target.lineFinalizationTimeView = Utils.findRequiredViewAsType(
                source, R.id.lineFinalizationTimeView, "field 'lineFinalizationTimeView'", TextView.class
        );
        // This is the last lookup. A field added after it also needs a matching null at the end of
        // unbind.
        target.priceInfoLayout = Utils.findRequiredViewAsType(source, R.id.priceInfoLayout, "field 'priceInfoLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {

        // Copied to a local before this.target is cleared, so the nulling below still reaches the
        // controller.
        GallaRoController target = this.target;
        // On a second call this.target is already null, so unbind throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the view fields; this null is what the check above sees on any later
        // call.
        this.target = null;

        // Nulling these fields means the controller no longer keeps the inflated views reachable
        // through them, while the controller object itself remains. The order follows the
        // constructor.
        target.gallaRoPaymentContainer = null;
        target.statusMessageContainer = null;
        target.rideBottomSheetBackground = null;
        target.bottomSheetLayout = null;
        target.gallaRoScrollableLayout = null;
        target.cyroRioFrameLayout = null;
        target.priceInfoContainer = null;
        target.gallaRoTopActions = null;
        target.bottomSheetContainer = null;
        target.safetyFullView = null;
        target.safetyFab = null;
        target.shareRideReminderLayout = null;
        target.gallaRoBottomSheetHandle = null;
        target.shareRideReminderFab = null;
        target.menuUnreadText = null;
        target.lineInfoRecyclerView = null;
        target.safetyHintRecyclerView = null;
        target.safetyHintLayout = null;
        target.gallaRoCoordinator = null;
        target.menuIcon = null;
        target.bottomSheetRelatedStuff = null;
        target.driverInfoContainer = null;
        target.driverPlate = null;
        target.driverInfoLayoutsContainer = null;
        target.callDriverText = null;
        target.driverName = null;
        target.driverCarName = null;
        target.driverAvatar = null;
        target.driverPictureView = null;
        target.driverBigPicture = null;
        target.cancelRideContainer = null;
        target.anonymousCallContainer = null;
        target.anonymousImageView = null;
        target.anonymousTextView = null;
        target.cancelRideLoadingProgressbar = null;
        target.cancelRideImageView = null;
        target.changePaymentToCashButton = null;
        target.gallaRoAddTipContainer = null;
        target.gallaRoEditTipContainer = null;
        target.gallaRoEditTipAmount = null;
        target.gallaRoTooltip = null;
        target.rideQuestionTitleText = null;
        target.rideQuestionView = null;
        target.gallaRoNewsList = null;
        target.newsTitle = null;
        target.rideQuestionPositiveButton = null;
        target.rideQuestionNegativeButton = null;
        target.driveChatLayout = null;
        target.driverInfoMessageDriverLayout = null;
        target.chatNewMessageCard = null;
        target.driveChatUnreadBullet = null;
        target.driverInfoChatDriverIcon = null;
        target.chatTriangle = null;
        target.chatNewMessageTitle = null;
        target.chatNewMessageView = null;
        target.driverInfoCallDriverIcon = null;
        target.driverInfoCallDriverLayout = null;
        target.gallaRoSafetyContainer = null;
        target.gallaRoShareRideCardContainer = null;
        target.gallaRoSafetyV2Container = null;
        target.gallaRoSafetyV3Section = null;
        target.gallaRoSafetySection = null;
        target.gallaRoSafetyButton = null;
        target.gallaRoSafetyV2Button = null;
        target.driverInfoContainerLayout = null;
        target.safetyV3SafetyFab = null;
        target.gallaRoMyLocationComponentView = null;
        target.balanceStatusText = null;
        target.priceText = null;
        target.priceCurrencyView = null;
        target.inCreaseCreditButton = null;
        target.dividerView = null;
        target.successfulPaymentTextView = null;
        target.gallaRoBottomSheetShadow = null;
        target.gallaRoBlueNotificationBanner = null;
        target.gallaRoBlueNotificationText = null;
        target.gallaRoBlueNotificationIcon = null;
        target.safetyWatchingPassengerView = null;
        target.safetyWatchingPassengerText = null;
        target.linePriceLayout = null;
        target.linePrice = null;
        target.normalPrice = null;
        target.lineInfoButton = null;
        target.lineFinalizationTimeLayout = null;
        target.lineFinalizationTimeView = null;
        // Any field bound in the constructor but left out of this list would keep its view after
        // unbind.
        target.priceInfoLayout = null;
    }
}
