/*
 * Runs a prepared Room query against the DAO's database and turns every cursor row into a
 * SocialPlayerEntry, returning them all as a list. Column positions are looked up by name once,
 * before the row loop. The relationship, notification, presence and evidence columns go through
 * the DAO's converters and its static toPresenceStatus helper. The cursor is closed and the
 * statement released in finally, whether mapping succeeds or throws.
 */
package ixrenia;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.social.db.SocialPlayerEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class FenbeNoListQuery implements Callable<List<SocialPlayerEntry>> {
    /**
     * This is the bound query that call() runs and then releases.
     */
    final RoomSQLiteQuery statement;
    final FenbeNoDaoImpl dao;

    public FenbeNoListQuery(FenbeNoDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<SocialPlayerEntry> call() {
        ArrayList<SocialPlayerEntry> result;
        // Passing false asks Room not to copy the cursor into memory, and null passes no
        // cancellation signal.
        Cursor query = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from
            // the result, so a projection that lacks any of these eleven columns fails before any
            // row is read.
            int indexOfGuid = CursorUtil.getColumnIndexOrThrow(query, "profile_guid");
            int indexOfUcid = CursorUtil.getColumnIndexOrThrow(query, "ucid");
            int indexOfHandle = CursorUtil.getColumnIndexOrThrow(query, "handle");
            int indexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(query, "avatar_url");
            int indexOfConnectionState = CursorUtil.getColumnIndexOrThrow(query, "relationship");
            int indexOfNotificationState = CursorUtil.getColumnIndexOrThrow(query, "notification_state");
            int indexOfPresenceStatus = CursorUtil.getColumnIndexOrThrow(query, "presence");
            int indexOfPresenceLatestTimestamp = CursorUtil.getColumnIndexOrThrow(query, "presence_latest_timestamp");
            int indexOfPresenceAppTitle = CursorUtil.getColumnIndexOrThrow(query, "presence_app_title");
            int indexOfPresenceAppId = CursorUtil.getColumnIndexOrThrow(query, "presence_app_id");
            int indexOfSocialEvidences = CursorUtil.getColumnIndexOrThrow(query, "social_evidences");
            // The list is presized from the row count. An empty result skips the loop and returns
            // an empty list, never null.
            ArrayList<SocialPlayerEntry> entries = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // The relationship is stored as an int. A value that the converter maps to null
                // aborts the whole call with IllegalStateException, so no partial list is
                // returned.
                SocialRelationship relationship = this.dao.converters.toConnectionState(query.getInt(indexOfConnectionState));
                if (relationship == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                // Handle, avatar URL, timestamp, app title and app id become null when their
                // column is null. Guid, ucid, presence and social evidences are read without a
                // null check.
                entries.add(new SocialPlayerEntry(query.getString(indexOfGuid), query.getString(indexOfUcid), query.isNull(indexOfHandle) ? null : query.getString(indexOfHandle), query.isNull(indexOfAvatarUrl) ? null : query.getString(indexOfAvatarUrl), relationship, this.dao.converters.toNotificationState(query.getInt(indexOfNotificationState)), FenbeNoDaoImpl.toPresenceStatus(this.dao, query.getString(indexOfPresenceStatus)), query.isNull(indexOfPresenceLatestTimestamp) ? null : Long.valueOf(query.getLong(indexOfPresenceLatestTimestamp)), query.isNull(indexOfPresenceAppTitle) ? null : query.getString(indexOfPresenceAppTitle), query.isNull(indexOfPresenceAppId) ? null : Integer.valueOf(query.getInt(indexOfPresenceAppId)), this.dao.converters.toSocialEvidences(query.getString(indexOfSocialEvidences))));
            }
            result = entries;
            return result;
        } finally {
            // Closing the cursor first and then releasing the statement runs on success and on
            // every exception.
            query.close();
            this.statement.release();
        }
    }
}
