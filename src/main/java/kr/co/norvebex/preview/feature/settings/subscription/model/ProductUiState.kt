package kr.co.norvebex.preview.feature.settings.subscription.model

/**
 * The subscription screen's state: the product rows, whether the products are still loading, and
 * whether a purchase has just completed (kept as [isSubscribed], read as [isPurchaseCompleted]).
 */
data class ProductUiState(
    val productUiModels: List<ProductUiModel> = emptyList(),
    @get:JvmName("getIsSubscribed") val isSubscribed: Boolean = false,
    val isLoading: Boolean = true
) {
    val isProductsAndPurchasesLoading: Boolean get() = isLoading

    val products: List<ProductUiModel> get() = productUiModels

    val isPurchaseCompleted: Boolean get() = isSubscribed

    /** Whether the user has an active subscription (the rows are then not for sale). */
    fun isSubscribed(): Boolean = productUiModels.any { !it.enabled }

    companion object {
        /** Before the products are queried: loading, no rows. */
        @JvmField val EMPTY = ProductUiState()
    }
}
