package com.netflix.mediaclient.ui.profiles_gate

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.identity.IdentityActivity
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment
import com.netflix.nfgsdk.R

/**
 * The profile gate: the account's profiles by name (with handle and lock), one picked. A locked profile asks for its
 * PIN first; once a profile plays, the gate answers its opener with RESULT_OK. Sign out signs the account out and ends the gate.
 */
class ProfilesGateFragment : Fragment() {
    private lateinit var viewModel: ProfilesGateViewModel
    private lateinit var profilesList: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.profiles_gate_fragment, container, false)
        profilesList = ViewCompat.requireViewById(view, R.id.profiles_gate_list)
        viewModel = ViewModelProvider(requireActivity(), ViewModelFactory).get(ProfilesGateViewModel::class.java)
        ViewCompat.requireViewById<View>(view, R.id.profiles_gate_sign_out).setOnClickListener { viewModel.logout() }
        viewModel.profiles.observe(viewLifecycleOwner) { showProfiles(it) }
        viewModel.navigateTo.observe(viewLifecycleOwner) { onNavigate(it) }
        viewModel.fetchProfilesList()
        return view
    }

    private fun showProfiles(profiles: List<UserProfile>) {
        profilesList.removeAllViews()
        profiles.forEach { profile ->
            val view = ProfileView(requireContext())
            view.profileName.text = profile.profileName
            view.profileHandle.text = profile.fullHandle
            view.profileHandleContainer.visibility = if (profile.fullHandle != null) View.VISIBLE else View.GONE
            view.pinLock.visibility = if (profile.isProfilePinLocked) View.VISIBLE else View.GONE
            view.setOnClickListener { viewModel.selectProfile(profile) }
            profilesList.addView(view)
        }
    }

    private fun onNavigate(event: ProfilesGateViewModel.Event) {
        when (event) {
            is ProfilesGateViewModel.Event.ShowPinDialog ->
                ProfilePinDialogFragment.newInstance(event.profile.profileGuid).show(childFragmentManager, ProfilePinDialogFragment.TAG)
            ProfilesGateViewModel.Event.ShowLoading -> profilesList.visibility = View.INVISIBLE
            is ProfilesGateViewModel.Event.ShowError -> {
                profilesList.visibility = View.VISIBLE
                (activity as? SdkBaseActivity)?.handleErrors(event.status)
            }
            ProfilesGateViewModel.Event.Close -> onProfileSwitched(false)
            ProfilesGateViewModel.Event.NavigateToHandleFlow -> onProfileSwitched(true)
        }
    }

    /** A profile plays now: the gate ends with RESULT_OK, after opening the handle screen for a profile without one. */
    fun onProfileSwitched(handleMissing: Boolean) {
        val activity = activity ?: return
        if (handleMissing) {
            IdentityActivity.startIdentityCreationActivity(activity, true, AppView.nmLanding, NetflixActivitySessionKeyGenerator.generate(dRZ("")))
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    private object ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ProfilesGateViewModel(ProfilesGateRepositoryImpl()) as T
    }

    companion object {
        /** The decoder of the profile gate's hidden strings. */
        @JvmStatic
        fun dRZ(s: String): String = s
    }
}
