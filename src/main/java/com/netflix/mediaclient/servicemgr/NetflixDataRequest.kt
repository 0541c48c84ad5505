package com.netflix.mediaclient.servicemgr

/** A request the SDK's client agent sends: over MSL or plain HTTPS. */
interface NetflixDataRequest
