/*
 * Sends one fixed error message to the billing manager's event channel.
 */
package obfuscated.billing

class PlayServiceErrorReporter(
    private val services: BillingManager
) {

    suspend fun report() {
        val eventChannel = services.eventChannel
        eventChannel.reportError("구글 플레이 서비스 연결에 실패했습니다.")
    }
}
