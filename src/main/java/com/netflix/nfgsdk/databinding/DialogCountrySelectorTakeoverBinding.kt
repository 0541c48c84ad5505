package com.netflix.nfgsdk.databinding

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

/** The views of layout dialog_country_selector_takeover. */
class DialogCountrySelectorTakeoverBinding(val root: ConstraintLayout, val recyclerView: RecyclerView, val toolbar: Toolbar)
