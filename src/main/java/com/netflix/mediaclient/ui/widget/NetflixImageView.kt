package com.netflix.mediaclient.ui.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.image.GlideImageRepository
import app.image.ImageLoaderContext
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The SDK's image view: shows an image from its URL, loaded through Glide, with a placeholder until then. */
class NetflixImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var loading: Job? = null

    /** Shows [placeholder], then the image at [url], or [error] when there is none or it does not load. */
    fun showImage(url: String?, placeholder: Drawable?, error: Drawable?, listener: RenderCompletionListener?) {
        loading?.cancel()
        setImageDrawable(placeholder)
        val activity = activity()
        if (url == null || activity !is LifecycleOwner) {
            setImageDrawable(error)
            return
        }
        loading = activity.lifecycleScope.launch {
            try {
                setImageBitmap(GlideImageRepository(ImageLoaderContext(activity)).loadBitmap(url))
                listener?.onRenderCompleted(RenderCompletionReason.Success)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                setImageDrawable(error)
            }
        }
    }

    /** Stops the load of a view that leaves the screen. */
    fun onViewRecycled() {
        loading?.cancel()
        loading = null
        setImageDrawable(null)
    }

    private fun activity(): Activity? {
        var current: Context? = context
        while (current is ContextWrapper && current !is Activity) current = current.baseContext
        return current as? Activity
    }
}
