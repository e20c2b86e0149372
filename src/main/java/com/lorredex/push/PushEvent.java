/*
 * Fifteen event constants: twelve in CamelCase and the last three in upper snake case, and valueOf
 * must match each name exactly.
 */
package com.lorredex.push;

public enum PushEvent {
    UpdatingInstallation,
    GotDeepLink,
    NotConnectedToPushTrackEvent,
    PublishDelivered,
    DismissedNotification,
    ClickedNotification,
    InstallationSuccessfullySent,
    NeedToSendWithFallbackRequest,
    FailInstallationReq,
    FailEventFallbackReq,
    ShownNotification,
    PublishInBackground,
    SOCKET_TIMEOUT,
    CONNECTION_REFUSED,
    CONNECTION_ERROR
}
