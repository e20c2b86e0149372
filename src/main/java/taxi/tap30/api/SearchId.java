/*
 * Wraps a non-null String id as a value type. The static *_impl helpers hold the equality, hashing
 * and text logic on the raw String, and the instance methods delegate to them. The constructor is
 * private, so box_impl is the only way to get an instance. Both unbox_impl and getId return the
 * same field.
 */
package taxi.tap30.api;

import kotlin.jvm.internal.Intrinsics;

public final class SearchId {
    private final String id;

    private SearchId(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }

    // Helpers that work on the unboxed id value
    public static String constructor_impl(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return id;
    }

    public static boolean equals_impl(String id, Object other) {
        // A plain String with the same text is not equal here: other must itself be a SearchId
        // whose unboxed id matches.
        if (!(other instanceof SearchId) || !Intrinsics.areEqual(id, ((SearchId) other).unbox_impl())) {
            return false;
        }
        return true;
    }

    public static final boolean equals_impl0(String first, String second) {
        // Compares two raw ids directly, so no SearchId has to be created; two nulls count as
        // equal.
        return Intrinsics.areEqual(first, second);
    }

    public static int hashCode_impl(String id) {
        // Returns 0 for a null id, even though the constructor and box_impl reject null.
        if (id != null) {
            return id.hashCode();
        }
        return 0;
    }

    public static String toString_impl(String id) {
        // For example, id "abc" gives "SearchId(id=abc)".
        return "SearchId(id=" + id + ")";
    }

    public static final SearchId box_impl(String v) {
        Intrinsics.checkNotNullParameter(v, "v");
        return new SearchId(v);
    }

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
