package services

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent

/** The platform's start-up result and the agent that caused a failure, if any. */
class PlatformState(val status: Status, val cause: Agent?)
