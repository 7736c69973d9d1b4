package obfuscated.billing

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu

// appcompat's PopupMenu, as its parts (the main screen builds its settings popup from them).

/** PopupMenu: [anchor], [menu], [popup] and the item listener; [show] opens it. */
class SettingsPopupMenu {
    @JvmField var anchor: View? = null
    @JvmField var menu: MenuBuilder? = null
    @JvmField var popup: PopupAnchorHelper? = null
    @JvmField var itemClickListener: PopupMenu.OnMenuItemClickListener? = null

    fun show() {
        popup?.show()
    }
}

/** MenuBuilder; [callback] is its menu callback. */
class PopupMenuModel(context: Context) : MenuBuilder(context) {
    var callback: MenuBuilder.Callback? = null
        @JvmName("putCallback") set(value) {
            field = value
            setCallback(value)
        }
}

/** MenuPopupHelper (arguments in the main screen's order); [dismissListener] is its dismiss listener. */
class PopupAnchorHelper(styleAttr: Int, styleRes: Int, context: Context, anchor: View, menu: MenuBuilder, overflowOnly: Boolean) :
    MenuPopupHelper(context, menu, anchor, overflowOnly, styleAttr, styleRes) {
    var dismissListener: PopupWindow.OnDismissListener? = null
        @JvmName("putDismissListener") set(value) {
            field = value
            setOnDismissListener(value)
        }
}

/** PopupMenu's dismiss listener by kind (1: the settings popup); nothing listens for the dismiss. */
class PopupDismissHandler(private val popupMenu: SettingsPopupMenu, private val kind: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
