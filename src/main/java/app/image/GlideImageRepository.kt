package app.image

import android.graphics.Bitmap
import android.os.Build

import androidx.compose.ui.graphics.ImageBitmap

import com.bumptech.glide.Glide
import com.netflix.imageloader.ImageRepository

import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

// The listeners resume the continuation with the image or the load's failure; an exception thrown while starting a
// request resumes it too.
class GlideImageRepository (private val imageContext: ImageLoaderContext) : ImageRepository {
    /**
     * Suspends until BlurredBitmapListener resumes cont.
     */
    override suspend fun loadBlurredBitmap(url: String) = suspendCoroutine<Bitmap> { cont ->
        runCatching {
            // On API 31 and above this throws before any request starts.
            if (Build.VERSION.SDK_INT >= 31) {
                throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
            }
            Glide .with(imageContext.activity) .asBitmap() .load(url) .transform(BlurTransformation(imageContext.activity)) .listener(BlurredBitmapListener(cont)) .submit()
        }.onFailure { cont.resumeWithException(it) }
    }
    /**
     * Suspends until BitmapListener resumes cont; no transformation is applied.
     */
    override suspend fun loadBitmap(url: String) = suspendCoroutine<Bitmap> { cont ->
        runCatching {
            Glide.with(imageContext.activity).asBitmap().load(url).listener(BitmapListener(cont)).submit()
        }.onFailure { cont.resumeWithException(it) }
    }
    override suspend fun loadImageBitmap(url: String) = suspendCoroutine<ImageBitmap> { cont ->
        runCatching {
            Glide.with(imageContext.activity).asBitmap().load(url).listener(ImageBitmapListener(cont)).submit()
        }.onFailure { cont.resumeWithException(it) }
    }
}
