package app.capture

/** Receives what a capture collected each time it is flushed. */
fun interface CaptureListener {
    fun onCaptured(type: CaptureType, data: Map<String, Any>)
}
