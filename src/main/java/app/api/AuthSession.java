package app.api;

public final class AuthSession {

    // Also serves as the lock guarding the one-time session-expiry notification.
    public static final AuthSession INSTANCE = new AuthSession();
    /**
     * Volatile so a read outside the lock sees the latest value; set only inside the lock on
     * INSTANCE, so at most one expiry notice is sent until it is cleared.
     */
    public static volatile boolean loggedOutNotified = false;

    /**
     * May be null; the interceptor then marks the session as notified without telling anyone.
     */
    public static d5.l_2 sessionListener = null;

}
