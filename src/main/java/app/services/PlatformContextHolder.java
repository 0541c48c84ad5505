/*
 * Holds one PlatformClientContext in a shared static field, logging each read and write;
 * getPlatformContext returns null until setPlatformContext runs, and each set replaces the value
 * for all callers.
 */
package app.services;

import app.stats.db.StringDecoder;
import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;

public abstract class PlatformContextHolder {

    public static PlatformClientContext platformContext;

    static String logTag;
    static String getLogMessage;
    static String setLogMessage;

    static {
        // Sets the log strings on class load, before either accessor can use them.
        initStrings(false);
    }

    public static PlatformClientContext getPlatformContext() {
        Log.debugFormatted(logTag, getLogMessage, platformContext);
        return platformContext;
    }

    public static void setPlatformContext(PlatformClientContext platformContext) {
        Log.debugFormatted(logTag, setLogMessage, platformContext);
        PlatformContextHolder.platformContext = platformContext;
    }

    public static void initStrings(boolean roundTwo) {
        if (roundTwo)
            initStrings(false);
        logTag = StringDecoder.decode("");
        getLogMessage = StringDecoder.decode("");
        setLogMessage = StringDecoder.decode("");
    }
}
