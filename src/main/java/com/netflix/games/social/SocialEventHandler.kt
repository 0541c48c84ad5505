package com.netflix.games.social

/** A game's handler of social events, registered through the social agent. */
interface SocialEventHandler
