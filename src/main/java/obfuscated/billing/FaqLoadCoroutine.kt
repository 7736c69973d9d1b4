package obfuscated.billing

import android.annotation.SuppressLint
import android.util.Log
import android.widget.Toast
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.norvebex.preview.feature.faq.FaqActivity

/**
 * Loads the FAQ from the app's server (GET api/faq) and lists it on the FAQ screen (MultiTypeAdapter
 * list 2); a failed load leaves the list empty and says so.
 */
class FaqLoadCoroutine(private val activity: FaqActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val faqs = try {
            ServiceHub.retrofit.create(PushApi::class.java).getFaqList(ServiceHub.baseParams()).execute().body()
        } catch (e: Exception) {
            Log.w("FaqLoadCoroutine", "FAQ not loaded", e)
            null
        }
        withContext(Dispatchers.Main) {
            val adapter = MultiTypeAdapter(FaqItems, 2)
            (activity.binding as ActivityFaqBindingBase).recyclerView.adapter = adapter
            adapter.submitList(faqs.orEmpty())
            if (faqs == null) {
                Toast.makeText(activity, "자주 묻는 질문을 불러오지 못했습니다.", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

/** The FAQ list's diff: a question is the same row; its answer is its content. */
object FaqItems : DiffCallback() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any) = (oldItem as Faq).question == (newItem as Faq).question

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
}
