/*
 * Holds a single action id; equality and hash depend on the id alone, and toString labels the
 * value OnPinotResumeGameAction.
 */
package app.pinot.model

class ResumeGameAction(val id: String) {
  override fun toString(): String {
    return "OnPinotResumeGameAction(id=$id)"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResumeGameAction) return false

    if (id != other.id) return false

    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }
}
