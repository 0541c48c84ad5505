package store

import android.content.Context
import com.netflix.mediaclient.util.PreferenceStore

/** The NGP stores' content by store name; here kept in the app's preferences. */
class BaseStoreImpl(private val context: Context) {
    fun read(storeName: String): String? = PreferenceStore.getString(context, storeName, null)
}
