/*
 * Input holding one optional untyped capability value per button kind; each Optional tells an
 * omitted field apart from one explicitly set to null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public data class PinotCapabilitiesByButtonInput(
  public val pinotPlayback: Optional<Any?>,
  public val pinotAddToList: Optional<Any?>,
  public val pinotTextWithChevron: Optional<Any?>,
  public val pinotPrePostPlayCountdown: Optional<Any?>,
  public val pinotPrePostPlayCountdownWithProgressBar: Optional<Any?>,
  public val pinotPrePostPlayDefault: Optional<Any?>,
  public val pinotHawkins: Optional<Any?>,
)
