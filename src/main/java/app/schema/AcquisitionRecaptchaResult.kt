/*
 * Optional token, error and millisecond duration, each omittable or explicitly null.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public data class AcquisitionRecaptchaResult(
    val token: Optional<String?>,
    val error: Optional<String?>,
    val durationMs: Optional<Int?>,
)
