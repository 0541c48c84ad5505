package app.image

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Resumes [cont] with the loaded bitmap, as [convert] gives it, or with the load's failure. */
abstract class ResumingListener<T>(private val cont: Continuation<T>, private val convert: (Bitmap) -> T) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        cont.resumeWithException(e ?: GlideException("Image not loaded: $model"))
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        cont.resume(convert(resource))
        return false
    }
}

class BitmapListener(cont: Continuation<Bitmap>) : ResumingListener<Bitmap>(cont, { it })

class BlurredBitmapListener(cont: Continuation<Bitmap>) : ResumingListener<Bitmap>(cont, { it })

class ImageBitmapListener(cont: Continuation<ImageBitmap>) : ResumingListener<ImageBitmap>(cont, { it.asImageBitmap() })
