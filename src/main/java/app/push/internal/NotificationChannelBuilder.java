/*
 * Fluent builder that collects a channel id, name, sound, importance and light color, then build()
 * creates and registers a notification channel. On API 26 and above, it capitalizes the first
 * letter of the name. It uses a raw resource named by sound if one exists, otherwise the system
 * default notification sound, or no sound for "null" or "nil". It enables lights when a color is
 * set and registers the channel with NotificationManager. Below API 26 it only logs and returns
 * null.
 */
package app.push.internal;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

public final class NotificationChannelBuilder {
	public Context context;

	public String channelId;
	public String channelName;
	public String sound;
	/**
	 * Defaults to high importance unless setImportance is called.
	 */
	public int importance = NotificationManager.IMPORTANCE_HIGH;
	/**
	 * -1 means no light color; build() enables lights only for other values.
	 */
	public int lightColor = -1;

	public NotificationChannelBuilder() {
	}

	public final NotificationChannel build() {
		final String channelId = getChannelId();
		final String channelName = getChannelName();
		final int importance = getImportance();
		final String sound = getSound();
		final int lightColor = getLightColor();
		NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);

		NotificationChannel channel = null;

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			// The name must be non-null and at least one character long, or substring throws; for
			// example, "alerts" becomes "Alerts".
			channel = new NotificationChannel(channelId, channelName.substring(0, 1).toUpperCase() + channelName.substring(1),importance);
			Uri defaultSound = RingtoneManager.getActualDefaultRingtoneUri(getContext(), RingtoneManager.TYPE_NOTIFICATION);

			AudioAttributes audioAttributes = null;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				AudioAttributes.Builder builder = new AudioAttributes.Builder();
				builder.setUsage(AudioAttributes.USAGE_NOTIFICATION);
				builder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
				audioAttributes = builder.build();
			}

			if (sound != null) {
				if (ResourceUtils.isResourceFileExists(sound, "raw", context)) {
					// A sound name not found among the raw resources leaves defaultSound as the
					// system default notification sound.
					defaultSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + sound);
				}
			}

			if (audioAttributes != null) {
				if (sound != null) {
					// The literal strings "null" and "nil" mean silence, and setSound(null, null)
					// turns the channel's sound off.
					if (sound.contentEquals("null") || sound.contentEquals("nil")) {
						channel.setSound(null, null);
					} else {
						channel.setSound(defaultSound, audioAttributes);
					}
				}
				else {
					channel.setSound(defaultSound, audioAttributes);
				}
			}

			if (lightColor != -1) {
				channel.enableLights(true);
				channel.setLightColor(lightColor);
			}
			// getSystemService can return null, in which case the channel is built and returned
			// but not registered.
			if (notificationManager != null) {
				notificationManager.createNotificationChannel(channel);
			}
		} else {
			Logger.d("AdpPushLibrary", "Couldn't create notification channel, because is require api level 26");
		}
		return channel;
	}

	public final String getChannelId() {
		return channelId;
	}

	public final String getChannelName() {
		return channelName;
	}

	public final Context getContext() {
		return context;
	}

	public final int getImportance() {
		return importance;
	}

	public final int getLightColor() {
		return lightColor;
	}

	public final String getSound() {
		return sound;
	}

	public final NotificationChannelBuilder setChannelId(String channelId) {
		this.channelId = channelId;
		return this;
	}

	public final NotificationChannelBuilder setChannelName(String channelName) {
		this.channelName = channelName;
		return this;
	}

	public final NotificationChannelBuilder setContext(Context context) {
		this.context = context;
		return this;
	}

	public final NotificationChannelBuilder setImportance(int importance) {
		this.importance = importance;
		return this;
	}

	public final NotificationChannelBuilder setLightColor(int lightColor) {
		this.lightColor = lightColor;
		return this;
	}

	public final NotificationChannelBuilder setSound(String sound) {
		this.sound = sound;
		return this;
	}

	/**
	 * Sets the context directly and the id through its setter; every other field keeps its
	 * default.
	 */
	public NotificationChannelBuilder(String channelId, Context context) {
		this.context = context;

		setChannelId(channelId);
	}
}
