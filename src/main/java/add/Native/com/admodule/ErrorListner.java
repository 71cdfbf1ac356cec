/*
 * Exactly one of these two methods is called per request.
 */
package add.Native.com.admodule;

/**
 * The answer to an {@link AddShow#handleCall} request, given on the main thread.
 */
public interface ErrorListner {
    void onLoaded(String body);

    void onFailed(String message);
}
