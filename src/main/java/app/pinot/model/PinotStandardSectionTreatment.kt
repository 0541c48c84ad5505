/*
 * Fragment data holding a single non-null id string.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

data class PinotStandardSectionTreatment(
  val id: String,
) : Fragment.Data
