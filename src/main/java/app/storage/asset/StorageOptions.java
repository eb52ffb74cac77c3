/*
 * Immutable storage settings: a version plus cache and log flags.
 */
package app.storage.asset;

public final class StorageOptions {
    public final int version;
    public final boolean cacheEnabled;
    public final boolean logEnabled;

    public StorageOptions(int version, int kind, boolean cacheEnabled, boolean logEnabled) {
        // Example: kind 1 with cacheEnabled true and logEnabled false yields cache off and log on;
        // any other kind keeps the arguments as given.
        if (kind != 1) {
            this.version = version;
            this.cacheEnabled = cacheEnabled;
            this.logEnabled = logEnabled;
        } else {
            // kind 1 passes the two flags in swapped order
            this.version = version;
            this.cacheEnabled = logEnabled;
            this.logEnabled = cacheEnabled;
        }
    }
}
