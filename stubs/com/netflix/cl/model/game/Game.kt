// Stand-in for the client-logging (CL) game model: the values that game events carry.
package com.netflix.cl.model.game

import com.netflix.cl.model.Event

enum class ErrorType { achievementsApi, appStore, config, drm, identity, internalServer, network, profile }

enum class AchievementActionType { achievementUnlock, listAchievements }

enum class StatsService { fetchAggregatedStat, submitStat, submitStatNow }

enum class FriendshipStatus { notConnected, inviteSent, inviteReceived, connected, blocked }

enum class PresenceStatus { online, notAvailable }

class AchievementDbRecord(vararg fields: Any?) : Event(*fields)

class AchievementMetadata(vararg fields: Any?) : Event(*fields)

class SocialDbRecord(vararg fields: Any?) : Event(*fields)

class StatItem(vararg fields: Any?) : Event(*fields)
