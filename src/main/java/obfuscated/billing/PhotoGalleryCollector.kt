package obfuscated.billing

import kr.co.norvebex.preview.feature.photogallery.ui.PhotoGalleryActivity

/**
 * Suspends for as long as the gallery state flow keeps emitting, or until the coroutine is
 * cancelled.
 */
internal suspend fun PhotoGalleryActivity.collectPhotos() {
    viewModel.value.galleryState.flow.collect(FlowCollectorImpl(this, 2))
}
