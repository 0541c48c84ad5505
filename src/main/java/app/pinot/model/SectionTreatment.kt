/*
 * Holds a __typename plus three optional treatment variants (standard, multi-headline and
 * billboard), with value equality across all four fields and a hand-written hash.
 */
package app.pinot.model

public class SectionTreatment(
  public val __typename: String,
  public val pinotStandardSectionTreatment: PinotStandardSectionTreatment?,
  public val pinotMultiHeadlineSectionTreatment: SectionHeader?,
  public val pinotBillboardSectionTreatment: BillboardSectionTreatment?,
) {
  /**
   * Hashes the standard and billboard variants through their id only and the multi-headline
   * variant through its own hashCode, using 0 for any null. With all three null, three rounds of
   * 31 * h + 0 give 29791 * __typename.hashCode(), wrapping on Int overflow.
   */
  public override fun hashCode(): Int {
    var pinotResult = __typename.hashCode()
    pinotResult = 31 * pinotResult + (pinotStandardSectionTreatment?.id?.hashCode() ?: 0)
    pinotResult = 31 * pinotResult + (pinotMultiHeadlineSectionTreatment?.hashCode() ?: 0)
    pinotResult = 31 * pinotResult + (pinotBillboardSectionTreatment?.id?.hashCode() ?: 0)
    return pinotResult
  }

  /**
   * Compares __typename, then each variant with ==, so two nulls match and a null never matches a
   * present variant.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SectionTreatment) return false
    if (__typename != other.__typename) return false
    if (pinotStandardSectionTreatment != other.pinotStandardSectionTreatment) return false
    if (pinotMultiHeadlineSectionTreatment != other.pinotMultiHeadlineSectionTreatment) return false
    if (pinotBillboardSectionTreatment != other.pinotBillboardSectionTreatment) return false
    return true
  }

  public override fun toString(): String = "SectionTreatment(__typename=$__typename, " +
      "pinotStandardSectionTreatment=$pinotStandardSectionTreatment, " +
      "pinotMultiHeadlineSectionTreatment=$pinotMultiHeadlineSectionTreatment, " +
      "pinotBillboardSectionTreatment=$pinotBillboardSectionTreatment)"
}
