package payload.parse

/** One entry of an [ItemPayload]. */
class CatalogItem
