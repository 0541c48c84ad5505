// Stand-in for the client-logging (CL) mobile game events: each keeps the fields it is made with.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.Event

class AchievementDelayedDelivery(vararg fields: Any?) : Event(*fields)

class AchievementError(vararg fields: Any?) : Event(*fields)

class AchievementEventEnd(vararg fields: Any?) : Event(*fields)

class GamerProfileIdAccess(vararg fields: Any?) : Event(*fields)

class LegacyNetflixAccessTokenGet(vararg fields: Any?) : Event(*fields)

class LegacyNetflixAccessTokenGetEnd(vararg fields: Any?) : Event(*fields)

class SignInSucceeded(vararg fields: Any?) : Event(*fields)

class SignedInFailedWithErrors(vararg fields: Any?) : Event(*fields)

class SummarizeAchievementsCache(vararg fields: Any?) : Event(*fields)
