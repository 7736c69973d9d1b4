package obfuscated.billing

import android.view.ViewGroup
import androidx.databinding.DataBinderMapperImpl

/** DataBindingUtil's mapper and its binding of views already added, under the names MainActivity uses. */
object BindingUtils {
    @JvmField
    val mapper = DataBinderMapperImpl()

    @JvmStatic
    fun bindToAddedViews(parent: ViewGroup, startChildren: Int, layoutId: Int): ActivityMainBinding =
        DataBindingUtil.bindToAddedViews(parent, startChildren, layoutId)
}
