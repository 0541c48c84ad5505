package app.graphql.queries

/**
 * The product an achievement belongs to: a progression or an achievement category.
 */
class ProductHolder(
  private val productRef: AchievementProduct,
) {
  fun productRef(): AchievementProduct = productRef

  override fun equals(other: Any?): Boolean = other is ProductHolder && other.productRef == productRef

  override fun hashCode(): Int = productRef.hashCode()

  override fun toString(): String = "ProductHolder(" + "productRef=" + productRef + ")"
}
