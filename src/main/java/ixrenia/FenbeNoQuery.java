/*
 * Runs a prepared Room query through the DAO's database and maps only the first row into a
 * SocialPlayerEntry, or returns null when the cursor has no rows. It hardcodes the same column
 * names and uses the same converters and toPresenceStatus helper as FenbeNoListQuery, so a column
 * rename has to be made in both classes. The cursor is closed and the statement released in
 * finally.
 */
package ixrenia;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.netflix.games.social.db.SocialPlayerEntry;

import java.util.concurrent.Callable;

class FenbeNoQuery implements Callable<SocialPlayerEntry> {
    final RoomSQLiteQuery statement;

    final FenbeNoDaoImpl dao;

    public FenbeNoQuery(FenbeNoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.statement = query;
    }

    @Override
    public SocialPlayerEntry call() {
        // Passing false asks Room not to copy the cursor into memory, and null passes no
        // cancellation signal.
        Cursor c = DBUtil.query(dao.__db, statement, false, null);
        try {

            // Any of these eleven names missing from the result throws IllegalArgumentException
            // before the row check, even when the result is empty.
            final int indexOfGuid = CursorUtil.getColumnIndexOrThrow(c, "profile_guid");
            final int indexOfUcid = CursorUtil.getColumnIndexOrThrow(c, "ucid");
            final int indexOfHandle = CursorUtil.getColumnIndexOrThrow(c, "handle");
            final int indexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(c, "avatar_url");
            final int indexOfConnectionState = CursorUtil.getColumnIndexOrThrow(c, "relationship");
            final int indexOfNotificationState = CursorUtil.getColumnIndexOrThrow(c, "notification_state");
            final int indexOfPresenceStatus = CursorUtil.getColumnIndexOrThrow(c, "presence");
            final int indexOfPresenceLatestTimestamp = CursorUtil.getColumnIndexOrThrow(c, "presence_latest_timestamp");
            final int indexOfPresenceAppTitle = CursorUtil.getColumnIndexOrThrow(c, "presence_app_title");
            final int indexOfPresenceAppId = CursorUtil.getColumnIndexOrThrow(c, "presence_app_id");
            final int indexOfSocialEvidences = CursorUtil.getColumnIndexOrThrow(c, "social_evidences");

            final SocialPlayerEntry __result;
            // moveToFirst returns false for an empty result, which leads to the null return. Rows
            // after the first are never read.
            if (c.moveToFirst()) {
                // A relationship int that the converter maps to null throws IllegalStateException
                // instead of producing an entry.
                final SocialRelationship relationship = dao.converters.toConnectionState(c.getInt(indexOfConnectionState));
                if (relationship == null) {
                    throw new IllegalStateException("Expected non-null com.netflix.games.social.db.SocialRelationship, but it was null.");
                }
                // The timestamp and app id are autoboxed to Long and Integer, so a null column
                // gives null rather than 0. Guid, ucid, presence and social evidences have no null
                // check.
                __result = new SocialPlayerEntry(
                        c.getString(indexOfGuid),
                        c.getString(indexOfUcid),
                        c.isNull(indexOfHandle) ? null : c.getString(indexOfHandle),
                        c.isNull(indexOfAvatarUrl) ? null : c.getString(indexOfAvatarUrl),
                        relationship,
                        dao.converters.toNotificationState(c.getInt(indexOfNotificationState)),
                        FenbeNoDaoImpl.toPresenceStatus(dao, c.getString(indexOfPresenceStatus)),
                        c.isNull(indexOfPresenceLatestTimestamp) ? null : c.getLong(indexOfPresenceLatestTimestamp),
                        c.isNull(indexOfPresenceAppTitle) ? null : c.getString(indexOfPresenceAppTitle),
                        c.isNull(indexOfPresenceAppId) ? null : c.getInt(indexOfPresenceAppId),
                        dao.converters.toSocialEvidences(c.getString(indexOfSocialEvidences))
                );
            } else {
                __result = null;
            }

            return __result;
        } finally {
            // The cursor is closed and the statement released even when a converter or the
            // relationship check throws.
            c.close();
            this.statement.release();
        }
    }
}
