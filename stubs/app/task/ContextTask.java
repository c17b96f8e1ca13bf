// Stand-in for androidx.profileinstaller's delayed profile-write task (renamed copy); no profile is written here (not served here): plain, with only the members the app calls.
package app.task;

import android.content.Context;

public class ContextTask implements Runnable {

    private final Context context;

    public ContextTask(Context context, int kind) { this.context = context; }

    @Override
    public void run() {}
}
