/*
 * Holds a push device token with its status, error text, error code, caller id and force-update
 * flag. The error constructor fixes the status to "ERR". The class also carries static helpers
 * that build notification action buttons. generateActionButton builds a RemoteViews action layout
 * and tints the action's icon into a bitmap. When no bitmap can be made it falls back to a padded
 * text-only button, and it wires the click intent when one is present.
 */
package app.push.internal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import notification.ActionInfo;

public class DeviceTokenInfo {

	public String token;
	public String tokenStatus;
	public String tokenErr;
	public String callerId;
	/**
	 * Set only by the error constructor; stays 0 otherwise.
	 */
	public int tokenErrCode;

	public boolean forceUpdate;

	public DeviceTokenInfo() {
	}

	public DeviceTokenInfo(String token) {
		this.token = token;
	}

	public DeviceTokenInfo(String token, String tokenStatus) {
		this.token = token;
		this.tokenStatus = tokenStatus;
	}

	public DeviceTokenInfo(String token, String tokenErr, int errCode) {
		this.token = token;
		this.tokenStatus = "ERR";
		this.tokenErrCode =  errCode;
		this.tokenErr = tokenErr;
	}

	public static Bitmap createColoredBitmap(int resource, int color, Context context) {
		// A tint color of 0 makes createTintedBitmap skip the color filter, so the icon keeps its
		// own colors.
		return createTintedBitmap(resource, color, 0, context);
	}

	public static Bitmap createTintedBitmap(int iconRes, int actionIconColor, int titleFontColor, Context context) {
		try {
			final Drawable drawable;
			// The theme-aware getDrawable overload exists from Lollipop on; older releases use the
			// overload without a theme.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				drawable = context.getResources().getDrawable(iconRes, context.getTheme());
			} else {
				drawable = context.getResources().getDrawable(iconRes);
			}
			final int intrinsicWidth = drawable.getIntrinsicWidth();
			final int intrinsicHeight = drawable.getIntrinsicHeight();
			// The bitmap matches the drawable's intrinsic size. A drawable with no intrinsic size
			// reports -1, and createBitmap throws for that.
			Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
			drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
			if (actionIconColor != 0) {
				// mutate() gives this drawable its own state, so the SRC_IN filter does not tint
				// other users of the same resource. The filter keeps the icon's alpha and replaces
				// its color.
				drawable.mutate().setColorFilter(new PorterDuffColorFilter(actionIconColor, PorterDuff.Mode.SRC_IN));
			}
			Canvas canvas = new Canvas(bitmap);
			drawable.draw(canvas);
			return bitmap;
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static RemoteViews generateActionButton(ActionInfo.Action action, int textColor, Context context) {
		// An action without an intent is still shown but gets no click handler.
		boolean tombstone = (action.actionIntent == null);
		RemoteViews button = new RemoteViews(context.getPackageName(), Layouts.notification_action);

		Bitmap iconBitmap = createColoredBitmap(action.getIcon(), textColor, context);

		if (iconBitmap != null) {
			button.setImageViewBitmap(ViewIds.action_image, iconBitmap);
			button.setViewVisibility(ViewIds.action_image, View.VISIBLE);
		} else {
			button.setViewVisibility(ViewIds.action_image, View.GONE);
			// Text-only buttons get 5dp vertical and 20dp horizontal padding, applied only where
			// setViewPadding exists (Jelly Bean and later).
			int paddingV = getSizeFromScreenDp(5, context);
			int paddingH = getSizeFromScreenDp(20, context);
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				button.setViewPadding(ViewIds.action_text, paddingH, paddingV, paddingH, paddingV);
			}
		}
		// A textColor of -1 leaves the layout's own text color in place.
		if (textColor != -1) {
			button.setTextColor(ViewIds.action_text, textColor);
		}

		button.setTextViewText(ViewIds.action_text, action.title);

		if (!tombstone) {
			button.setOnClickPendingIntent(ViewIds.action_container, action.actionIntent);
		}

		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			button.setContentDescription(ViewIds.action_container, action.title);
		}

		return button;
	}

	public static int getSizeFromScreenDp(int dp, Context context) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel. For example, 5dp at density 2.75 gives 13.75 + 0.5 = 14.25,
		// which casts to 14.
		return (int) (dp*scale + 0.5f);
	}

	public final String getCallerId() {
		return callerId;
	}

	public final String getToken() {
		return token;
	}

	public final String getTokenErr() {
		return tokenErr;
	}

	public final int getTokenErrCode() {
		return tokenErrCode;
	}

	public final String getTokenStatus() {
		return tokenStatus;
	}

	public final boolean isForceUpdate() {
		return forceUpdate;
	}

	public final void setCallerId(String callerId) {
		this.callerId = callerId;
	}

	public final void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}
}
