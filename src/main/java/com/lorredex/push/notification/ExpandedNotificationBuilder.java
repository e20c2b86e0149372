/*
 * Builds the RemoteViews for the expanded big-text notification, which can hold an optional big
 * picture. The setters store fields and mostly update the current view right away. When no image
 * is set, remoteViewsBuilder swaps in a layout without a picture, so it reapplies every field
 * itself. It then sets text gravity and the icon side from the body's direction and adds up to
 * three action buttons. Without a Context no view exists: the setters only store values, and
 * remoteViewsBuilder returns null.
 */
package com.lorredex.push.notification;

import android.content.Context;
import android.graphics.Bitmap;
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

public final class ExpandedNotificationBuilder {
    public Context context;
    public CharSequence title;
    public CharSequence body;
    /**
     * The colour given to generateActionButton for each action. It stays -1 unless setColor is
     * called.
     */
    public int color = -1;
    /**
     * Decides the layout. When it is null, remoteViewsBuilder switches to the no-picture layout.
     */
    public Bitmap image;
    public Bitmap largeIcon;

    /**
     * Reversed in place by remoteViewsBuilder when alignActionsRtl is set, so the caller's list
     * changes with each build.
     */
    public ArrayList<NotificationSupport.Action> actions;
    public boolean showActionRtl = false;
    public boolean alignActionsRtl = false;

    /**
     * Replaced by remoteViewsBuilder when there is no image. Any changes the setters made to the
     * old instance are then lost.
     */
    public RemoteViews expandedView;

    /**
     * Starts with the picture layout. The no-picture layout is chosen later, once it is known
     * whether an image was set.
     */
    public ExpandedNotificationBuilder(Context context) {
        this.context = context;
        if (context != null) {
            expandedView = new RemoteViews(context.getPackageName(), NotificationLayoutIds.big_text_notification);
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

    public final Bitmap getImage() {
        return this.image;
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
     * Returns the finished view, or null without a Context. Repeated calls add the action buttons
     * again and reverse the action list again.
     */
    public final RemoteViews remoteViewsBuilder() {
        if (expandedView == null) {
            Log.e(AdpPushClient.TAG, "remoteViewsBuilder: mExpandedView is null");
            return null;
        }

        // The new RemoteViews drops the text, visibility and image changes the setters made. That
        // is why every field is applied again below.
        if (getImage() == null) {
            expandedView = new RemoteViews(context.getPackageName(), NotificationLayoutIds.no_pic_big_text_notification);
        }

        // Direction comes from the body text; a null body is treated as left-to-right.
        boolean isLTR = getBody() == null || IntentHolder.isLTR(getBody().toString());

        if (isLTR)
            expandedView.setInt(NotificationIds.titleAndBodyLayout, "setGravity", Gravity.START);
        else
            expandedView.setInt(NotificationIds.titleAndBodyLayout, "setGravity", Gravity.END);

        // On API 23 and below, provideFullscreenAlign adds 10dp of padding around the parent
        // layout.
        if (Build.VERSION.SDK_INT <= 23) {
            provideFullscreenAlign();
        }
        // Unlike the collapsed builder, the body is stored exactly as given, so its line breaks
        // stay in the view.
        if (getBody() == null) {
            expandedView.setViewVisibility(NotificationIds.bodyTextView, View.GONE);
        } else {
            expandedView.setTextViewText(NotificationIds.bodyTextView, getBody());
        }

        // Whitespace-only titles count as missing. The title view is hidden and the body gets 10dp
        // of top padding, which is 26px at density 2.625 (26.25 + 0.5 rounded down).
        if (getTitle() == null || getTitle().toString().trim().length() == 0) {
            expandedView.setViewVisibility(NotificationIds.titleTextView, View.GONE);

            float scale = context.getResources().getDisplayMetrics().density;
            int padding = (int) ((10 * scale) + 0.5f);
            // RemoteViews.setViewPadding exists from API 16, so older devices skip the padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                expandedView.setViewPadding(NotificationIds.bodyTextView, 0, padding, 0, 0);
            }
        } else {
            expandedView.setTextViewText(NotificationIds.titleTextView, getTitle());
        }

        // When no image is set, bigPictureImageView is hidden. Otherwise the stored bitmap is
        // placed on the current layout.
        if (getImage() == null) {
            expandedView.setViewVisibility(NotificationIds.bigPictureImageView, View.GONE);
        } else {
            expandedView.setImageViewBitmap(NotificationIds.bigPictureImageView, getImage());
        }

        // Both icon views start hidden so that at most one side shows the icon. The side follows
        // isLTR, as the title alignment does.
        expandedView.setViewVisibility(NotificationIds.leftLargeIconImageView, View.GONE);
        expandedView.setViewVisibility(NotificationIds.rightLargeIconImageView, View.GONE);

        if (getLargeIcon() != null) {

            if (isLTR) {
                expandedView.setImageViewBitmap(NotificationIds.leftLargeIconImageView, getLargeIcon());
                expandedView.setViewVisibility(NotificationIds.leftLargeIconImageView, View.VISIBLE);
            } else {
                expandedView.setImageViewBitmap(NotificationIds.rightLargeIconImageView, getLargeIcon());
                expandedView.setViewVisibility(NotificationIds.rightLargeIconImageView, View.VISIBLE);
            }

        }

        // The gravity of the action row comes only from showActionRtl, never from the text
        // direction.
        if (isShowActionRtl()) {
            expandedView.setInt(NotificationIds.actionsLayout, "setGravity", Gravity.END);
        } else {
            expandedView.setInt(NotificationIds.actionsLayout, "setGravity", Gravity.START);
        }

        // A null or empty action list hides the action row entirely.
        if (getActions() == null || getActions().isEmpty()) {
            expandedView.setViewVisibility(NotificationIds.actionsLayout, View.GONE);
        } else {
            ArrayList<NotificationSupport.Action> actions = getActions();
            // Reverses the caller's list in place. With five actions A to E, the loop then shows
            // E, D and C.
            if (isAlignActionsRtl()) {
                Collections.reverse(actions);
            }

            // at most three action buttons are shown
            for (int i = 0, count = Math.min(actions.size(), 3); i < count; i++) {
                expandedView.addView(NotificationIds.actionsLayout,
                        DeviceTokenInfo.generateActionButton(actions.get(i), getColor(), context));
            }
        }

        return this.expandedView;
    }

    /**
     * Pads the parent layout by 10dp on the left, top and right, with 0 at the bottom. The pixel
     * size comes from DeviceTokenInfo.getSizeFromScreenDp, not from the density arithmetic used
     * for the title padding.
     */
    public final void provideFullscreenAlign() {
        if (expandedView == null) {
            Log.e(AdpPushClient.TAG, "remoteViewsBuilder: mExpandedView is null");
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            int p10Dp = DeviceTokenInfo.getSizeFromScreenDp(10, context);

            expandedView.setViewPadding(NotificationIds.parentLayout, p10Dp, p10Dp, p10Dp, 0);
        }
    }

    /**
     * A null title hides the title view. A non-null title sets the text and makes the view visible
     * again, undoing an earlier hide.
     */
    public final ExpandedNotificationBuilder setTitle(CharSequence title) {
        this.title = title;
        if (expandedView == null) {
            Log.e(AdpPushClient.TAG, "setTitle: mExpandedView is null");
            return this;
        }
        if (title == null) {
            expandedView.setViewVisibility(NotificationIds.titleTextView, View.GONE);
        } else {
            expandedView.setTextViewText(NotificationIds.titleTextView, title);
            expandedView.setViewVisibility(NotificationIds.titleTextView, View.VISIBLE);
        }
        return this;
    }

    /**
     * Accepts null, unlike the collapsed builder: a null body hides the body view. A non-null body
     * keeps its line breaks and is shown again.
     */
    public final ExpandedNotificationBuilder setBody(CharSequence body) {
        this.body = body;
        if (expandedView == null) {
            Log.e(AdpPushClient.TAG, "setBody: mExpandedView is null");
            return this;
        }
        if (body == null) {
            expandedView.setViewVisibility(NotificationIds.bodyTextView, View.GONE);
        } else {
            expandedView.setTextViewText(NotificationIds.bodyTextView, body);
            expandedView.setViewVisibility(NotificationIds.bodyTextView, View.VISIBLE);
        }
        return this;
    }

    public final ExpandedNotificationBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Also shows or hides the picture on the current layout. remoteViewsBuilder still picks the
     * final layout from the stored image.
     */
    public final ExpandedNotificationBuilder setImage(Bitmap image) {
        this.image = image;
        if (expandedView == null) {
            Log.e(AdpPushClient.TAG, "setImage: mExpandedView is null");
            return this;
        }
        if (image == null) {
            expandedView.setViewVisibility(NotificationIds.bigPictureImageView, View.GONE);
        } else {
            expandedView.setImageViewBitmap(NotificationIds.bigPictureImageView, image);
            expandedView.setViewVisibility(NotificationIds.bigPictureImageView, View.VISIBLE);
        }
        return this;
    }

    /**
     * A null icon hides both icon views. A non-null icon is only stored, and remoteViewsBuilder
     * chooses which side shows it.
     */
    public final ExpandedNotificationBuilder setLargeIcon(Bitmap largeIcon) {
        this.largeIcon = largeIcon;
        if (expandedView == null) {
            Log.e(AdpPushClient.TAG, "setLargeIcon: mCollapseView is null");
            return this;
        }

        if (largeIcon == null) {
            expandedView.setViewVisibility(NotificationIds.leftLargeIconImageView, View.GONE);
            expandedView.setViewVisibility(NotificationIds.rightLargeIconImageView, View.GONE);
        }
        return this;
    }

    /**
     * true puts the action buttons at the end side of their row.
     */
    public final ExpandedNotificationBuilder setShowActionRtl(boolean showActionRtl) {
        this.showActionRtl = showActionRtl;
        return this;
    }

    public final ExpandedNotificationBuilder setAlignActionsRtl(boolean alignActionsRtl) {
        this.alignActionsRtl = alignActionsRtl;
        return this;
    }

    public final ExpandedNotificationBuilder setActions(ArrayList<NotificationSupport.Action> actions) {
        this.actions = actions;
        return this;
    }

}
