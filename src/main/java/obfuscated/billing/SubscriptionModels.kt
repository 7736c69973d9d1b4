package obfuscated.billing

import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiModel
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiState

/** The state PurchaseMappingCoroutine builds: the mapped rows, loaded. */
fun PlanListState(list: List<ProductUiModel>): ProductUiState = ProductUiState(productUiModels = list, isLoading = false)
