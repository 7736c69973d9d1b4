package obfuscated.billing

/**
 * How the status bar shows a KakaoTalk message (NotificationTypeSettingsActivity stores it under
 * "NotificationType"): KakaoTalk's notification only; KakaoTalk's and the app's; or the app's only
 * (KakaoTalk's is taken down).
 */
enum class NotificationType {
    ONLY_KAKAO_TALK,
    BOTH_KAKAO_TALK_AND_SUM_TALK,
    ONLY_SUM_TALK;

    /** Whether the app posts its own notification of the message. */
    val postsOwnNotification: Boolean get() = this != ONLY_KAKAO_TALK

    /** Whether KakaoTalk's notification is taken down. */
    val cancelsKakaoTalkNotification: Boolean get() = this == ONLY_SUM_TALK

    companion object {
        const val KEY = "NotificationType"

        /** The stored type; ONLY_KAKAO_TALK when none (or an unknown one) is stored. */
        @JvmStatic
        fun stored(): NotificationType =
            entries.firstOrNull { it.name == PreferenceStore.prefs().getString(KEY, null) } ?: ONLY_KAKAO_TALK
    }
}
