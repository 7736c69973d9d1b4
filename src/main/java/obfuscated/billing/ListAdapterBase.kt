package obfuscated.billing

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** DiffUtil.ItemCallback of the shared adapters (their rows are of several types). */
typealias DiffCallback = DiffUtil.ItemCallback<Any>

/**
 * androidx ListAdapter under the name the app's adapters extend. [differ] is the
 * adapter's list differ: `differ.submitList(list, commitCallback)` is `submitList(list, commitCallback)`.
 */
abstract class ListAdapterBase<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<in T>) :
    ListAdapter<T, VH>(@Suppress("UNCHECKED_CAST") (diffCallback as DiffUtil.ItemCallback<T>)) {
    @JvmField
    val differ = Differ(this)

    class Differ<T>(private val adapter: ListAdapter<T, *>) {
        fun submitList(list: List<*>?, commitCallback: Runnable?) {
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(list as List<T>?, commitCallback)
        }
    }
}

/** submitList of a list whose element type the caller does not know (a Java raw List). */
@Suppress("UNCHECKED_CAST")
fun ListAdapterBase<*, *>.submitList(list: List<*>?) = (this as ListAdapter<Any?, *>).submitList(list as List<Any?>?)
