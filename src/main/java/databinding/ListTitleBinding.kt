package databinding

import com.netflix.mediaclient.ui.widget.NetflixTextView

/** A list's title. */
class ListTitleBinding(val root: NetflixTextView, val title: NetflixTextView)
