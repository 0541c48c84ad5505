/*
 * Immutable fragment data holding one id; equality and hash code depend only on that id, and
 * toString prints it with a fixed label.
 */
package app.pinot.model

import com.apollographql.apollo3.api.Fragment

class BillboardSectionTreatment(
  val id: String
) : Fragment.Data {
  override fun toString(): String = "PinotBillboardSectionTreatment(id=$id)"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BillboardSectionTreatment) return false
    if(id != other.id) return false
    return true
  }

  override fun hashCode(): Int = id.hashCode()


}
