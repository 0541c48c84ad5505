package com.netflix.mediaclient.util

/** The device's connectivity as the platform's network check reads it. */
object ConnectivityState
