package data.adapters

/** Reads an enum's raw value. */
typealias RawValueReader = EnumReader
