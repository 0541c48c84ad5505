/*
 * Renders a view type's value and optional params as the JSON argument handed to the page's
 * openView-style calls.
 */
package app.social.webbridge

import json.JsonObjectBuilder

data class ViewRequest(val view: ViewType, val params: JsonObjectBuilder?) {
    override fun toString(): String {
        val json = JsonObjectBuilder()
        json.put(view.value, "view")
        json.put(params, "params")
        return json.toString()
    }
}
