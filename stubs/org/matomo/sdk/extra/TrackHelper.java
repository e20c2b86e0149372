// Stand-in for the Matomo Android SDK's TrackHelper (org.matomo.sdk.extra, not served by the
// registry): builds a download, event or screen hit and records it on the given tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

public class TrackHelper {

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public Hit download() {
        return new Hit("download");
    }

    public Hit event(String category, String action) {
        return new Hit("event:" + category + "/" + action);
    }

    public Hit screen(String path) {
        return new Hit("screen:" + path);
    }

    public static class Hit {
        private final String hit;

        Hit(String hit) {
            this.hit = hit;
        }

        public void with(Tracker tracker) {
            tracker.track(hit);
        }
    }
}
