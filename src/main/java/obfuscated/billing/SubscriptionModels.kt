package obfuscated.billing

import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiModel

// The subscription screen's model classes under the names their callers use.

typealias ProductUiState = kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiState

typealias SubscriptionUiState = kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiState

typealias SubscriptionPlan = ProductUiModel

typealias ProductItem = ProductUiModel

/** The state PurchaseMappingCoroutine builds: the mapped rows, loaded. */
fun PlanListState(list: List<ProductUiModel>): ProductUiState = kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiState(productUiModels = list, isLoading = false)
