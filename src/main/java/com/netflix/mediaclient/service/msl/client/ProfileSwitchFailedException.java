package com.netflix.mediaclient.service.msl.client;

/**
 * Signals that a profile switch failed.
 */
public class ProfileSwitchFailedException extends RuntimeException {
    public static char[] decodeKey;

    /**
     * Decodes an obfuscated string constant.
     */
    public static String decode(String inputText) {
        int key = 3;
        char[] table = decodeKey;
        int index = 0;
        if (table == null) {
            decodeKey = new char[32767];
            for (int counter = 0; counter < 32767; counter++) {
                key = (key + (key ^ counter) + 14) % 63;
                decodeKey[counter] = (char) key;
            }
        }
        char[] cArr = new char[inputText.length()];
        char[] input = inputText.toCharArray();
        for (; index < inputText.length(); index++) {
            cArr[index] += (char) (input[index] ^ decodeKey[index]);
        }
        return new String(cArr);
    }
}
