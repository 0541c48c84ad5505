/*
 * Holds a section edge's id, paging cursor and optional node reference.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

data class PinotSectionEdge(
  val id: String,
  val cursor: String,
  val node: ElementRef?
) : Fragment.Data
