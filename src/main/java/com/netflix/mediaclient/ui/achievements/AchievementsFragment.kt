/*
 * Shows the player's achievements: a count header, a list of all achievements, horizontal lists of
 * unlocked and locked achievements, an offline notice and a loading spinner. onCreateView binds
 * the inflated layout, gets an AchievementsViewModel scoped to the activity, and registers
 * observers on its LiveData. Each observer passes a new AchievementsState to the matching
 * AchievementsEpoxyController through setData, then adjusts the visibility of the list and its
 * title. The companion's helpers take the fragment explicitly and write to its binding. Most views
 * in the binding are nullable, so each setup step runs only for views the layout contains, and
 * viewModel must be assigned before any observer is registered.
 */
package com.netflix.mediaclient.ui.achievements

import android.icu.text.MessageFormat
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.epoxy.EpoxyRecyclerView
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.ui.NetflixFragment
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.R
import logging.LogTag
import achievements3.AchievementsRepoProvider
import databinding.AchievementsBinding
import databinding.ListTitleBinding

/**
 * Only the achievement count, back button and root are required in the layout; every list, title
 * and the offline group are optional.
 */
class AchievementsFragment : NetflixFragment() {
    companion object : LogTag(AchievementsEpoxyController.vLq("")) {
        const val TAG: String = ""
        /**
         * Bundle key used by both newInstance and readRecentIds; the companion's init assigns it
         * before either can run.
         */
        private lateinit var recentIdsKey: String
        init {
            initStrings()
        }
        private fun initStrings() {
            recentIdsKey = AchievementsEpoxyController.vLq("")
        }

        /**
         * A null list is still stored under the key, so readRecentIds returns null and recentIds
         * stays null.
         */
        fun newInstance(recentAchievementIds: ArrayList<String>? = null): AchievementsFragment {
            val fragment = AchievementsFragment()
            val args = Bundle()
            args.putStringArrayList(recentIdsKey, recentAchievementIds)
            fragment.arguments = args
            return fragment
        }

        private fun Bundle.readRecentIds(): ArrayList<String>? =
            getStringArrayList(recentIdsKey)

        /**
         * Hidden when totalCount is zero or less. Otherwise both text and contentDescription use
         * the same named-argument map. For example, 3 of 10 unlocked puts 3 and 10 under the two
         * names the format patterns use.
         */
        private fun updateAchievementCount(fragment: AchievementsFragment, achievementCount: AchievementCount) {
            val countView = fragment.binding.achievementCount
            if (achievementCount.totalCount > 0) {
                countView.setVisibility(View.VISIBLE)
                val values = mapOf(
                    AchievementsEpoxyController.vLq("") to achievementCount.unlockedCount,
                    AchievementsEpoxyController.vLq("") to achievementCount.totalCount,
                )
                countView.text = MessageFormat.format(
                    fragment.getString(R.string.achievement_count_unlock_over_total),
                    values,
                )
                countView.contentDescription = MessageFormat.format(
                    fragment.getString(R.string.achievement_count_unlock_over_total_a11y),
                    values,
                )
            } else {
                countView.setVisibility(View.GONE)
            }
        }

        /**
         * Extension on the fragment so it can read the lazy offlineOpacity. An empty achievement
         * list hides both the list and its title. The title is dimmed while offline, but the
         * list's own alpha is left to handleEvent.
         */
        private fun AchievementsFragment.applyVisibility(
            state: AchievementsState,
            list: RecyclerView?,
            title: View?,
        ) {
            list?.visibility = if (state.achievements.isEmpty()) View.GONE else View.VISIBLE
            title?.apply {
                this.visibility = if (state.achievements.isEmpty()) View.GONE else View.VISIBLE
                alpha = if (state.offline) offlineOpacity else 1.0f
            }
        }

        /**
         * Horizontal unlocked row; its title is the unlocked list title, if the layout has one.
         */
        private fun bindUnlockedAchievements(
            controller: AchievementsEpoxyController,
            fragment: AchievementsFragment,
            view: EpoxyRecyclerView,
            state: AchievementsState,
        ) {
            controller.setData(state)
            fragment.applyVisibility(state, view, fragment.binding.listTitleUnlocked?.title)
        }

        /**
         * Same as the unlocked binder, except it pairs the list with the locked list title.
         */
        private fun bindLockedAchievements(
            controller: AchievementsEpoxyController,
            fragment: AchievementsFragment,
            view: EpoxyRecyclerView,
            state: AchievementsState,
        ) {
            controller.setData(state)
            fragment.applyVisibility(state, view, fragment.binding.listTitleLocked?.title)
        }

        /**
         * The all-achievements list uses the whole sublist titles container as its title, so that
         * header also hides when the list is empty.
         */
        private fun bindAllAchievements(
            controller: AchievementsEpoxyController,
            fragment: AchievementsFragment,
            view: EpoxyRecyclerView,
            state: AchievementsState,
        ) {
            controller.setData(state)
            fragment.applyVisibility(state, view, fragment.binding.sublistTitlesContainer)
        }

        /**
         * The offline notice is visible only while state.offline is true.
         */
        private fun updateOfflineGroup(group: LinearLayout, state: AchievementsState) {
            group.setVisibility(if (state.offline) View.VISIBLE else View.GONE)
        }

        /**
         * Loading dims every list and the titles container to 0.4 alpha, disables them and shows
         * the spinner. Loaded reverses this. Loaded sets sublistTitlesContainer to alpha 1.0, and
         * applyVisibility also sets that alpha from the offline flag, so whichever runs last
         * decides its opacity. Other events do nothing.
         */
        private fun handleEvent(fragment: AchievementsFragment, event: AchievementsViewModel.Event) {
            when (event) {
                AchievementsViewModel.Event.Loading -> {
                    fragment.binding.apply {
                        allAchievementsRecyclerView?.alpha = 0.4f
                        allAchievementsRecyclerView?.isEnabled = false
                        unlockedAchievementsRecyclerView?.alpha = 0.4f
                        unlockedAchievementsRecyclerView?.isEnabled = false
                        lockedAchievementsRecyclerView?.alpha = 0.4f
                        lockedAchievementsRecyclerView?.isEnabled = false
                        sublistTitlesContainer?.alpha = 0.4f
                        sublistTitlesContainer?.isEnabled = false
                    }
                    fragment.loadingView?.visibility = View.VISIBLE
                }
                AchievementsViewModel.Event.Loaded -> {
                    fragment.binding.apply {
                        allAchievementsRecyclerView?.alpha = 1.0f
                        allAchievementsRecyclerView?.isEnabled = true
                        unlockedAchievementsRecyclerView?.alpha = 1.0f
                        unlockedAchievementsRecyclerView?.isEnabled = true
                        lockedAchievementsRecyclerView?.alpha = 1.0f
                        lockedAchievementsRecyclerView?.isEnabled = true
                        sublistTitlesContainer?.alpha = 1.0f
                        sublistTitlesContainer?.isEnabled = true
                    }
                    fragment.loadingView?.visibility = View.GONE
                }
                else -> Unit
            }
        }

        /**
         * Hands the click to the activity's back dispatcher, so any registered back callbacks run
         * before the default back action.
         */
        private fun onBackClicked(fragment: AchievementsFragment, view: View) {
            fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Fetched when the fragment is constructed and passed only to the view model factory.
     */
    private val repository = AchievementsRepoProvider.get()
    private lateinit var viewModel: AchievementsViewModel
    private lateinit var binding: AchievementsBinding
    /**
     * Looked up by id under the root, so it stays null if the layout has no loading view.
     */
    private var loadingView: ProgressBar? = null

    /**
     * Given only to the all-achievements and unlocked controllers; the locked controller is built
     * without it.
     */
    private var recentIds: HashSet<String>? = null

    /**
     * Reads a resource declared as an integer as a float through TypedValue. It is lazy, so
     * resources are only touched on first use, after the fragment is attached.
     */
    private val offlineOpacity: Float by lazy {
        val typedValue = TypedValue()
        resources.getValue(R.integer.achievement_card_offline_opacity, typedValue, true)
        typedValue.float
    }

    /**
     * Expects arguments to be set, as newInstance does, because the Bundle cast runs before
     * anything else.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Read from the Fragment's arguments
        recentIds = (arguments as Bundle).readRecentIds()?.toHashSet()
        // Get the root binding class and its children
        val view = inflater.inflate(R.layout.achievements_fragment, container, false)
        // Throws if a required view is missing, before any listener or observer is attached.
        binding = bindViews(view)
        // Link the views to the fragment
        loadingView = binding.root.findViewById(R.id.loading_view)

        // Initialize the view model
        activity?.run {
            // Scoped to the activity, so the same view model and its LiveData survive when the
            // fragment's view is recreated.
            viewModel = ViewModelProvider(this, AchievementsViewModelFactory(repository)).get(AchievementsViewModel::class.java)
        }

        // Back Button
        binding.backButton.setOnClickListener { onBackClicked(this, it) }

        // Observe some static views
        observeNavigation()
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again on the next onCreateView.
        observeAchievementCount()

        // Set up the Recycler Views and Titles
        setupAllAchievementsList()
        // Registers the section observers after the count and navigation observers. Each list's
        // controller is created once per view.
        setupSectionLists()

        // Trigger the initial data load
        if (savedInstanceState == null) {
            // Fetches only on first creation. After a restore, the activity-scoped LiveData gives
            // its latest value to the new observers.
            viewModel.fetchAchievements()
        }

        // Pushes the current connectivity at once so the offline state is set before any later
        // network callback.
        onNetworkChange()

        return binding.root
    }

    /**
     * Checks the required views in a fixed order. id always holds the last id checked, so if
     * back_button is missing, the exception names back_button. The trophy, body and centered logo
     * are checked but not kept.
     */
    private fun bindViews(view: View): AchievementsBinding {
        var id = R.id.achievement_count
        val achievementCount = ViewBindings.findChildViewById<NetflixTextView>(view, id)
        if (achievementCount != null) {
            id = R.id.achievement_count_trophy
            if (ViewBindings.findChildViewById<NetflixImageView>(view, id) != null) {
                val allAchievementsList = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.all_achievements_recycler_view)
                id = R.id.back_button
                val backButton = ViewBindings.findChildViewById<NetflixImageView>(view, id)
                if (backButton != null) {
                    id = R.id.body
                    if (ViewBindings.findChildViewById<NetflixTextView>(view, id) != null) {
                        id = R.id.centered_logo
                        if (ViewBindings.findChildViewById<NetflixImageView>(view, id) != null) {
                            // The title layout's root view is itself the text view, so it fills
                            // both fields of ListTitleBinding.
                            val lockedTitle = ViewBindings.findChildViewById<View>(view, R.id.list_title_locked)?.let {
                                val title = it as NetflixTextView
                                ListTitleBinding(title, title)
                            }
                            val unlockedTitle = ViewBindings.findChildViewById<View>(view, R.id.list_title_unlocked)?.let {
                                val title = it as NetflixTextView
                                ListTitleBinding(title, title)
                            }
                            val lockedList = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.locked_achievements_recycler_view)
                            val offlineGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.offline_group)
                            // The layout root must be a NestedScrollView, or this cast throws.
                            val root = view as NestedScrollView
                            val sublistTitles = ViewBindings.findChildViewById<FrameLayout>(view, R.id.sublist_titles_container)
                            val unlockedList = ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.unlocked_achievements_recycler_view)
                            return AchievementsBinding(
                                root, achievementCount, allAchievementsList, backButton, lockedTitle, unlockedTitle,
                                lockedList, offlineGroup, sublistTitles, unlockedList,
                            )
                        }
                    }
                }
            }
        }
        // A required view is missing from the layout
        val resourceName = view.resources.getResourceName(id)
        // The message is a fixed prefix followed by the full resource name of the first missing
        // view.
        throw NullPointerException(AchievementsEpoxyController.vLq("") + resourceName)
    }

    private fun observeNavigation() {
        // Observe Navigation Events from the ViewModel
        viewModel.navigateTo.observe(viewLifecycleOwner) { handleEvent(this, it) }
    }

    private fun observeAchievementCount() {
        // Observe the unlocked and total achievement count
        viewModel.achievementCount.observe(viewLifecycleOwner) { updateAchievementCount(this, it) }
    }

    private fun setupAllAchievementsList() {
        // The only controller built with global = true. SublistTitlesController attaches the
        // header to this list only when the container exists.
        binding.allAchievementsRecyclerView?.let { view ->
            val controller = AchievementsEpoxyController(context = requireContext(), recentIds = recentIds, global = true)
            view.adapter = controller.adapter
            view.addItemDecoration(GlowShadowItemDecoration(requireContext()))
            binding.sublistTitlesContainer?.let { header -> SublistTitlesController(header, controller).attach(view) }
            viewModel.allAchievements.observe(viewLifecycleOwner) { state -> bindAllAchievements(controller, this, view, state) }
        }
    }

    private fun setupSectionLists() {
        // The offline notice follows allAchievements, even in layouts without the all-achievements
        // list.
        binding.offlineGroup?.let { offline -> viewModel.allAchievements.observe(viewLifecycleOwner) { state -> updateOfflineGroup(offline, state) } }
        // Each title gets separate visible text and an accessibility description.
        binding.listTitleUnlocked?.title?.apply { text = getString(R.string.achievement_list_title_unlocked); contentDescription = getString(R.string.achievement_list_title_unlocked_a11y) }
        binding.listTitleLocked?.title?.apply { text = getString(R.string.achievement_list_title_locked); contentDescription = getString(R.string.achievement_list_title_locked_a11y) }
        // Both section lists scroll horizontally. Only the unlocked list gets recentIds and the
        // glow decoration.
        binding.unlockedAchievementsRecyclerView?.let { view ->
            view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val controller = AchievementsEpoxyController(context = requireContext(), recentIds = recentIds)
            view.adapter = controller.adapter
            view.addItemDecoration(GlowShadowItemDecoration(requireContext()))
            viewModel.unlockedAchievements.observe(viewLifecycleOwner) { state -> bindUnlockedAchievements(controller, this, view, state) }
        }
        binding.lockedAchievementsRecyclerView?.let { view ->
            view.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // Created without recentIds or a glow decoration, unlike the other two controllers.
            val controller = AchievementsEpoxyController(context = requireContext())
            view.adapter = controller.adapter
            viewModel.lockedAchievements.observe(viewLifecycleOwner) { state -> bindLockedAchievements(controller, this, view, state) }
        }
    }

    /**
     * Public so callers outside this class can report connectivity changes; the view model
     * receives true when there is no connection.
     */
    fun onNetworkChange() { viewModel.handleNetworkChange(!NetworkUtils.isConnected(this.activity)) }
}
