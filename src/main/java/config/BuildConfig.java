package config;

public final class BuildConfig {
    public static final String apiPath = "/android/7.64/api";

    public static final String buildType = "release";

    public static final String discoverAction = "com.netflix.android.action.ngpdiscover";

    public static final String flavor = "";

    public static final String gameLogPath = "/log/androidgame";

    public static final String graphqlPath = "/graphql";

    public static final String ichnaeaPath = "/ichnaea";

    public static final String intCloudHost = "android.int.cloud.vendor.example";

    public static final String logPath = "/log";

    public static final String logsSuffix = "";

    public static final String ngpProdHost = "android.ngp.prod.cloud.vendor.example";

    public static final String ngpStagingHost = "android.ngp.staging.cloud.vendor.example";

    public static final String ngpSuffix = "";

    public static final String ngpTestHost = "android.ngp.test.cloud.vendor.example";

    public static final String paramSuffix = "";

    public static final String pathSuffix = "";

    public static final String prodCloudHost = "android.prod.cloud.vendor.example";

    public static final String prodLogsHost = "logs.vendor.example";

    public static final String pushProdUrl = "wss://push.prod.vendor.example/ws";

    public static final String pushStagingUrl = "wss://ws.push.staging.vendor.example/ws";

    public static final String pushTestUrl = "wss://ws.sandbox.test.vendor-internal.example/ws";

    public static final String pushUrlOverride = "";

    public static final String querySuffix = "";

    public static final String repositoryUrl = "https://git.vendor-internal.example/corp/and-gamesdk.git";

    public static final String sandboxLogsHost = "logs.test.vendor.example";

    public static final String sdkVersion = "1.4.1";

    public static final String sharkbootHost = "android.sharkboot.vendor.example";

    public static final String sharkbootTestHost = "sharkboot.test.vendor.example";

    public static final String stagingCloudHost = "android.staging.cloud.vendor.example";

    public static final String stagingLogsHost = "logs.staging.vendor.example";

    public static final String stagingWebUrl = "https://develop.staging.web.vendor.example";

    public static final String testCloudHost = "android.test.cloud.vendor.example";

    public static final String testLogsHost = "logs.test.vendor.example";

    public static final String testWebUrl = "https://develop.test.web.vendor.example";

    public static final String releaseBranch = "release-ngp/1.4";

    public static final String variantSuffix = "";

    public static final String webBaseUrl = "https://www.vendor.example";

    public static char[] xorTable;

    /** Decodes an obfuscated string with a lazily generated XOR table. */
    public static String xorDecode(String str) {
        char[] table = xorTable;
        if (table == null) {
            table = new char[32767];
            xorTable = table;
            int x = 3;
            for (int i = 0; i < 32767; i = i + 1) {
                int next = x + (x ^ i) + 94;
                x = next % 63;
                table[i] = (char) x;
            }
        }
        char[] decoded = new char[str.length()];
        char[] charArray = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            decoded[i] = (char) (charArray[i] ^ table[i]);
        }
        return new String(decoded);
    }
}
