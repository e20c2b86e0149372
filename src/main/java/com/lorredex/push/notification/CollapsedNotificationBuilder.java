/*
 * Builds the RemoteViews for the collapsed custom notification layout. The setters store the
 * title, body, colour, large icon, actions and two direction flags, and some also write to the
 * view at once. remoteViewsBuilder then applies everything to the same RemoteViews. It picks text
 * gravity and the icon side from the body's direction and adds up to three action buttons. Without
 * a Context no view is created. In that case each method that needs the view logs an error and
 * returns early, and remoteViewsBuilder returns null.
 */
package com.lorredex.push.notification;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import app.push.internal.DeviceTokenInfo;
import app.push.internal.IntentHolder;
import app.push.internal.NotificationIds;
import app.push.internal.NotificationLayoutIds;

import com.lorredex.push.AdpPushClient;

import java.util.ArrayList;
import java.util.Collections;

import compat.NotificationSupport;

public final class CollapsedNotificationBuilder {
    public CharSequence title;
    public CharSequence body;
    /**
     * The colour given to each action button. Only remoteViewsBuilder reads it.
     */
    public int color = Color.WHITE;
    public Bitmap largeIcon;

    /**
     * remoteViewsBuilder reverses this list in place when alignActionsRtl is set. The caller's
     * list therefore changes, and each call flips it again.
     */
    public ArrayList<NotificationSupport.Action> actions;
    /**
     * Only sets the gravity of the action row. true moves the buttons to the end side, whatever
     * the text direction.
     */
    public boolean showActionRtl = false;
    /**
     * Reverses the action order while building. This also changes which three actions are shown
     * when there are more than three.
     */
    public boolean alignActionsRtl = false;

    /**
     * Null when the builder is constructed without a Context. Every setter that touches the view
     * checks for this.
     */
    public RemoteViews collapsedView;

    public Context context;

    public CollapsedNotificationBuilder(Context context) {
        this.context = context;
        if (context != null) {
            collapsedView = new RemoteViews(context.getPackageName(), NotificationLayoutIds.simple_notification);
        } else {
            Log.e(AdpPushClient.TAG, "Builder: context is null");
        }
    }

    public final CharSequence getTitle() {
        return this.title;
    }

    public final CharSequence getBody() {
        return this.body;
    }

    public final int getColor() {
        return this.color;
    }

    public final Bitmap getLargeIcon() {
        return this.largeIcon;
    }

    public final boolean isShowActionRtl() {
        return showActionRtl;
    }

    public final boolean isAlignActionsRtl() {
        return alignActionsRtl;
    }

    public final ArrayList<NotificationSupport.Action> getActions() {
        return this.actions;
    }

    /**
     * A null title hides the title view. Otherwise the text is written now and written again by
     * remoteViewsBuilder.
     */
    public final CollapsedNotificationBuilder setTitle(CharSequence title) {
        this.title = title;
        if (collapsedView == null) {
            Log.e(AdpPushClient.TAG, "setTitle: mCollapseView is null");
            return this;
        }
        if (title == null) {
            collapsedView.setViewVisibility(NotificationIds.titleTextView, View.GONE);
        } else {
            collapsedView.setTextViewText(NotificationIds.titleTextView, title);

        }
        return this;
    }

    public final CollapsedNotificationBuilder setBody(CharSequence mBody) {
        // the stored body is kept on a single line
        this.body = mBody.toString().replace(System.getProperty("line.separator"), " ");
        if (collapsedView == null) {
            Log.e(AdpPushClient.TAG, "setBody: mCollapseView is null");
            return this;
        }
        // The view first gets the text with its line breaks. remoteViewsBuilder later overwrites
        // it with the stored single-line body.
        collapsedView.setTextViewText(NotificationIds.bodyTextView, mBody);
        return this;
    }

    public final CollapsedNotificationBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * A null icon hides both icon views. A non-null icon is only stored, and remoteViewsBuilder
     * chooses which side shows it.
     */
    public final CollapsedNotificationBuilder setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        if (collapsedView == null) {
            Log.e(AdpPushClient.TAG, "setLargeIcon: mCollapseView is null");
            return this;
        }
        if (largeIcon == null) {
            collapsedView.setViewVisibility(NotificationIds.leftLargeIconImageView, View.GONE);
            collapsedView.setViewVisibility(NotificationIds.rightLargeIconImageView, View.GONE);
        }
        return this;
    }

    public final CollapsedNotificationBuilder setShowActionRtl(boolean showActionRtl) {
        this.showActionRtl = showActionRtl;
        return this;
    }

    public final CollapsedNotificationBuilder setAlignActionsRtl(boolean alignActionsRtl) {
        this.alignActionsRtl = alignActionsRtl;
        return this;
    }

    public final CollapsedNotificationBuilder setActions(ArrayList<NotificationSupport.Action> actions) {
        this.actions = actions;
        return this;
    }

    /**
     * Applies all stored state to the collapsed view and returns it. Each call adds the action
     * buttons again and reverses the action list again, so one call per builder gives the intended
     * layout.
     */
    public final RemoteViews remoteViewsBuilder() {
        if (collapsedView == null) {
            Log.e(AdpPushClient.TAG, "remoteViewsBuilder: mCollapseView is null");
            return null;
        }

        // A missing body is treated as empty text for the direction check.
        boolean isLTR = IntentHolder.isLTR(getBody() == null ? "" : getBody().toString());

        // The same isLTR value later puts the large icon on the left for left-to-right text and on
        // the right otherwise.
        if (isLTR)
            collapsedView.setInt(NotificationIds.titleAndBodyLayout, "setGravity", Gravity.START);
        else
            collapsedView.setInt(NotificationIds.titleAndBodyLayout, "setGravity", Gravity.END);

        // On API 23 and below, provideFullscreenAlign adds 10dp of padding around the parent
        // layout.
        if (Build.VERSION.SDK_INT <= 23) {
            provideFullscreenAlign();
        }

        // The body is set again here so the view shows the stored single-line text. If setBody was
        // never called, the body view is hidden.
        if (getBody() == null) {
            collapsedView.setViewVisibility(NotificationIds.bodyTextView, View.GONE);
        } else {
            collapsedView.setTextViewText(NotificationIds.bodyTextView, getBody());
        }

        // A missing or whitespace-only title hides the title view. The body then gets top padding
        // in its place.
        if (getTitle() == null || getTitle().toString().trim().length() == 0) {
            collapsedView.setViewVisibility(NotificationIds.titleTextView, View.GONE);

            // Converts 10dp to pixels, rounding down after adding 0.5. At density 2.625, 26.25 +
            // 0.5 = 26.75, which gives 26px.
            float scale = context.getResources().getDisplayMetrics().density;
            int padding = (int) ((10 * scale) + 0.5f);
            // RemoteViews.setViewPadding exists from API 16, so older devices get no padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                collapsedView.setViewPadding(NotificationIds.bodyTextView, 0, padding, 0, 0);
            }
        } else {
            collapsedView.setTextViewText(NotificationIds.titleTextView, getTitle());
        }

        // Both icon views are hidden first. This way only the side chosen below becomes visible,
        // whatever earlier calls did.
        collapsedView.setViewVisibility(NotificationIds.leftLargeIconImageView, View.GONE);
        collapsedView.setViewVisibility(NotificationIds.rightLargeIconImageView, View.GONE);

        if (getLargeIcon() != null) {

            if (isLTR) {
                collapsedView.setImageViewBitmap(NotificationIds.leftLargeIconImageView, getLargeIcon());
                collapsedView.setViewVisibility(NotificationIds.leftLargeIconImageView, View.VISIBLE);
            } else {
                collapsedView.setImageViewBitmap(NotificationIds.rightLargeIconImageView, getLargeIcon());
                collapsedView.setViewVisibility(NotificationIds.rightLargeIconImageView, View.VISIBLE);
            }

        }

        if (isShowActionRtl()) {
            collapsedView.setInt(NotificationIds.actionsLayout, "setGravity", Gravity.END);
        } else {
            collapsedView.setInt(NotificationIds.actionsLayout, "setGravity", Gravity.START);
        }

        // A null or empty action list hides the whole action row.
        if (getActions() == null || getActions().isEmpty()) {
            collapsedView.setViewVisibility(NotificationIds.actionsLayout, View.GONE);
        } else {
            ArrayList<NotificationSupport.Action> actions = getActions();
            if (isAlignActionsRtl()) {
                Collections.reverse(actions);
            }

            // at most three action buttons are shown
            for (int i = 0, count = Math.min(actions.size(), 3); i < count; i++) {
                // Each button is built by DeviceTokenInfo.generateActionButton with the builder's
                // colour. For example, five actions A to E with alignActionsRtl set show E, D and
                // C.
                collapsedView.addView(NotificationIds.actionsLayout,
                        DeviceTokenInfo.generateActionButton(actions.get(i), getColor(), context));
            }
        }

        return this.collapsedView;
    }


    /**
     * Pads the parent layout by 10dp on the left, top and right, with 0 at the bottom. It uses the
     * same rounding as the title padding.
     */
    public final void provideFullscreenAlign() {
        if (collapsedView == null) {
            Log.e(AdpPushClient.TAG, "remoteViewsBuilder: mCollapseView is null");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            float scale = context.getResources().getDisplayMetrics().density;
            int p10Dp = (int) ((10 * scale) + 0.5f);

            collapsedView.setViewPadding(NotificationIds.parentLayout, p10Dp, p10Dp, p10Dp, 0);
        }
    }
}
