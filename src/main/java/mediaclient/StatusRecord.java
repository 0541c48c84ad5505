package mediaclient;

import com.netflix.mediaclient.android.app.Status;

public final class StatusRecord {

    static {
        new Defaults(null);
    }

    public final String description;

    public final Details details;

    public final ExtraInfo meta;

    public final String name;

    public final Status status;

    public final Double weight;

    public static char[] xorTable;

    public StatusRecord(Status info,
                        String name,
                        String description,
                        Details details,
                        ExtraInfo meta,
                        Double weight) {
        this.status = info;
        this.name = name;
        this.description = description;
        this.details = details;
        this.meta = meta;
        this.weight = weight;
    }

    /** Decodes an obfuscated string with a lazily generated XOR table. */
    public static String xorDecode(String str) {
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
