/*
 * Triggers one product UI model refresh on the BillingManager it holds.
 */
package obfuscated.billing

class ConnectionRetryJob(private val connector: BillingManager) {
    suspend fun run() {
        connector.refreshProductUiModels(connector)
    }
}
