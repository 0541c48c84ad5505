package com.netflix.mediaclient.util

import android.app.Dialog

object DialogHelper {
    /** Shows [dialog] unless the activity that owns it is finishing. */
    @JvmStatic
    fun show(dialog: Dialog) {
        if (dialog.ownerActivity?.isFinishing != true) dialog.show()
    }
}
