/*
 * Declares reading, setting, parsing from a URI, and marking as handled a deep link definition.
 */
package deeplink;

import android.net.Uri;

import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition;

public interface DeepLinkManager {
    DeepLinkDefinition currentDeepLink();

    DeepLinkDefinition parseDeepLink(final Uri uri);

    void setDeepLink(final DeepLinkDefinition deepLinkDefinition);

    DeepLinkDefinition setDeepLinkByUri(final Uri uri);

    void deepLinkHandled(final DeepLinkDefinition deepLinkDefinition);
}
