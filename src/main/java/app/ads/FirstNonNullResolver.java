/*
 * Returns left unless it is null, otherwise right, which may itself be null.
 */
package app.ads;

public final class FirstNonNullResolver extends StringResolver {
    @Override
    public final String resolve(String left, String right) {
        return left != null ? left : right;
    }
}
