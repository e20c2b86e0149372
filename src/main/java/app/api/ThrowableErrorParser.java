/*
 * Narrower ErrorParser type that redeclares parse with the same signature.
 */
package app.api;

public interface ThrowableErrorParser extends ErrorParser {
    @Override
    String parse(Throwable th);
}
