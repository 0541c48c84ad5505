/*
 * Profile tile view that inflates its layout binding once in init, attaches the binding's root as
 * its only child, and exposes the avatar, name, handle, handle icon and PIN lock views for callers
 * to fill in.
 */
package com.netflix.mediaclient.ui.profiles_gate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView

import databinding.ProfileViewBinding

class ProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned once from the binding during init, so these point at views inside this tile.
     */
    var avatar: NetflixImageView
    var profileName: NetflixTextView
    var profileHandle: NetflixTextView
    var profileHandleContainer: LinearLayout
    var profileHandleIcon: NetflixImageView
    var pinLock: NetflixImageView

    init {
        // Inflated without a parent, so the root's own XML layout attributes are not applied;
        // addView below attaches the root inside this FrameLayout, and without that call nothing
        // would display.
        val binding = ProfileViewBinding.inflate(LayoutInflater.from(context))
        this.avatar = binding.avatar
        this.profileName = binding.profileName
        this.profileHandle = binding.profileHandle
        this.profileHandleContainer = binding.profileHandleContainer
        this.profileHandleIcon = binding.profileHandleIcon
        this.pinLock = binding.pinLock
        this.addView(binding.root)
    }

    // Announced by accessibility services as a button
    override fun getAccessibilityClassName(): CharSequence {
        return Button::class.java.name
    }
}
