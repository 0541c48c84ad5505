package app.encode

/** The type of [MessageEncoder.dummy], which nothing sets or reads. */
class JsonObjectHolder
