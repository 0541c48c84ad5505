package mediaclient

/** [StatusRecord]'s shared part, made once when the class loads. */
class Defaults(@Suppress("UNUSED_PARAMETER") marker: Any?)
