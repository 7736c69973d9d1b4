package obfuscated.billing

import android.annotation.SuppressLint
import kr.co.norvebex.preview.feature.settings.subscription.model.ProductUiModel

/** The subscription product list's diff: a product id is the same row; its prices and purchase are its content. */
object SubscriptionItems {
    @JvmField
    val itemCallback: DiffCallback = object : DiffCallback() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as ProductUiModel).id == (newItem as ProductUiModel).id

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }
}
