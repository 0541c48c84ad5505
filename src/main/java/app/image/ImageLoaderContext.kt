package app.image

import android.app.Activity

/** The screen whose lifetime the image loads follow. */
class ImageLoaderContext(val activity: Activity)
