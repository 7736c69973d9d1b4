package obfuscated.billing

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

// Yields the view itself, then, for a ViewGroup, every view its tree iterator reaches.
suspend fun SequenceScope<View>.yieldViewChildren(view: View) {
    // Pre-order: the view is yielded before any of its children.
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
