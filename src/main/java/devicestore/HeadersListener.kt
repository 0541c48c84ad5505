package devicestore

/** Told the headers of each answer that the SDK's servers give, by name. */
interface HeadersListener {
    fun onHeadersChanged(headers: Map<String, List<String>?>?)
}
