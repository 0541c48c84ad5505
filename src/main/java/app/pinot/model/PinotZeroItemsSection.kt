/*
 * Fragment data that carries only a required id string.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

data class PinotZeroItemsSection(
    val id: String
) : Fragment.Data
