package app.image

import android.graphics.Color
import android.os.Looper
import androidx.activity.ComponentActivity
import gamesbackend.GamesBackend
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Card images through Glide from the backend's artwork; a failed load resumes its caller with the failure. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlideImageRepositoryTest {
    private val backend = GamesBackend.startWith(File("stubs/gamesbackend/seed.json"))
    private val images = GlideImageRepository(ImageLoaderContext(Robolectric.buildActivity(ComponentActivity::class.java).setup().get()))

    @After
    fun stop() = backend.stop()

    private fun <T> load(block: suspend () -> T): Result<T> {
        val job = GlobalScope.async(Dispatchers.IO) { runCatching { block() } }
        val end = System.currentTimeMillis() + 20_000
        while (!job.isCompleted && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertTrue("the caller was never resumed", job.isCompleted)
        return job.getCompleted()
    }

    @Test
    fun artworkLoadsAndFailuresReachTheCaller() {
        val bitmap = load { images.loadBitmap(backend.url + "/art/unlocked.png") }.getOrThrow()
        assertEquals(32, bitmap.width)
        assertEquals(Color.rgb(0xE8, 0xB0, 0x2A), bitmap.getPixel(5, 5))
        assertEquals(32, load { images.loadImageBitmap(backend.url + "/art/locked.png") }.getOrThrow().width)

        assertTrue(load { images.loadBitmap(backend.url + "/art/missing.png") }.isFailure)
        // blurring needs RenderScript, which this SDK level no longer has
        assertTrue(load { images.loadBlurredBitmap(backend.url + "/art/locked.png") }.exceptionOrNull() is UnsupportedOperationException)
    }
}
