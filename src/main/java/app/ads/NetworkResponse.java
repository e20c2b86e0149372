/*
 * Holds an HTTP response's status, body, not-modified flag and headers, kept both as a
 * name-to-value map and as a list. The constructor taking both forms stores them as given; the
 * others derive the missing form from the one supplied. networkTimeMs is accepted but never
 * stored.
 */
package app.ads;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class NetworkResponse {
    public final byte[] data;
    public final Map<String, String> headers;
    public final boolean notModified;
    public final int statusCode;
    public final List<HttpHeader> allHeaders;

    /**
     * The map is stored as given; the list is built from its entries in the map's iteration order.
     */
    @Deprecated
    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers,
                           boolean notModified, long networkTimeMs) {
        this(statusCode, data, headers, toHeaderList(headers), notModified, networkTimeMs);
    }

    /**
     * When header names repeat, the list keeps every entry but the map keeps only the last value.
     */
    public NetworkResponse(int statusCode, byte[] data,
                           boolean notModified, long networkTimeMs, List<HttpHeader> allHeaders) {
        this(statusCode, data, toHeaderMap(allHeaders), allHeaders, notModified, networkTimeMs);
    }

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers,
                           List<HttpHeader> allHeaders, boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        if (allHeaders == null) {
            this.allHeaders = null;
        } else {
            // The read-only wrapper still reflects later changes the caller makes to the list it
            // passed in.
            this.allHeaders = Collections.unmodifiableList(allHeaders);
        }
        this.notModified = notModified;
    }

    @Deprecated
    public NetworkResponse(byte[] data, Map<String, String> headers) {
        // Uses status 200, not-modified false and network time 0.
        this(HttpURLConnection.HTTP_OK, data, headers, false, 0);
    }

    private static List<HttpHeader> toHeaderList(Map<String, String> headerMap) {
        if (headerMap == null) {
            return null;
        } else if (headerMap.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<HttpHeader> headerList = new ArrayList<>(headerMap.size());
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                headerList.add(new HttpHeader(entry.getKey(), entry.getValue()));
            }
            return headerList;
        }
    }

    private static Map<String, String> toHeaderMap(List<HttpHeader> headerList) {
        if (headerList == null) {
            return null;
        } else if (headerList.isEmpty()) {
            return Collections.emptyMap();
        } else {
            // Example: "Content-Type: a" followed by "content-type: b" gives a single map entry,
            // and get("CONTENT-TYPE") returns "b".
            Map<String, String> headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (HttpHeader header : headerList) {
                headerMap.put(header.getName(), header.getValue());
            }
            return headerMap;
        }
    }
}
