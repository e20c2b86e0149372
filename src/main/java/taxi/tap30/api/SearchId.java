package taxi.tap30.api;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a non-null search id string; equality, hash and text all come from the static helpers so
 * boxed and unboxed forms agree.
 */
public final class SearchId {
    private final String id;

    private SearchId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    // Helpers that work on the unboxed id value
    public static String constructor_impl(String p) {
        Intrinsics.checkNotNullParameter(p, "id");
        return p;
    }

    public static boolean equals_impl(String p, Object obj) {
        // Two ids are equal only when the other object is also a SearchId holding an equal string;
        // a bare String with the same text is not equal.
        if (!(obj instanceof SearchId) || !Intrinsics.areEqual(p, ((SearchId) obj).unbox_impl())) {
            return false;
        }
        return true;
    }

    public static final boolean equals_impl0(String p1, String p2) {
        return Intrinsics.areEqual(p1, p2);
    }

    public static int hashCode_impl(String str) {
        // A null id hashes to 0, matching the null handling of areEqual in equal checks.
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public static String toString_impl(String p) {
        return "SearchId(id=" + p + ")";
    }

    public static final SearchId box_impl(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new SearchId(v);
    }

    /**
     * Returns the same string as getId.
     */
    public final String unbox_impl() {
        return this.id;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object obj) {
        return equals_impl(this.id, obj);
    }

    @Override
    public int hashCode() {
        return hashCode_impl(this.id);
    }

    @Override
    public String toString() {
        return toString_impl(this.id);
    }
}
