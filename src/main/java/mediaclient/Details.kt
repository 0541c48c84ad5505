package mediaclient

/** The game-limit part of an access check's answer: which limit the account reached, and a message. */
class Details(val errorCode: String?, val message: String?)
