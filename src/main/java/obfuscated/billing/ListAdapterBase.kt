package obfuscated.billing

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** DiffUtil.ItemCallback of the shared adapters (their rows are of several types). */
typealias DiffCallback = DiffUtil.ItemCallback<Any>

/** RecyclerView.ViewHolder under the name the shared adapters use. */
abstract class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView)

/**
 * androidx ListAdapter under the name the app's adapters extend. [differ] (also [mDiffer]) is the
 * adapter's list differ: `differ.submit(list, commitCallback)` is `submitList(list, commitCallback)`.
 */
abstract class ListAdapterBase<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<in T>) :
    ListAdapter<T, VH>(@Suppress("UNCHECKED_CAST") (diffCallback as DiffUtil.ItemCallback<T>)) {
    @JvmField
    val differ = Differ(this)

    @JvmField
    val mDiffer = differ

    class Differ<T>(private val adapter: ListAdapter<T, *>) {
        fun submit(list: List<*>?, commitCallback: Runnable?) {
            @Suppress("UNCHECKED_CAST")
            adapter.submitList(list as List<T>?, commitCallback)
        }

        fun submitList(list: List<*>?, commitCallback: Runnable?) = submit(list, commitCallback)
    }
}

/** submitList of a list whose element type the caller does not know (a Java raw List). */
@Suppress("UNCHECKED_CAST")
fun ListAdapterBase<*, *>.submitList(list: List<*>?) = (this as ListAdapter<Any?, *>).submitList(list as List<Any?>?)
