package app.capture

/** The kind of performance data a capture collects. */
enum class CaptureType { PERFORMANCE }
