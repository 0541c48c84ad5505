package app.social

/** The social repository's name of the social agent. */
typealias SocialUiAgent = SocialUiAgentImpl
