// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (renamed copy).
package configs;

public class HelperConfiguration {
    public Object context;
    public Object name;
    public Object callback;
    public boolean option;
}
