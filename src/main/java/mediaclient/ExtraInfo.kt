package mediaclient

/** The error part of an access check's answer: a status code's name and a message. */
class ExtraInfo(val code: String?, val message: String?)
