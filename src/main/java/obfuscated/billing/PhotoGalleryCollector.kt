/*
 * Collects the gallery view model's state flow into a ViewStateHandler. PhotoGalleryCollector
 * wraps that collection as a suspend block that takes a scope.
 */
package obfuscated.billing

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kr.co.norvebex.preview.feature.photogallery.ui.PhotoGalleryActivity
import obfuscated.app.shared.core.PhotoListViewModel

/**
 * viewModel.value must be a PhotoListViewModel, or the cast throws ClassCastException.
 */
internal suspend fun PhotoGalleryActivity.collectPhotos() {
    (viewModel.value as PhotoListViewModel).galleryState.flow.collect(ViewStateHandler(this, 2))
}

/** The gallery's state collection as a coroutine block (AppStatus.collectWithLifecycle). */
class PhotoGalleryCollector(private val activity: PhotoGalleryActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.collectPhotos()
}
