// Stand-in for the maker's image-loader library: the image repository that the SDK's loaders implement.
package com.netflix.imageloader

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap

/** Loads an image by its URL, suspending until it is there. */
interface ImageRepository {
    suspend fun loadBlurredBitmap(url: String): Bitmap

    suspend fun loadBitmap(url: String): Bitmap

    suspend fun loadImageBitmap(url: String): ImageBitmap
}
