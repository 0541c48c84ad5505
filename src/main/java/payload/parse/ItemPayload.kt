/*
 * Serializable holder of a name, label, detail and list of catalog items, with equality, hashing
 * and a string form built from all four fields.
 */
package payload.parse

import kotlinx.serialization.Serializable

@Serializable
class ItemPayload(
    val name: String,
    val label: String,
    val detail: String,
    val entries: List<CatalogItem>
) {
    /**
     * Folds name, label, detail and entries in that order with multiplier 31. For example, if
     * every field hashed to 1, the result is ((1*31+1)*31+1)*31+1 = 30784.
     */
    override fun hashCode(): Int = entries.hashCode() + (detail.hashCode() + (label.hashCode() + name.hashCode() * 31) * 31) * 31

    override fun toString(): String {
        val builder = StringBuilder(o_2.vuM(""))
        builder.append(name).append(o_2.vuM("")).append(label).append(o_2.vuM("")).append(detail)
            .append(o_2.vuM(""))
        builder.append(entries).append(')')
        return builder.toString()
    }

    /**
     * Compares the same four fields that hashCode uses, so equal payloads hash alike. Any other
     * type, or any differing field, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        when (other) {
            is ItemPayload -> {
                if (name != other.name) {
                    return false
                }
                if (label != other.label) {
                    return false
                }
                if (detail != other.detail) {
                    return false
                }
                if (entries != other.entries) {
                    return false
                }
                return true
            }
            else -> return false
        }
    }
}
