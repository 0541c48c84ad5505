/*
 * Describes a requested artwork size as six optional values; equality compares every field, and
 * hashing folds them in declaration order so equal instances hash alike.
 */
package app.schema

import com.apollographql.apollo3.api.Optional

public class ArtworkDimensionInput(
    public val width: Optional<Int?>,
    public val height: Optional<Int?>,
    public val matchStrategy: Optional<Object?>,
    public val widthVariance: Optional<Int?>,
    public val heightVariance: Optional<Int?>,
    public val scaleStrategy: Optional<Object?>,
) {
    /**
     * Folds field hashes left to right with multiplier 31: for hashes 1, 2, 3, 4, 5 and 6 the
     * steps give 1, 33, 1026, 31810, 986115 and 30569571, while larger values wrap silently on Int
     * overflow.
     */
    override fun hashCode(): Int = run {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        result = 31 * result + matchStrategy.hashCode()
        result = 31 * result + widthVariance.hashCode()
        result = 31 * result + heightVariance.hashCode()
        result = 31 * result + scaleStrategy.hashCode()
        return result
    }

    override fun toString(): String = "ArtworkDimension(" +
            "width=$width, " +
            "height=$height, " +
            "matchStrategy=$matchStrategy, " +
            "widthVariance=$widthVariance, " +
            "heightVariance=$heightVariance, " +
            "scaleStrategy=$scaleStrategy)"

    /**
     * Returns false at the first differing field, so the order of checks affects only speed, not
     * the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ArtworkDimensionInput) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (matchStrategy != other.matchStrategy) return false
        if (widthVariance != other.widthVariance) return false
        if (heightVariance != other.heightVariance) return false
        if (scaleStrategy != other.scaleStrategy) return false
        return true
    }
}
