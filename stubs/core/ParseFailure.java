/* kotlin.Result.Failure (internal to Kotlin): the holder of an exception that a runCatching caught. */
package core;

public final class ParseFailure {
    public final Throwable exception;

    public ParseFailure(Throwable exception) {
        this.exception = exception;
    }
}
