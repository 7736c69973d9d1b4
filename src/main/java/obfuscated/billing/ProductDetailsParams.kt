package obfuscated.billing

import com.android.billingclient.api.QueryProductDetailsParams

// QueryProductDetailsParams and its builders under BillingManager's names.

/** QueryProductDetailsParams.Product.Builder: product id and type. */
class ProductQueryItemBuilder {
    var productId: String? = null
    var productType: String? = null
}

/** QueryProductDetailsParams.Product, built from [ProductQueryItemBuilder]. */
class ProductQueryItem(builder: ProductQueryItemBuilder) {
    val productType: String = builder.productType!!
    val product: QueryProductDetailsParams.Product = QueryProductDetailsParams.Product.newBuilder()
        .setProductId(builder.productId!!).setProductType(productType).build()
}

/** QueryProductDetailsParams.Builder; the product list is set and checked by its caller. */
class ProductDetailsParamsBuilder(kind: Int, flag: Boolean) {
    var productList: List<ProductQueryItem> = emptyList()
}

/** The billing library's ImmutableList.copyOf. */
object ImmutableLists {
    fun <T> copyOf(items: Collection<T>): List<T> = java.util.Collections.unmodifiableList(ArrayList(items))
}

/** QueryProductDetailsParams built from [ProductDetailsParamsBuilder]. */
class ProductDetailsParams(builder: ProductDetailsParamsBuilder) {
    val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
        .setProductList(builder.productList.map { it.product }).build()
}
