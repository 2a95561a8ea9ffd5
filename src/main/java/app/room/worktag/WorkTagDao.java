/*
 * Stores tag and work spec id pairs and reads back the distinct tags for one work spec id, using
 * Room's low-level helpers. Inserts go through a prepared insertion adapter inside a transaction.
 * Reads take a pooled query, bind the id and copy the cursor into a list. Both methods first
 * assert that they are not running inside a suspending transaction.
 */
package app.room.worktag;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDao implements WorkTagDaoContract {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<WorkTag> insertionAdapter;

    public WorkTagDao(RoomDatabase database) {
        this.database = database;
        // Binds the tag to the first placeholder and the work spec id to the second; a null field
        // is bound as SQL NULL.
        insertionAdapter = new EntityInsertionAdapter<WorkTag>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, WorkTag tag) {
                String tagName = tag.tag;
                if (tagName == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, tagName);
                }
                String workSpecId = tag.workSpecId;
                if (workSpecId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, workSpecId);
                }
            }

            @Override
            public String createQuery() {
                // OR IGNORE skips a row that would break a table constraint instead of raising an
                // error.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }
        };
    }

    @Override
    public List<String> getTagsByWorkSpecId(String workSpecId) {
        // The 1 is the number of bound arguments; a query taken from the pool must be released
        // once reading ends.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (workSpecId == null) {
            // A null id binds NULL, and since "= NULL" matches no row in SQL, the result is an
            // empty list.
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query);
        ArrayList<String> tags;
        try {
            tags = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                tags.add(cursor.getString(0));
            }
        } finally {
            // Runs even if reading throws, closing the cursor and returning the query to the pool.
            cursor.close();
            query.release();
        }
        return tags;
    }

    @Override
    public void insertTag(WorkTag tag) {
        database.assertNotSuspendingTransaction();
        // endTransaction commits only if setTransactionSuccessful was reached; if insert throws,
        // the insert is rolled back.
        database.beginTransaction();
        try {
            insertionAdapter.insert(tag);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
