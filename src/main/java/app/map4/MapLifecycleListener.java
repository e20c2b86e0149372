package app.map4;

import app.map3.AbstractMapController;
import com.zalrerex.cartographer.CameraPosition;
import com.zalrerex.cartographer.Mode;

/**
 * A map presenter's view of the map's life: told when the map is initialized and ready, and of
 * camera moves while it listens.
 */
public interface MapLifecycleListener {
    boolean isListeningMapEvents();

    String name();

    void onCameraIdle(Mode reason);

    void onCameraMove(CameraPosition cameraPosition, Mode reason);

    void onCameraMoveStarted(Mode reason);

    void onMapInitialized(AbstractMapController map);

    void onMapReady(AbstractMapController map);
}
