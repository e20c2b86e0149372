/*
 * Turns a list result into a kh_2 built from the query and sizing settings captured at
 * construction, for use as a ResultMapper step; a null or empty list yields null.
 */
package app.ads;

import java.util.List;

public final class AdRequestMapper implements ResultMapper {
    public final String query;
    public final Integer minWidth;
    public final Integer maxWidth;
    public final int maxCount;
    public final int baseSize;
    public final int sizeDelta;
    public final int pageIndex;
    public final boolean useCache;

    public AdRequestMapper(
            com.google.android.gms.internal.ads.l_2 request,
            String query,
            Integer minWidth,
            Integer maxWidth,
            int maxCount,
            int baseSize,
            int sizeDelta,
            int pageIndex,
            boolean useCache) {
        this.query = query;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.maxCount = maxCount;
        this.baseSize = baseSize;
        this.sizeDelta = sizeDelta;
        this.pageIndex = pageIndex;
        this.useCache = useCache;
    }

    @Override
    public final Object apply(Object data) {
        // Any input that is not a List throws ClassCastException here.
        List headers = (List) data;

        if (headers == null || headers.isEmpty()) {
            return null;
        }

        // A maxCount of zero or less is passed on as null, so 0 or -5 become null while 3 stays 3.
        int max = maxCount;
        Integer maxCount = (max > 0) ? max : null;

        // The size passed is baseSize plus sizeDelta, so 300 and 20 give 320; the int sum wraps on
        // overflow.
        return new com.google.android.gms.internal.ads.kh_2(
                query,
                headers,
                minWidth,
                maxWidth,
                maxCount,
                baseSize + sizeDelta,
                pageIndex,
                useCache);
    }
}
