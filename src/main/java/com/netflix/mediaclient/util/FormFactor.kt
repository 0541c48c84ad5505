package com.netflix.mediaclient.util

/** The kind of device the game runs on, which sizes the artwork that is asked for. */
enum class FormFactor { PHONE, TABLET }
