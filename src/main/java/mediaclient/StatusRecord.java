/*
 * Holds seven values about a status result in public final fields that the constructor sets once.
 * There is no validation, so any reference field may be null.
 */
package mediaclient;

import com.netflix.mediaclient.android.app.Status;

public final class StatusRecord {

    static {
        // The new Defaults is not stored anywhere. The line only makes its constructor run once,
        // when this class initializes.
        new Defaults(null);
    }

    public final String description;

    public final Details details;

    public final ExtraInfo extra;

    public final String accessToken;

    public final boolean authFlag;

    public final Status status;

    public final Double expiryTime;

    public static char[] xorTable;

    public StatusRecord(Status info,
                        String accessToken,
                        boolean authFlag,
                        String description,
                        Details details,
                        ExtraInfo extra,
                        Double expiryTime) {
        this.status = info;
        this.accessToken = accessToken;
        this.authFlag = authFlag;
        this.description = description;
        this.details = details;
        this.extra = extra;
        this.expiryTime = expiryTime;
    }

    /** Decodes an obfuscated string with a lazily generated XOR table. */
    public static String xorDecode(String str) {
        // x starts at 3 on every call but is used only while xorTable is still null, so the table
        // is built once, with 56 as the step constant.
        int x = 3;
        if (xorTable == null) {
            xorTable = new char[32767];
            for (int i = 0; i < 32767; i++) {
                int next = x + (x ^ i) + 56;
                x = next % 63;
                xorTable[i] = (char) x;
            }
        }
        char[] decoded = new char[str.length()];
        char[] charArray = str.toCharArray();
        int i = 0;
        while (i < str.length()) {
            decoded[i] = (char) (charArray[i] ^ xorTable[i]);
            i += 1;
        }
        return new String(decoded);
    }
}
