// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper (renamed copy).
package database;

public interface OpenHelper {
}
