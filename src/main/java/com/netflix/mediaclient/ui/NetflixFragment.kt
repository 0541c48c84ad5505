package com.netflix.mediaclient.ui

import androidx.fragment.app.Fragment

/** Base of the SDK's fragments. */
open class NetflixFragment : Fragment()
