/*
 * Maps each kind of ride-preview error to the icon, title and button resources to show, whether a
 * retry is offered, and the server error code it stands for.
 */
package app.error2;

import app.res.DrawableResources;
import app.res.StringResources;

public enum ErrorContent {
    /**
     * The three location errors share the pin icon and the choose-another-city button, and none of
     * them allows retry.
     */
    IntercityErrorContent(DrawableResources.ic_pin_error, StringResources.ride_preview_intercity_error_title, StringResources.ride_preview_choose_another_city, false, "NO_ROUTE_AVAILABLE_BETWEEN_CITIES"),
    SoonToBeAvailable(DrawableResources.ic_pin_error, StringResources.ride_preview_soon_available_error_title, StringResources.ride_preview_choose_another_city, false, "AVAILABLE_SOON_IN_ORIGIN_OR_DESTINATION"),
    NotAvailable(DrawableResources.ic_pin_error, StringResources.ride_preview_not_available_error_title, StringResources.ride_preview_choose_another_city, false, "NOT_VALID_ORIGIN_OR_DESTINATION"),
    /**
     * This is the only constant with retry enabled and the only one with a null server code, so
     * callers of getServerErrorCode must handle null.
     */
    GeneralErrorContent(DrawableResources.ic_alert_default, StringResources.ride_preview_failed_title, StringResources.retry, true, null);
    
    private final int buttonResource;

    private final boolean canRetry;

    private final int iconResource;

    private final String serverErrorCode;

    private final int titleResource;

    /**
     * Arguments run icon, title, button, retry flag, then server code; the constant lists above
     * follow this order.
     */
    private ErrorContent(int iconResource, int titleResource, int buttonResource, boolean canRetry, String serverErrorCode) {
        this.iconResource = iconResource;
        this.titleResource = titleResource;
        this.buttonResource = buttonResource;
        this.canRetry = canRetry;
        this.serverErrorCode = serverErrorCode;
    }

    public final int getButtonResource() {
        return this.buttonResource;
    }

    public final boolean getCanRetry() {
        return this.canRetry;
    }

    public final int getIconResource() {
        return this.iconResource;
    }

    public final String getServerErrorCode() {
        return this.serverErrorCode;
    }

    public final int getTitleResource() {
        return this.titleResource;
    }
}
