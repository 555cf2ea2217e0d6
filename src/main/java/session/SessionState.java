package session;

/** The panel's reply to the device report; current is null until the panel accepts this device. */
public class SessionState {
    public static SessionState current;
}
