package obfuscated.billing;

/** The app's constants. */
public final class AppConstants {
    /** The version of the settings screen's notice ("NotiYn"). */
    public static final int NOTI_VERSION_CODE = 1;

    private AppConstants() {
    }
}
