package obfuscated.billing

import android.app.Activity
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import java.io.IOException
import kotlin.math.pow
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiState

/**
 * 구글 Play 인앱 결제 연동을 위한 뷰모델
 *
 * 결제 서비스 연결, 구독 상태 조회, 상품 정보 조회 및 결제 확인을 담당하며,
 * 상품 상태 StateFlow 및 UI 이벤트 메시지 SharedFlow를 제공.
 */
class BillingManager(application: Application) :
    BaseViewModel(), PurchaseEventListener, BillingClientCallbacks {

    /**
     * ProductUiModel 상태 변화로 업데이트
     */
    private val _productState = MutableStateFlow(ProductUiState.EMPTY)
    val productState = _productState.asStateFlow()

    /**
     * UI 이벤트 메시지 스트림
     */
    private val _eventChannel = MutableSharedFlow<String>()
    val eventFlow = _eventChannel.asSharedFlow()

    /**
     * BillingClient 생성 후 결제 서비스 연결 시작
     */
    private val billingClient: BillingClientWrapper =
        BillingClientWrapper(ClientOptions(20), application, this)

    init {
        billingClient.startConnection(this)
    }

    /** productState under SubscriptionStateObserver's name. */
    val productStateHolder get() = productState

    /** The product state that PurchaseMappingCoroutine sets. */
    internal val planState get() = _productState

    /** The events flow that PlayServiceErrorReporter and PurchaseUpdate report to. */
    internal val eventChannel get() = _eventChannel

    /** Starts Play's purchase flow; its outcome arrives in onPurchasesUpdated. */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult =
        billingClient.launchBillingFlow(activity, params)

    suspend fun refreshProductUiModels(connector: BillingManager) = connector.refreshProductUiModels()

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (BillingResponses.isOk(billingResult.responseCode)) {
            viewModelScope.launch(
                context = Dispatchers.IO,
                start = CoroutineStart.DEFAULT,
                block = mapping(this)
            )
        } else {
            viewModelScope.launch(
                context = Dispatchers.Main,
                start = CoroutineStart.DEFAULT,
                block = retry(this)
            )
        }
    }

    override fun onBillingServiceDisconnected() {
    }

    /**
     * 결제 업데이트 결과 처리
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        viewModelScope.launch(
            context = Dispatchers.Main,
            start = CoroutineStart.DEFAULT,
            block = PurchaseUpdate(
                billingResult = billingResult,
                purchases = purchases,
                bm = this)
        )
    }

    /**
     * 뷰모델 종료시 구글 인앱결제 서비스 연결을 끊는다.
     *
     */
    override fun onCleared() {
        if (billingClient.isReady()) {
            billingClient.endConnection()
        }
    }

    /**
     * 구글 결제 서버에 결제 확인(Acknowledge)요청
     * 재시도 가능한 오류는 500ms * 2^n 딜레이 후 다시 요청
     * @param purchaseToken 결제 토큰
     * @return 결제 확인 여부 (확인성공: true, 확인실패:false)
     */
    suspend fun acknowledgePurchase(purchaseToken: String?): Boolean {
        require(purchaseToken != null) { "Purchase token must be set" }
        val params = PurchaseParams(2).apply { value = purchaseToken }

        var retryCount = 1
        val maxTries = 3

        var billingResult: BillingResult

        do {
            billingResult = billingClient.acknowledge(params)
            val responseCode = billingResult.responseCode

            when {
                BillingResponses.isOk(responseCode) -> {
                    Logger.info(
                        msg = "Acknowledge success - ${"()"}",
                        caller = this@BillingManager
                    )
                    return true
                }

                // 이미 보유한 상품
                responseCode == 7 -> {
                    Logger.info(
                        msg = "Product ${"()"} is already owned.",
                        caller = this@BillingManager
                    )
                    return true
                }

                // 재시도 대상 오류
                responseCode in listOf(6, -1) -> {
                    val mil = 500 * 2.0.pow(retryCount.toDouble()).toLong()
                    delay(mil)
                    if (retryCount < maxTries - 1) {
                        Logger.debug(
                            msg = "Retrying($retryCount) to acknowledge for ${"()"} - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}",
                            caller = this@BillingManager
                        )
                    }
                }

                // 재시도하지 않는 오류
                responseCode in listOf(2, 3, 5) || responseCode in listOf(4, -2, 8, 1) -> {
                    Logger.warn(
                        msg = "Failed to acknowledge for ${"()"} - code: ${billingResult.responseCode}, message: ${billingResult.debugMessage}",
                        caller = this@BillingManager
                    )
                    return false
                }
            }

            retryCount++
        } while (retryCount < maxTries)

        // 결제확인 실패
        return false
    }

    /**
     * 구글결제 서비스를 통해서 현재 기기의 활성 상태의 정기결제 구독상품 정보를 조회 처리한다.
     * 조회 성공 시 구독 여부를 저장하고, 실패 시 에러 메시지를 전달한다.
     *
     * @return 결제 영수증 List<Purchase>(or null)
     */
    suspend fun queryActiveSubscriptions(): MutableList<Purchase>? {
        val params = PurchasesQueryParams(PurchaseParams(3).apply { value = "subs" })
        //데이터 존재 유무와 관계없이 처리 정상인 경우만 true
        val (billingResult, purchases) = billingClient.queryPurchases(params)
        Logger.log(
            msg = "billingResult=$billingResult, purchases=$purchases",
            caller = this@BillingManager
        )
        // 조회 결과의 구독 여부 저장
        if (BillingResponses.isOk(billingResult.responseCode)) {
            val isSubscribed = PurchaseStates.isSubscribed(purchases)
            PreferenceStore.prefs().edit().apply {
                putBoolean("Subscribed", isSubscribed)
            }.apply()
            return purchases
            //영수증 조회 에러인 경우 : 저장하지 않은 채 리턴
        } else {
            _eventChannel.emit("구매 정보를 불러오는데 실패했습니다.")
            return null
        }
    }

    /**
     * 구글결제 서버를 통해서 등록된 구독상품 정보를 조회 처리한다.
     * 구독상품 정보는 [BillingResult] 결과를 통해 리턴된다.
     *
     * @return 구독상품 [ProductDetails] 리스트 데이터 or (null)
     */
    @Throws(IOException::class)
    suspend fun queryProductDetails(): MutableList<ProductDetails>? {

        val inAppProducts = (PreferenceStore.prefs()
            .getString("InAppProductIds", "") as java.lang.String).split(",")
        val products = inAppProducts.map { productId ->
            ProductQueryItem(ProductQueryItemBuilder().apply {
                this.productId = productId
                productType = "subs"
            })
        }

        val paramsBuilder = ProductDetailsParamsBuilder(18, false)
        require(products.isNotEmpty()) { "Product list cannot be empty." }
        val distinctProductsType =
            products
                .filterNot { "play_pass_subs" == it.productType }
                .mapTo(HashSet(), ProductQueryItem::productType)
        require(distinctProductsType.size <= 1) { "All products should be of the same product type." }
        paramsBuilder.productList = ImmutableLists.copyOf(products)
        val params = ProductDetailsParams(paramsBuilder)

        val (billingResult, productDetailsList) = billingClient.queryProductDetails(params)
        Logger.log(
            msg = "billingResult=$billingResult, productDetailsList=$productDetailsList",
            caller = this@BillingManager
        )

        if (BillingResponses.isOk(billingResult.responseCode) && !productDetailsList.isNullOrEmpty()) {
            return productDetailsList
        } else {
            _eventChannel.emit("상품 정보를 불러오는데 실패했습니다.")
            return null
        }
    }

    /**
     * 상품정보(데이터) 구독여부(활성화상태)를 적용한 ProductUiState 생성 및 업데이트 한다.
     *
     */
    suspend fun refreshProductUiModels() {
        val updateProductDetails = _productState.value.productUiModels
        val currentPurchases = _productState.value.productUiModels.mapNotNull { it.purchase }

        val purchases = queryActiveSubscriptions() ?: return

        val newList = updateProductDetails.map { productUiModel ->
            val purchase = purchases.firstOrNull { it.products.first() == productUiModel.id }
            productUiModel.copy(
                isSubscribed = !PurchaseStates.isSubscribed(purchases),
                isPurchased = PurchaseStates.isAcknowledged(purchase),
                purchase = purchase
            )
        }

        val isSubscribed =
            !PurchaseStates.isSubscribed(currentPurchases) && PurchaseStates.isSubscribed(purchases)

        //구독 활성화 상태의 영수증 승인 처리
        purchases.forEach { purchase ->
            if (PurchaseStates.isAcknowledged(purchase)) {
                val purchaseToken = purchase.purchaseToken
                acknowledgePurchase(purchaseToken)
            }
        }

        _productState.value = _productState.value.copy(
            isSubscribed = isSubscribed,
            isLoading = false,
            productUiModels = newList
        )
    }

}
