// Stand-in for the Matomo Android SDK's Tracker (org.matomo.sdk, not served by the registry):
// keeps the tracked hits in memory instead of sending them to a Matomo server.
package org.matomo.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Tracker {
    private final Matomo matomo;
    private final String apiUrl;
    private final int siteId;
    private final List<String> hits = new ArrayList<>();
    private String userId;

    Tracker(Matomo matomo, String apiUrl, int siteId) {
        this.matomo = matomo;
        this.apiUrl = apiUrl;
        this.siteId = siteId;
    }

    public Matomo getMatomo() {
        return matomo;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public int getSiteId() {
        return siteId;
    }

    public Tracker setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    /** Records one hit, e.g. "event:Passenger/app_open" or "screen:/home". */
    public synchronized void track(String hit) {
        hits.add(hit);
    }

    public synchronized List<String> getHits() {
        return Collections.unmodifiableList(new ArrayList<>(hits));
    }
}
