/*
 * Models a push message and converts it to and from JSON. fromJson reads a wire object, fills
 * fields and derives expireAt from a ttl in seconds and the sender and sent ids from a three-part
 * publishId; toJson writes back a smaller object, adding flags only when they differ from their
 * defaults and turning expireAt back into ttl. dismiss and markAsRead report the message id to the
 * AdpPushClient singleton as "dismiss" or "seen" events.
 */
package com.lorredex.push;

import json.JsonException;
import json.JsonObject2;

public class PushMessage extends ChabokMessage {

    /**
     * Raw notification object stored by fromJson; toJson does not write it, building its own from
     * alertTitle instead.
     */
    private JsonObject2 notification;
    private String alertTitle;
    private String alertText;
    private boolean inApp = false;
    private boolean live = false;
    private boolean stateful = false;
    /**
     * True by default; fromJson stores the inverse of "silent", and toJson writes "silent": true
     * only when this is false.
     */
    private boolean notify = true;
    private boolean useAsAlert = false;
    public String body;
    /**
     * createdAt and expireAt share a milliseconds scale; expireAt stays 0 when no positive ttl was
     * given, and toJson then writes no ttl.
     */
    private long createdAt;
    private long expireAt;
    private String trackId;
    private JsonObject2 data;
    private String senderId;
    private String sentId;
    private String sound;

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public boolean isInApp() {
        return inApp;
    }

    public void setInApp(boolean inApp) {
        this.inApp = inApp;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public boolean isUseAsAlert() {
        return useAsAlert;
    }

    public void setUseAsAlert(boolean useAsAlert) {
        this.useAsAlert = useAsAlert;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public JsonObject2 getData() {
        return data;
    }

    public void setData(JsonObject2 data) {
        this.data = data;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSentId() {
        return sentId;
    }

    public void setSentId(String sentId) {
        this.sentId = sentId;
    }

    @Override
    public String getIntentType() {
        return "com.lorredex.push.client.MSGRECEIVE";
    }

    public boolean isStateful() {
        return stateful;
    }

    public void setStateful(boolean stateful) {
        this.stateful = stateful;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public JsonObject2 getNotification() {
        return notification;
    }

    public void setNotification(JsonObject2 notification) {
        this.notification = notification;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertText() {
        return alertText;
    }

    public void setAlertText(String alertText) {
        this.alertText = alertText;
    }

    public String getSound() {
        return sound;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void dismiss() {
        messageDismissed(this.id);
    }

    /**
     * The static form lets callers dismiss by id without a PushMessage object; markAsRead mirrors
     * it with the "seen" event.
     */
    public static void messageDismissed(String messageId) {
        AdpPushClient.get().publishMessageEvent("dismiss", messageId);
    }

    public void markAsRead() {
        markAsRead(this.id);
    }

    public static void markAsRead(String messageId) {
        AdpPushClient.get().publishMessageEvent("seen", messageId);
    }

    @Override
    public String toString() {
        // Lists only id, createdAt, channel, inApp, stateful and data, so it serves as a short log
        // form rather than the JSON form.
        return "PushMessage{" +
                "id='" + id + '\'' +
                ", createdAt=" + createdAt +
                ", channel='" + channel + '\'' +
                ", inapp='" + inApp + '\'' +
                ", stateful='" + stateful + '\'' +
                ", data='" + (data != null ? data.toString() : "null") + '\'' +
                '}';
    }

    /**
     * Only id and createdAt are always written; every other key appears just when set or
     * non-default, and live, sound, senderId and sentId are not written at all.
     */
    public String toJson() {
        try {
            JsonObject2 jsonObj = new JsonObject2();
            jsonObj.put("id", id);
            jsonObj.put("createdAt", createdAt);
            if (body != null)
                jsonObj.put("content", body);

            // Converts back to seconds with integer division: createdAt 1000000 and expireAt
            // 1060500 give ttl 60, dropping the remainder.
            if (this.expireAt > 0)
                jsonObj.put("ttl", (getExpireAt() - getCreatedAt()) / 1000);

            if (inApp) jsonObj.put("inApp", true);
            if (!notify) jsonObj.put("silent", true);
            if (stateful) jsonObj.put("stateful", true);
            if (useAsAlert) jsonObj.put("useAsAlert", true);

            if (alertText != null)
                jsonObj.put("alertText", alertText);

            // The title is nested as notification.title, while alertText stays a top-level key.
            if (alertTitle != null) {
                JsonObject2 notification = new JsonObject2();
                notification.put("title", alertTitle);

                jsonObj.put("notification", notification);
            }

            if (data != null) jsonObj.put("data", data);
            if (trackId != null) jsonObj.put("trackId", trackId);

            return jsonObj.toString();
        } catch (JsonException e) {
            throw new IllegalArgumentException("Invalid Json " + e.getMessage());
        }

    }

    /**
     * id and createdAt are read with getString and getLong, unlike the other keys, which use has
     * checks or opt readers; any JsonException becomes IllegalArgumentException. The channel
     * argument is stored as given and receivedAt is set to the current time.
     */
    public static PushMessage fromJson(String pushMessage, String channel) {
        PushMessage pm = new PushMessage();

        try {
            JsonObject2 message = new JsonObject2(pushMessage);
            pm.setChannel(channel);
            pm.setId(message.getString("id"));

            if (message.has("trackId"))
                pm.setTrackId(message.getString("trackId"));

            pm.setCreatedAt(message.getLong("createdAt"));
            pm.setReceivedAt(System.currentTimeMillis());
            pm.setBody(message.optString("content"));
            pm.setData(message.optJSONObject("data"));

            // ttl is in seconds: createdAt 1000000 with ttl 60 gives expireAt 1060000; a ttl of 0
            // or an absent one leaves expireAt at 0.
            long ttl = message.optLong("ttl", 0L);

            if (ttl > 0)
                pm.setExpireAt(pm.getCreatedAt() + (1000L * ttl));

            pm.setInApp(message.optBoolean("inApp"));
            pm.setLive(message.optBoolean("live"));
            pm.setNotify(!message.optBoolean("silent", false));
            pm.setStateful(message.optBoolean("stateful"));

            // publishId is split on "/" and used only with exactly three parts: "a/b/c" gives
            // senderId a and sentId c, the middle part unused; any other count leaves both null.
            String publishId = message.optString("publishId");
            if (publishId != null) {
                String[] ids = publishId.split("/");
                if (ids.length == 3) {
                    pm.setSenderId(ids[0]);
                    pm.setSentId(ids[2]);
                }
            }

            // When present, the raw notification object is kept and its title and sound are copied
            // out.
            JsonObject2 notification = message.optJSONObject("notification");

            if (notification != null) {
                pm.setNotification(notification);
                pm.setAlertTitle(notification.optString("title"));
                // "body" wins when present; otherwise the "text" value is kept.
                pm.setAlertText(notification.optString("text"));
                if (notification.has("body"))
                    pm.setAlertText(notification.optString("body"));

                pm.setSound(notification.optString("sound"));
            }

        } catch (JsonException e) {
            throw new IllegalArgumentException("Invalid Json " + e.getMessage());
        }

        return pm;
    }

}
