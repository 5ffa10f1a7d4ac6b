/*
 * Gives read access to a prebuilt SQLite database shipped in the app's assets. openDataBase copies
 * the asset into the app's database path when no file exists there, and getDetails reads every
 * row's details column, ordered by id, into Model objects. Call openDataBase before getDetails:
 * the empty onCreate makes no tables, so an earlier open would leave an empty file that blocks the
 * copy.
 */
package nepali.muktak;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "muktak.db";
    private final Context context;

    public SqlLiteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    // Copies the database shipped in assets to the app's database path the first time.
    public void openDataBase() {
        File dbFile = context.getDatabasePath(DATABASE_NAME);
        // An existing file, even an empty one, is kept and never overwritten.
        if (!dbFile.exists()) {
            // On a fresh install the databases directory may be missing, and FileOutputStream
            // would then fail.
            dbFile.getParentFile().mkdirs();
            try {
                InputStream in = context.getAssets().open(DATABASE_NAME);
                OutputStream out = new FileOutputStream(dbFile);
                byte[] buffer = new byte[8192];
                int length;
                // Copies in 8192-byte chunks until read signals end of stream with -1.
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                out.close();
                in.close();
            } catch (IOException e) {
                throw new RuntimeException("Error copying database", e);
            }
        }
        getReadableDatabase();
    }

    public ArrayList<Model> getDetails() {
        ArrayList<Model> list = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT details FROM muktak ORDER BY id", null);
        while (cursor.moveToNext()) {
            list.add(new Model(cursor.getString(0)));
        }
        cursor.close();
        // Each call opens and closes its own connection.
        db.close();
        return list;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
