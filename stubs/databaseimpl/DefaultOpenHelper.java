// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (renamed copy).
package databaseimpl;

import android.content.Context;
import androidx.room.p_2;
import database.OpenHelper;

public class DefaultOpenHelper implements OpenHelper {
    /**
     * Keeps none of its arguments in this stub, unlike androidx.sqlite, which stores them to open
     * the database later.
     */
    public DefaultOpenHelper(Context context, String name, p_2 callback, boolean useNoBackupDirectory) {}
}
