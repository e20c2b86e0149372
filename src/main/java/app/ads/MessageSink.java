/*
 * Outbound messaging contract covering channel messages, JSON payloads, overlay dismissal by event
 * id, and the two event methods restated from EventSender.
 */
package app.ads;

import java.util.Map;

import json.JsonObject2;

public interface MessageSink extends EventSender {

    void sendMessage(String channel, String message);

    void sendPayload(String event, JsonObject2 payload);

    void dismissOverlay(String eventId);

    @Override
    void sendEvent(String event, Map<String, ?> payload);

    @Override
    void sendJsonEvent(String event, JsonObject2 payload);
}
