/*
 * Checks that RateDatabaseHelper creates tabel_rate, and that a row inserted through one helper is
 * read back by a second helper on the same context.
 */
package app.lesson;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RateDatabaseHelperTest {
    @Test
    public void createsRateTableAndKeepsARow() {
        Context context = RuntimeEnvironment.getApplication();
        RateDatabaseHelper helper = new RateDatabaseHelper(context);
        helper.getWritableDatabase().execSQL("INSERT INTO tabel_rate (jumlah_rate) VALUES (?)", new Object[] {"5"});
        // Closing the first helper makes the read below open the stored database again instead of
        // reusing the same connection.
        helper.close();
        SQLiteDatabase db = new RateDatabaseHelper(context).getReadableDatabase();
        try (Cursor c = db.rawQuery("SELECT jumlah_rate FROM tabel_rate", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("5", c.getString(0));
            // Exactly one row must be found, so opening the second helper neither recreates the
            // table nor adds rows.
            assertEquals(1, c.getCount());
        }
        db.close();
    }
}
