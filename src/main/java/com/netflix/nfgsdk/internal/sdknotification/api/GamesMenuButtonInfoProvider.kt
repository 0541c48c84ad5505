package com.netflix.nfgsdk.internal.sdknotification.api

/** What the in-game notifications know of the games menu button that the game shows. */
interface GamesMenuButtonInfoProvider
