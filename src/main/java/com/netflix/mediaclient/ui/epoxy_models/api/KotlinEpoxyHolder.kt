package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** An Epoxy holder whose views are found in its item view, on first use. */
abstract class KotlinEpoxyHolder : EpoxyHolder() {
    lateinit var itemView: View

    override fun bindView(itemView: View) {
        this.itemView = itemView
    }
}

/** The view [id] of the holder's item view, kept once found when [cache] is set; a missing view is an error. */
fun <V : View> KotlinEpoxyHolder.bindRequiredView(id: Int, cache: Boolean) = object : ReadOnlyProperty<KotlinEpoxyHolder, V> {
    private var view: V? = null

    override fun getValue(thisRef: KotlinEpoxyHolder, property: KProperty<*>): V =
        view ?: (thisRef.itemView.findViewById<V>(id) ?: throw IllegalStateException("View ID $id for '${property.name}' not found."))
            .also { if (cache) view = it }
}
