package app.pinot.model

import app.schema.Orientation

data class GradientBanner(
  val orientation: Orientation,
  val showGradient: Boolean,
)
