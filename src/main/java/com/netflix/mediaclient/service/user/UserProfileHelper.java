package com.netflix.mediaclient.service.user;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl;
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.User;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import com.netflix.mediaclient.util.PreferenceStore;
import com.netflix.mediaclient.util.StringConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Helper methods to make the {@link UserAgent} code read better, separated here for organizational simplicity.
 */
public abstract class UserProfileHelper {
    static String logTag;
    static String parseLogPrefix;
    static String profilesLogPrefix;
    static String parseErrorPrefix;
    static String profileLogPrefix;
    static String userGuidPrefKey;
    static String profilesPrefKey;

    static {
        initStrings(false);
    }

    /**
     * Reads previously saved user GUID from an app's datastore.
     * <p>
     * If it returns null, then no user has been logged in before for this app.
     *
     * @param context The application context.
     * @return User GUID, or null if never saved before.
     */
    public static String getSavedUserGuid(Context context) {
        return PreferenceStore.getString(context, userGuidPrefKey, null);
    }

    /**
     * Used to relay account verification result via service callback.
     *
     * @param handler Handler for posting called to.
     * @param status Service status describing result of account verification.
     * @param user User if account verification was successful, otherwise null.
     * @param callback Service callback to trigger, may be null if caller doesn't want to be informed.
     */
    public static void notifyLoginComplete(Handler handler, final Status status, final User user,
        final UserAgentCallback callback) {
        if (callback == null) {
            return;
        }

        handler.post(() -> {
            if (status.isSucceeded() && user != null) {
                callback.onLoginComplete(status, user.getUserGuid(), user.getProfileName());
            } else {
                callback.onLoginComplete(status, null, null);
            }
        });
    }

    /**
     * Saves the set of user profiles for the current user.
     *
     * @param context Application context.
     * @param profiles Profile set.
     */
    public static void saveProfiles(Context context, List<UserProfile> profiles) {
        JSONArray jsonArray = new JSONArray();
        if (profiles != null) {
            for (UserProfile profile : profiles) {
                jsonArray.put(profile.toString());
            }
        }

        Log.debug(logTag, new StringBuilder(profilesLogPrefix).append(jsonArray).toString());

        PreferenceStore.putString(context, profilesPrefKey, jsonArray.toString());
    }

    /**
     * Determine if the given profile is missing a handle while its configuration requires one.
     *
     * @param userProfile User profile to be checked.
     * @return FALSE if given user profile is {@code null}.
     */
    public static boolean isHandleMissing(UserProfile userProfile) {
        if (userProfile == null) {
            return false;
        }
        HandleConfiguration handleConfig = userProfile.getHandleConfiguration();
        return TextUtils.isEmpty(userProfile.getFullHandle()) && handleConfig != null && handleConfig.isHandleRequired();
    }

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        logTag = SsoStoreManager.decode("");
        parseLogPrefix = SsoStoreManager.decode("");
        profilesLogPrefix = SsoStoreManager.decode("");
        parseErrorPrefix = SsoStoreManager.decode("");
        profileLogPrefix = SsoStoreManager.decode("");
        userGuidPrefKey = SsoStoreManager.decode("");
        profilesPrefKey = SsoStoreManager.decode("");
    }

    /**
     * Parses JSON input and returns a newly built array {@link UserProfileImpl} objects according
     * to the contents of the JSON.
     * @param input JSON
     * @return An array of zero or more {@link UserProfileImpl} objects or NULL
     */
    public static ArrayList<UserProfile> parseProfiles(String input) {
        Log.debug(logTag, new StringBuilder(parseLogPrefix).append(input).toString());

        if (StringConstants.isEmpty(input)) {
            return null;
        }

        ArrayList<UserProfile> profiles = new ArrayList<>();
        try {
            JSONArray array = (JSONArray) new JSONTokener(input).nextValue();
            for (int i = 0; i < array.length(); i++) {
                String jsonProfile = array.opt(i).toString();
                JSONObject json = new JSONObject(jsonProfile);
                UserProfileImpl user = new UserProfileImpl(json);
                if (Log.isEnabled()) {
                    Log.debug(logTag, new StringBuilder(profileLogPrefix).append(user).toString());
                }
                profiles.add(user);
            }
        } catch (JSONException e) {
            Log.error(logTag, new StringBuilder(parseErrorPrefix).append(e).toString());
        }

        return profiles;
    }
}
