package app.ui.dialog;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.functions.Function0;

/** Shows the remaining time on a TextView every second and restarts itself after finishing. */
public final class CountdownTextTimer extends CountDownTimer {

    /**
     * Public so the label can be read from outside. It is written on every tick from the main
     * looper thread that owns the timer.
     */
    public final TextView label;
    public final Function0 onFinished;

    /**
     * durationMs sets the length of the first countdown and of every repeat. Ticks are requested
     * every 1000 ms.
     */
    public CountdownTextTimer(long durationMs, TextView label, Function0 onFinished) {
        super(durationMs, 1000);
        this.label = label;
        this.onFinished = onFinished;
    }

    @Override
    public final void onFinish() {
        onFinished.invoke();
        // Restarting after the callback makes the countdown loop until cancel() is called.
        start();
    }

    @Override
    public final void onTick(long msUntilFinished) {
        // The leading 00 is literal text and mm is minutes within the hour, so 65000 ms prints
        // 00:01:05.
        SimpleDateFormat sdf = new SimpleDateFormat("00:mm:ss", Locale.getDefault());
        // The value is a duration, so it must not be shifted by the device's time zone offset
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timestamp = sdf.format(msUntilFinished);
        label.setText(timestamp);
    }
}
