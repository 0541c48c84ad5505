/*
 * Stand-in for the maker's image loader's composable: loads [url] through Glide off the main thread and draws it,
 * or [errorContent] while it loads and when it can't be had.
 */
package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Composable
fun NetflixImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    errorContent: @Composable () -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current.applicationContext
    val bitmap by produceState<Bitmap?>(null, url) {
        // loaded on its own IO coroutine and handed back on the main thread, so that no composition work resumes off it
        launch(Dispatchers.IO) {
            val loaded = url?.let { runCatching { Glide.with(context).asBitmap().load(it).submit().get() }.getOrNull() }
            withContext(Dispatchers.Main) { value = loaded }
        }
    }
    val image = bitmap
    if (image != null) Image(image.asImageBitmap(), contentDescription, modifier, contentScale = contentScale)
    else Box(modifier) { errorContent() }
}
