/* When the main screen last had an accepted answer for a code (lastFetchTime) and last checked the account (lastSyncTime). */
package net.obtefen.tv.extra;

public final class FetchState {
    public static volatile long lastFetchTime;
    public static volatile long lastSyncTime;

    private FetchState() {
    }
}
