/*
 * Registers three handlers on a JsBridge and, if the parent q2_2 is still reachable, a fourth
 * through the parent's zza method; each handler gets this controller and the bridge. Static
 * accessors expose the weak parent reference and the last message.
 */
package app.ads;

import com.google.android.gms.internal.ads.q2_2;

import java.lang.ref.WeakReference;

public final class OverlayController {
    /**
     * Held weakly so the controller does not keep the parent alive; get() returns null once it is
     * collected.
     */
    public final WeakReference<q2_2> sdkRef;
    public String lastMessage;

    public OverlayController(q2_2 parent) {
        sdkRef = new WeakReference<>(parent);
    }

    /**
     * Returns the stored message so a caller can assign and use it in one expression.
     */
    public static String setLastMessage(OverlayController controller, String message) {
        controller.lastMessage = message;
        return message;
    }

    public static WeakReference getSdkRef(OverlayController controller) {
        return controller.sdkRef;
    }

    public static String getLastMessage(OverlayController controller) {
        return controller.lastMessage;
    }

    public final void registerHandlers(JsBridge bridge) {
        bridge.registerHandler("/loadHtml", new LoadHtmlHandler(this, bridge));
        bridge.registerHandler("/showOverlay", new ShowOverlayHandler(this, bridge));
        bridge.registerHandler("/hideOverlay", new HideOverlayHandler(this, bridge));

        // If the parent is already collected, only the /sendMessageToSdk handler is skipped; the
        // other three stay registered.
        q2_2 parent = sdkRef.get();
        if (parent != null) {
            parent.zza("/sendMessageToSdk", new SdkMessageHandler(this, bridge));
        }
    }
}
