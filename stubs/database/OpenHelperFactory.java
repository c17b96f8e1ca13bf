// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory (renamed copy).
package database;

import configs.HelperConfiguration;

public interface OpenHelperFactory {
    OpenHelper createAdFactory(HelperConfiguration configuration);
}
