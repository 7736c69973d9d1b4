package obfuscated.billing;

/**
 * Static helpers of the notification-type screen, the type by number (NotificationType's ordinal
 * plus one) and string concatenation.
 */
public final class NotificationTypes {
    private NotificationTypes() {
    }

    /** The type stored as [key], by number; 1 (ONLY_KAKAO_TALK) for an unknown key. */
    public static int fromKey(String key) {
        for (NotificationType type : NotificationType.values()) {
            if (type.name().equals(key)) {
                return type.ordinal() + 1;
            }
        }
        return 1;
    }

    /** The radio position of a type number: 0, 1 or 2. */
    public static int toIndex(int type) {
        return type - 1;
    }

    public static NotificationType of(int type) {
        return NotificationType.values()[type - 1];
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
