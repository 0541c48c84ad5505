// Stand-in for the client-logging (CL) model: events and values hold the fields they are made with.
package com.netflix.cl.model

import org.json.JSONObject

/** A logged event or value; [fields] are its constructor arguments in order. */
open class Event(vararg val fields: Any?) {
    override fun toString() = javaClass.simpleName + fields.contentDeepToString()
}

class ErrorDetails(
    val name: String?,
    val code: String?,
    val fatal: Boolean?,
    val stackTrace: String?,
    val messages: Array<String>?,
) : Event(name, code, fatal, stackTrace, messages)

interface TrackingInfo {
    fun toJSONObject(): JSONObject
}

class SummaryStatistics(vararg fields: Any?) : Event(*fields)

class NetworkCallEvent(vararg fields: Any?) : Event(*fields)

class CommandValue(vararg fields: Any?) : Event(*fields)

enum class AppView {
    nmLanding, login, privacyPolicy, help, communityGuideline, netflixGameMenu, createPublicHandle, editPublicHandle,
}

enum class NetflixTraceStatus { success, partialFail, fail }

enum class NetflixTraceEventTypeDataAccess { graphql }

enum class NetlixAppState { foreground, background }
