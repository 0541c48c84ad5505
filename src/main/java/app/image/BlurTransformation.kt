/*
 * Builds a Glide transformation that returns a half-size, white-tinted, blurred copy of a bitmap.
 * transform takes a pooled ARGB_8888 bitmap at half the source size, and drawBlurOverlay draws the
 * source into it and tints it. blurBitmap then blurs that bitmap in place with a RenderScript
 * intrinsic. On API 31 and above transform, drawBlurOverlay and blurBitmap each throw before
 * drawing.
 */
package app.image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RSRuntimeException
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.security.MessageDigest

class BlurTransformation(context: Activity) : BitmapTransformation() {
    private val context: Context = context

    /**
     * Locks on this instance, so concurrent calls on one transformation draw one at a time.
     */
    @Synchronized
    fun drawBlurOverlay(
        context: Context, mBitmap: Bitmap?, bitmap: Bitmap, overlay: Int,
    ): Bitmap {
        if (Build.VERSION.SDK_INT >= 31) {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        }
        // A null source returns the target untouched, with no tint or blur.
        if (mBitmap == null) return bitmap
        val canvas = Canvas(bitmap)
        // The canvas scale is set here separately from SCALE_FACTOR, so change both together: a
        // 400x300 source drawn at 0.5 fills the 200x150 target.
        canvas.scale(0.5F, 0.5F)
        val paint = Paint().also { it.flags = Paint.FILTER_BITMAP_FLAG }
        canvas.drawBitmap(mBitmap, 0F, 0F, paint)
        canvas.drawColor(overlay)
        // If RenderScript throws RSRuntimeException, the tinted but unblurred bitmap is returned
        // below.
        try {
            return blurBitmap(context, bitmap)
        } catch (e: RSRuntimeException) {
            e.printStackTrace()
        }
        return bitmap
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        if (Build.VERSION.SDK_INT >= 31) {
            throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
        }
        // Sizes are truncated by toInt: a 401-pixel width gives 200.
        val out = pool.get((toTransform.width * SCALE_FACTOR).toInt(), (toTransform.height * SCALE_FACTOR).toInt(), Bitmap.Config.ARGB_8888)
        // The overlay is white at alpha 90 of 255, about 35% opacity.
        val resource = BitmapResource.obtain(drawBlurOverlay(context, toTransform, out, Color.argb(90, 255, 255, 255)), pool)
        return resource?.get()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key is a constant, so the radius, scale and overlay don't affect it.
        messageDigest.update("blur transformation".toByteArray(Charsets.UTF_8))
    }

    companion object {
        /**
         * ScriptIntrinsicBlur accepts radii above 0 up to 25.
         */
        private const val BLUR_RADIUS = 20F
        private const val SCALE_FACTOR = 0.5F
        private fun blurBitmap(context: Context?, bitmap: Bitmap): Bitmap {
            if (Build.VERSION.SDK_INT >= 31) {
                throw UnsupportedOperationException("BlurTransformation not supported on Android 12 or higher")
            }
            var rs: RenderScript? = null
            var input: Allocation? = null
            var output: Allocation? = null
            var blur: ScriptIntrinsicBlur? = null
            try {
                rs = RenderScript.create(context)
                rs.messageHandler = RenderScript.RSMessageHandler()
                input = Allocation.createFromBitmap(
                    rs, bitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT
                )
                output = Allocation.createTyped(rs, input.type)
                blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                blur.setInput(input)
                blur.setRadius(BLUR_RADIUS)
                blur.forEach(output)
                // Copies the result back over the input bitmap, which is then returned.
                output.copyTo(bitmap)
            } finally {
                rs?.destroy()
                input?.destroy()
                output?.destroy()
                blur?.destroy()
            }
            return bitmap
        }
    }
}
