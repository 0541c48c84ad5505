/*
 * Defines a closed set of design-system icons, each a singleton object that fixes one
 * dash-separated name, one category and four drawable resource ids. Callers choose a size by
 * reading smallSize, standardSize, largeSize or jumboSize, each a resource id checked by
 * @DrawableRes. Because the class is sealed, a when over HawkinsIcon can cover every object
 * without an else branch, and adding an object makes such whens fail to compile until they handle
 * it. The category is private, so only code inside this class can read it.
 */
package com.netflix.hawkins.consumer.icons

import androidx.annotation.DrawableRes
import com.netflix.nfgsdk.R

/**
 * A Hawkins icon with its category and its drawable in four sizes.
 */
public sealed class HawkinsIcon(
    /**
     * The icon name, using dash separators
     */
    public val name: String,

    /**
     * A grouping for this icon
     */
    private val category: Category,

    /**
     * Small drawable resource of this icon
     */
    @DrawableRes public val smallSize: Int,

    /**
     * Standard drawable resource of this icon
     */
    @DrawableRes public val standardSize: Int,

    /**
     * Large drawable resource of this icon
     */
    @DrawableRes public val largeSize: Int,

    /**
     * Jumbo drawable resource of this icon
     */
    @DrawableRes public val jumboSize: Int
) {

    /**
     * Status icon whose name matches its drawable stem, so "checkmark" pairs with the
     * ic_hawkins_checkmark_* resources.
     */
    public object Checkmark : HawkinsIcon(
        name = "checkmark",
        category = HawkinsIcon.Category.STATUS,
        smallSize = R.drawable.ic_hawkins_checkmark_small,
        standardSize = R.drawable.ic_hawkins_checkmark_standard,
        largeSize = R.drawable.ic_hawkins_checkmark_large,
        jumboSize = R.drawable.ic_hawkins_checkmark_jumbo
    )

    /**
     * Downward chevron, paired with ChevronUp; chevrons, LinkOut, Settings and X all share the
     * NAVIGATION category.
     */
    public object ChevronDown : HawkinsIcon(
        name = "chevron-down",
        category = HawkinsIcon.Category.NAVIGATION,
        smallSize = R.drawable.ic_hawkins_chevron_down_small,
        standardSize = R.drawable.ic_hawkins_chevron_down_standard,
        largeSize = R.drawable.ic_hawkins_chevron_down_large,
        jumboSize = R.drawable.ic_hawkins_chevron_down_jumbo
    )

    /**
     * Plain right chevron; its drawables are the set without the automirrored suffix used by
     * ChevronRightAutomirrored.
     */
    public object ChevronRight : HawkinsIcon(
        name = "chevron-right",
        category = HawkinsIcon.Category.NAVIGATION,
        smallSize = R.drawable.ic_hawkins_chevron_right_small,
        standardSize = R.drawable.ic_hawkins_chevron_right_standard,
        largeSize = R.drawable.ic_hawkins_chevron_right_large,
        jumboSize = R.drawable.ic_hawkins_chevron_right_jumbo
    )

    /**
     * Same shape as ChevronRight, but each size points to the drawable whose resource name ends in
     * _automirrored, and the name adds that suffix too.
     */
    public object ChevronRightAutomirrored : HawkinsIcon(
        name = "chevron-right-automirrored",
        category = HawkinsIcon.Category.NAVIGATION,
        smallSize = R.drawable.ic_hawkins_chevron_right_small_automirrored,
        standardSize = R.drawable.ic_hawkins_chevron_right_standard_automirrored,
        largeSize = R.drawable.ic_hawkins_chevron_right_large_automirrored,
        jumboSize = R.drawable.ic_hawkins_chevron_right_jumbo_automirrored
    )

    /**
     * Upward chevron in NAVIGATION, the counterpart of ChevronDown.
     */
    public object ChevronUp : HawkinsIcon(
        name = "chevron-up",
        category = HawkinsIcon.Category.NAVIGATION,
        smallSize = R.drawable.ic_hawkins_chevron_up_small,
        standardSize = R.drawable.ic_hawkins_chevron_up_standard,
        largeSize = R.drawable.ic_hawkins_chevron_up_large,
        jumboSize = R.drawable.ic_hawkins_chevron_up_jumbo
    )

    /**
     * Filled circle checkmark, a STATUS icon alongside Checkmark, CircleExclamationPoint,
     * CircleQuestionMark and CircleSlash.
     */
    public object CircleCheckmarkFill : HawkinsIcon(
        name = "circle-checkmark-fill",
        category = HawkinsIcon.Category.STATUS,
        smallSize = R.drawable.ic_hawkins_circle_checkmark_fill_small,
        standardSize = R.drawable.ic_hawkins_circle_checkmark_fill_standard,
        largeSize = R.drawable.ic_hawkins_circle_checkmark_fill_large,
        jumboSize = R.drawable.ic_hawkins_circle_checkmark_fill_jumbo
    )

    /**
     * STATUS icon whose name keeps the word order of its drawable stem, circle_exclamation_point.
     */
    public object CircleExclamationPoint : HawkinsIcon(
        name = "circle-exclamation-point",
        category = HawkinsIcon.Category.STATUS,
        smallSize = R.drawable.ic_hawkins_circle_exclamation_point_small,
        standardSize = R.drawable.ic_hawkins_circle_exclamation_point_standard,
        largeSize = R.drawable.ic_hawkins_circle_exclamation_point_large,
        jumboSize = R.drawable.ic_hawkins_circle_exclamation_point_jumbo
    )

    /**
     * STATUS icon whose name "circle-question-mark" is its drawable stem with underscores turned
     * into dashes.
     */
    public object CircleQuestionMark : HawkinsIcon(
            name = "circle-question-mark",
            category = HawkinsIcon.Category.STATUS,
            smallSize = R.drawable.ic_hawkins_circle_question_mark_small,
            standardSize = R.drawable.ic_hawkins_circle_question_mark_standard,
            largeSize = R.drawable.ic_hawkins_circle_question_mark_large,
            jumboSize = R.drawable.ic_hawkins_circle_question_mark_jumbo
        )

    /**
     * STATUS icon; its four sizes follow the same small, standard, large, jumbo suffix pattern as
     * the other objects.
     */
    public object CircleSlash : HawkinsIcon(
        name = "circle-slash",
        category = HawkinsIcon.Category.STATUS,
        smallSize = R.drawable.ic_hawkins_circle_slash_small,
        standardSize = R.drawable.ic_hawkins_circle_slash_standard,
        largeSize = R.drawable.ic_hawkins_circle_slash_large,
        jumboSize = R.drawable.ic_hawkins_circle_slash_jumbo
    )

    /**
     * Categorised as TOGGLE, as are Lock and Warning.
     */
    public object Eye : HawkinsIcon(
        name = "eye",
        category = HawkinsIcon.Category.TOGGLE,
        smallSize = R.drawable.ic_hawkins_eye_small,
        standardSize = R.drawable.ic_hawkins_eye_standard,
        largeSize = R.drawable.ic_hawkins_eye_large,
        jumboSize = R.drawable.ic_hawkins_eye_jumbo
    )

    /**
     * TECHNOLOGY icon, grouped with Headphones and SignalWifiOff.
     */
    public object GameController : HawkinsIcon(
        name = "game-controller",
        category = HawkinsIcon.Category.TECHNOLOGY,
        smallSize = R.drawable.ic_hawkins_game_controller_small,
        standardSize = R.drawable.ic_hawkins_game_controller_standard,
        largeSize = R.drawable.ic_hawkins_game_controller_large,
        jumboSize = R.drawable.ic_hawkins_game_controller_jumbo
    )

    /**
     * TECHNOLOGY icon whose name and drawable stem both read headphones.
     */
    public object Headphones : HawkinsIcon(
        name = "headphones",
        category = HawkinsIcon.Category.TECHNOLOGY,
        smallSize = R.drawable.ic_hawkins_headphones_small,
        standardSize = R.drawable.ic_hawkins_headphones_standard,
        largeSize = R.drawable.ic_hawkins_headphones_large,
        jumboSize = R.drawable.ic_hawkins_headphones_jumbo
    )

    /**
     * Grouped under NAVIGATION with the chevrons, Settings and X.
     */
    public object LinkOut : HawkinsIcon(
        name = "link-out",
        category = HawkinsIcon.Category.NAVIGATION,
        smallSize = R.drawable.ic_hawkins_link_out_small,
        standardSize = R.drawable.ic_hawkins_link_out_standard,
        largeSize = R.drawable.ic_hawkins_link_out_large,
        jumboSize = R.drawable.ic_hawkins_link_out_jumbo
    )

    /**
     * TOGGLE icon, like Eye and Warning.
     */
    public object Lock : HawkinsIcon(
        name = "lock",
        category = HawkinsIcon.Category.TOGGLE,
        smallSize = R.drawable.ic_hawkins_lock_small,
        standardSize = R.drawable.ic_hawkins_lock_standard,
        largeSize = R.drawable.ic_hawkins_lock_large,
        jumboSize = R.drawable.ic_hawkins_lock_jumbo
    )

    /**
     * The one object here in FORMATTING.
     */
    public object Pencil : HawkinsIcon(
        name = "pencil",
        category = HawkinsIcon.Category.FORMATTING,
        smallSize = R.drawable.ic_hawkins_pencil_small,
        standardSize = R.drawable.ic_hawkins_pencil_standard,
        largeSize = R.drawable.ic_hawkins_pencil_large,
        jumboSize = R.drawable.ic_hawkins_pencil_jumbo
    )

    /**
     * The one object here in MEDIA_PLAYER_CONTROLS.
     */
    public object Play : HawkinsIcon(
        name = "play",
        category = HawkinsIcon.Category.MEDIA_PLAYER_CONTROLS,
        smallSize = R.drawable.ic_hawkins_play_small,
        standardSize = R.drawable.ic_hawkins_play_standard,
        largeSize = R.drawable.ic_hawkins_play_large,
        jumboSize = R.drawable.ic_hawkins_play_jumbo
    )

    /**
     * USER icon whose name and drawables both use the profiles stem.
     */
    public object Profiles : HawkinsIcon(
        name = "profiles",
        category = HawkinsIcon.Category.USER,
        smallSize = R.drawable.ic_hawkins_profiles_small,
        standardSize = R.drawable.ic_hawkins_profiles_standard,
        largeSize = R.drawable.ic_hawkins_profiles_large,
        jumboSize = R.drawable.ic_hawkins_profiles_jumbo
    )

    /**
     * Its name, "user-fill", differs from its drawable stem, profiles_fill, so looking resources
     * up by name would not reach these ids.
     */
    public object UserFill : HawkinsIcon(
        name = "user-fill",
        category = HawkinsIcon.Category.USER,
        smallSize = R.drawable.ic_hawkins_profiles_fill_small,
        standardSize = R.drawable.ic_hawkins_profiles_fill_standard,
        largeSize = R.drawable.ic_hawkins_profiles_fill_large,
        jumboSize = R.drawable.ic_hawkins_profiles_fill_jumbo
    )

    /**
     * Settings is filed in NAVIGATION rather than a category of its own.
     */
    public object Settings : HawkinsIcon(
        name = "settings",
        category = HawkinsIcon.Category.NAVIGATION,
        smallSize = R.drawable.ic_hawkins_settings_small,
        standardSize = R.drawable.ic_hawkins_settings_standard,
        largeSize = R.drawable.ic_hawkins_settings_large,
        jumboSize = R.drawable.ic_hawkins_settings_jumbo
    )

    /**
     * The one object here in FILE; the name carries the -android suffix from its drawable stem.
     */
    public object ShareAndroid : HawkinsIcon(
        name = "share-android",
        category = HawkinsIcon.Category.FILE,
        smallSize = R.drawable.ic_hawkins_share_android_small,
        standardSize = R.drawable.ic_hawkins_share_android_standard,
        largeSize = R.drawable.ic_hawkins_share_android_large,
        jumboSize = R.drawable.ic_hawkins_share_android_jumbo
    )

    /**
     * TECHNOLOGY icon whose drawable stem signal_wifi_off maps to the name with dashes.
     */
    public object SignalWifiOff : HawkinsIcon(
        name = "signal-wifi-off",
        category = HawkinsIcon.Category.TECHNOLOGY,
        smallSize = R.drawable.ic_hawkins_signal_wifi_off_small,
        standardSize = R.drawable.ic_hawkins_signal_wifi_off_standard,
        largeSize = R.drawable.ic_hawkins_signal_wifi_off_large,
        jumboSize = R.drawable.ic_hawkins_signal_wifi_off_jumbo
    )

    /**
     * The one object here in OBJECT.
     */
    public object Trophy : HawkinsIcon(
        name = "trophy",
        category = HawkinsIcon.Category.OBJECT,
        smallSize = R.drawable.ic_hawkins_trophy_small,
        standardSize = R.drawable.ic_hawkins_trophy_standard,
        largeSize = R.drawable.ic_hawkins_trophy_large,
        jumboSize = R.drawable.ic_hawkins_trophy_jumbo
    )

    /**
     * Base USER icon; UserAdd and UserList extend its drawable stem with a suffix.
     */
    public object User : HawkinsIcon(
        name = "user",
        category = HawkinsIcon.Category.USER,
        smallSize = R.drawable.ic_hawkins_user_small,
        standardSize = R.drawable.ic_hawkins_user_standard,
        largeSize = R.drawable.ic_hawkins_user_large,
        jumboSize = R.drawable.ic_hawkins_user_jumbo
    )

    /**
     * USER icon using the add variant of the user drawables.
     */
    public object UserAdd : HawkinsIcon(
        name = "user-add",
        category = HawkinsIcon.Category.USER,
        smallSize = R.drawable.ic_hawkins_user_add_small,
        standardSize = R.drawable.ic_hawkins_user_add_standard,
        largeSize = R.drawable.ic_hawkins_user_add_large,
        jumboSize = R.drawable.ic_hawkins_user_add_jumbo
    )

    /**
     * USER icon using the list variant of the user drawables.
     */
    public object UserList : HawkinsIcon(
        name = "user-list",
        category = HawkinsIcon.Category.USER,
        smallSize = R.drawable.ic_hawkins_user_list_small,
        standardSize = R.drawable.ic_hawkins_user_list_standard,
        largeSize = R.drawable.ic_hawkins_user_list_large,
        jumboSize = R.drawable.ic_hawkins_user_list_jumbo
    )

    /**
     * USER icon whose digit stays in both the name and the drawable stem, users-3 and users_3.
     */
    public object Users3 : HawkinsIcon(
            name = "users-3",
            category = HawkinsIcon.Category.USER,
            smallSize = R.drawable.ic_hawkins_users_3_small,
            standardSize = R.drawable.ic_hawkins_users_3_standard,
            largeSize = R.drawable.ic_hawkins_users_3_large,
            jumboSize = R.drawable.ic_hawkins_users_3_jumbo
        )

    /**
     * Filed under TOGGLE, not STATUS, so grouping by category puts it with Eye and Lock.
     */
    public object Warning : HawkinsIcon(
        name = "warning",
        category = HawkinsIcon.Category.TOGGLE,
        smallSize = R.drawable.ic_hawkins_warning_small,
        standardSize = R.drawable.ic_hawkins_warning_standard,
        largeSize = R.drawable.ic_hawkins_warning_large,
        jumboSize = R.drawable.ic_hawkins_warning_jumbo
    )

    /**
     * NAVIGATION icon named by the single letter x, with the object named by the bare letter X.
     */
    public object X : HawkinsIcon(
            name = "x",
            category = HawkinsIcon.Category.NAVIGATION,
            smallSize = R.drawable.ic_hawkins_x_small,
            standardSize = R.drawable.ic_hawkins_x_standard,
            largeSize = R.drawable.ic_hawkins_x_large,
            jumboSize = R.drawable.ic_hawkins_x_jumbo
        )

    /**
     * Empty, but it lets other code declare extension functions and properties that are called as
     * members of HawkinsIcon itself.
     */
    public companion object {}

    /**
     * Groupings for the category argument; the objects above use FILE, FORMATTING,
     * MEDIA_PLAYER_CONTROLS, NAVIGATION, OBJECT, STATUS, TECHNOLOGY, TOGGLE and USER. Entry order
     * sets ordinal and compareTo, so inserting an entry mid-list shifts the ordinals of every
     * entry after it.
     */
    public enum class Category {
        BRAND,
        COMMERCE,
        ENVIRONMENT,
        FILE,
        FILM,
        FORMATTING,
        MEDIA_PLAYER_CONTROLS,
        NAVIGATION,
        OBJECT,
        OPERATIONS,
        SOCIAL,
        STATUS,
        TECHNOLOGY,
        TIME,
        TOGGLE,
        USER
    }
}
