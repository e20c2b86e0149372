/*
 * Controller for the ride-sharing screen: it offers share buttons, a reminder row and a background
 * area, and sends the share text out by email, a messenger app, SMS or the system chooser. A click
 * on a share button clears shareEnabled, takes the share text from the FreeRideViewModel's current
 * state, and passes a ShareTextLoadedHandler to its onLoad; that handler calls back into one share
 * method chosen by the button's tag. The flag is restored when the activity resumes or when a
 * share path gives up. The view model is resolved lazily through ShareRideViewModelProvider, and
 * views and clicks are wired by ShareRideController_ViewBinding.
 */
package taxi.tap30.passenger.feature.shareride;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import app.core.common.dagger.ComponentBuilder;
import app.core.common.di.builder.ShareRideComponentBuilder;
import app.core.common.di.component.shareride.ShareRideComponent;
import app.core.common.locale.LocaleUtils;
import app.core.common.screen.article.page.ArticleFragment;
import app.core.common.ui.controller.ControllerNavigator;
import app.map5.StatusBarStyler;
import app.core.common.util.AppUtils;
import app.core.common.util.ToastUtils;
import app.core.common.viewmodel.shareride.FreeRideViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import taxi.tap30.passenger.FragmentActivity;
import taxi.tap30.passenger.domain.entity.Article;
import taxi.tap30.passenger.domain.entity.ArticlePageMoreInfo;
import taxi.tapsi.passenger.R;

public final class ShareRideController extends ControllerNavigator<ShareRideComponent> {

    /**
     * Guards against starting two shares at once. It is cleared on click and restored on resume,
     * on a missing email or SMS app, or after the Telegram toast.
     */
    public boolean shareEnabled;
    /**
     * Lazy, synchronized holder for the FreeRideViewModel; created in the constructor and first
     * read in onViewCreated.
     */
    public final Lazy viewModelDelegate;
    public final int layoutId;

    /**
     * Builds the reminder article from three string resources and the bg_share_ride drawable. Each
     * getApplicationContext call is null-checked on its own, so calling this while the controller
     * has no context throws.
     */
    public final Article getShareArticle() {
        Context titleContext = getApplicationContext();
        Intrinsics.checkNotNull(titleContext);
        final CharSequence title = titleContext.getResources()
                .getText(R.string.shareride_article_tips_title);
        Intrinsics.checkNotNullExpressionValue(title, "applicationContext!!.res\u2026eride_article_tips_title)");
        Context contentContext = getApplicationContext();
        Intrinsics.checkNotNull(contentContext);
        final CharSequence content = contentContext.getResources()
                .getText(R.string.shareride_article_tips_content);
        Intrinsics.checkNotNullExpressionValue(content, "applicationContext!!.res\u2026ide_article_tips_content)");
        final ArticlePageMoreInfo moreInfo = ArticlePageMoreInfo.SHARE_RIDE_REMINDER;
        Context reminderContext = getApplicationContext();
        Intrinsics.checkNotNull(reminderContext);
        String s = reminderContext.getResources()
                .getString(R.string.pick_friends_for_share_ride_reminders);
        return new Article(title, content, R.drawable.bg_share_ride, null, moreInfo, s, 8, null);
    }

    public final FreeRideViewModel getViewModel() {
        return (FreeRideViewModel) viewModelDelegate
                .getValue();
    }

    @Override
    public void injectDependencies(final ShareRideComponent component) {
        Intrinsics.checkNotNullParameter(component, "component");
        component.inject(this);
    }

    @Override
    public ComponentBuilder<ShareRideComponent, ?> getComponentBuilder() {
        // Needs an attached activity to build the component; checkNotNull throws if there is none.
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        return new ShareRideComponentBuilder(activity);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void onAttach(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onAttach(view);
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        // Applied on every attach, so the dark tint is set again each time the view comes back.
        StatusBarStyler.zero(activity)
                .darkStatusBarTint();
    }

    @Override
    public void onViewCreated(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view);
        // Only for the "fa" locale is the reminder arrow rotated by -180 degrees, turning it to
        // face the other way; other locales keep the orientation from the layout.
        if (Intrinsics.areEqual(LocaleUtils.getLocale(), "fa")) {
            getArrowImageView()
                    .setRotation(-180.0f);
        }
        // StateObserver ignores every state, so the screen reads state only on demand, in
        // onClickShareOption.
        getViewModel()
                .observe(this, StateObserver.INSTANCE);
    }

    @Override
    public void onActivityResumed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        super.onActivityResumed(activity);
        // Coming back to the activity, for example after an opened chooser or app closes,
        // re-enables the share buttons.
        shareEnabled = true;
    }

    /**
     * The message/rfc822 type limits the chooser to apps that take email-style content. If
     * startActivity throws ActivityNotFoundException, the catch restores shareEnabled because no
     * activity was opened.
     */
    public final void shareByEmail(final String shareRideText) {
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        intent.putExtra("android.intent.extra.TEXT", shareRideText);
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.share_email)));
        }
        catch (final ActivityNotFoundException ex) {
            shareEnabled = true;
        }
    }

    public final void shareViaTelegram(final String s) {
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNull(applicationContext);
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext!!");
        // The package is checked before sending; setPackage then limits the intent to that app
        // alone, and the chooser is titled with share_telegram.
        if (AppUtils.isAppAvailable(applicationContext, "org.telegram.messenger")) {
            final Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.setPackage("org.telegram.messenger");
            intent.putExtra("android.intent.extra.TEXT", s);
            startActivity(Intent.createChooser(intent, getString(R.string.share_telegram)));
        } else {
            // When the app is missing, the flag is not reset at once but from the toast callback;
            // with a null string no toast is shown and the flag stays cleared until the next
            // resume.
            final String string = getString(R.string.telegram_not_installed);
            if (string != null) {
                Context toastContext = getApplicationContext();
                Intrinsics.checkNotNull(toastContext);
                Intrinsics.checkNotNullExpressionValue(toastContext, "applicationContext!!");
                // The toast callback makes the share options usable again
                ToastUtils.makeShortToast(string, toastContext, () -> {
                    shareEnabled = true;
                    return Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * A device with no SMS handler throws ActivityNotFoundException, which is caught so that
     * shareEnabled is restored.
     */
    public final void shareViaSms(final String sms_body) {
        // smsto: with no number opens an SMS compose screen with no recipient; the text travels in
        // the sms_body extra.
        final Uri parse = Uri.parse("smsto:");
        final Intent intent = new Intent("android.intent.action.SENDTO", parse);
        intent.putExtra("sms_body", sms_body);
        try {
            startActivity(intent);
        }
        catch (final ActivityNotFoundException ex) {
            // No activity was started, so no resume will follow. The flag is reset here.
            shareEnabled = true;
        }
    }

    /**
     * Fallback for any button whose tag matches none of the three named options; the chooser is
     * titled with R.string.send.
     */
    public final void shareGeneral(final String s) {
        final Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", s);
        startActivity(Intent.createChooser(intent, getString(R.string.send)));
    }

    @OnClick({ R.id.view_rideshare_background })
    public final void onBackgroundClicked() {
        // Tapping the background closes the screen by popping this controller, but only when
        // isSwapping is false.
        if (!isSwapping())
            popCurrentController();
    }

    @BindView(R.id.imageview_rideshare_ridereminder)
    public ImageView arrowImageView;

    /**
     * Throws UninitializedPropertyAccessException when read before binding or after unbind, since
     * the binding nulls the field.
     */
    public final ImageView getArrowImageView() {
        ImageView arrowImageView = this.arrowImageView;
        if (arrowImageView != null) {
            return arrowImageView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("arrowImageView");
        return null;
    }

    public final void setArrowImageView(ImageView arrowImageView) {
        // Rejects null, so clearing the view has to write the field directly, as the binding's
        // unbind does.
        Intrinsics.checkNotNullParameter(arrowImageView, "<set-?>");
        this.arrowImageView = arrowImageView;
    }

    @OnClick({ R.id.layout_rideshare_ridereminder })
    public final void onShareRideReminderClicked() {
        final FragmentActivity.Companion companion = FragmentActivity.Companion;
        final Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        // Opens the reminder article, built by getShareArticle, as an ArticleFragment screen
        // through FragmentActivity.
        companion.showFragment(activity, new ArticleFragment.Screen(getShareArticle()));
    }

    @OnClick({ R.id.button_shareride_shareemail, R.id.button_shareride_sharetelegram, R.id.button_shareride_sharemessages, R.id.button_shareride_sharegeneral })
    public final void onClickShareOption(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Example: a second tap while the first share is pending sees shareEnabled false and is
        // dropped; after the activity resumes, the next tap goes through.
        if (shareEnabled) {
            shareEnabled = false;
            ((FreeRideViewModel.State) getViewModel().getCurrentState())
                    .getShareRideText()
                    .onLoad(new ShareTextLoadedHandler(view, this));
        }
    }

    public ShareRideController() {
        // Sharing starts enabled; layoutId is fixed to controller_rideshare and returned by
        // getLayoutId.
        shareEnabled = true;
        layoutId = R.layout.controller_rideshare;
        viewModelDelegate = LazyKt.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new ShareRideViewModelProvider(this, null, null)
        );
    }

}
