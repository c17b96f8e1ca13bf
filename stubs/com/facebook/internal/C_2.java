// Stand-in for the Facebook SDK's PlatformServiceClient (obfuscated): a bound service that replies with one message code.
package com.facebook.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

public abstract class C_2 implements ServiceConnection {
    public Context a;
    public int g;

    public abstract void d(Bundle result);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
