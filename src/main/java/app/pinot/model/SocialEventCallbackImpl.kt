package app.pinot.model

data class SocialEventCallbackImpl(
  val friendship: StatusResult,
)
