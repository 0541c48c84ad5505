package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.netflix.nfgsdk.R

/** The views of layout recaptcha_disclaimer, inflated into their parent. */
class RecaptchaDisclaimerBinding(val root: ViewGroup, val learnMoreButton: TextView, val disclaimerText: TextView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): RecaptchaDisclaimerBinding {
            inflater.inflate(R.layout.recaptcha_disclaimer, parent)
            return RecaptchaDisclaimerBinding(parent, parent.findViewById(R.id.learnMoreButton)!!, parent.findViewById(R.id.disclaimerText)!!)
        }
    }
}
