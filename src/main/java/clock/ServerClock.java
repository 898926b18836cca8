/*
 * Returns the current milliseconds as ServerTimeUtils computes them, through one shared instance,
 * so callers need no direct reference to that utility.
 */
package clock;

import com.norbeno.ydhairpaint.ui.utils.ServerTimeUtils;

/**
 * Server time, from this version's server-time offset.
 */
public final class ServerClock {
    public static final ServerClock shared = new ServerClock();

    public long now() {
        return ServerTimeUtils.getCurrentTimeMillis();
    }
}
