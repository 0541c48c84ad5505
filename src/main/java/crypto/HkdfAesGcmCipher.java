/*
 * Encrypts and decrypts byte arrays with a GCM cipher whose 16-byte key is derived once, in the
 * constructor, from a provider's passphrase by HKDF extract and expand. The constructor calls
 * initKey, which sets the key field. After that, encrypt and decrypt both read that key and build
 * a fresh Cipher from transformation() on each call. Encrypt puts a random 12-byte nonce in front
 * of its output, and decrypt reads it back from the same place, so the two methods share that byte
 * layout.
 */
package crypto;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.crypto.DataLengthException;

import digest.DigestFunction;
import hkdf.Hkdf;
import keys.KeyMaterial;
import keys.KeyProvider;
import mac.MacEngine;
import params.KeyParameter;
import util.ByteUtil;

public final class HkdfAesGcmCipher implements EncryptionCipher {
    /**
     * Size in bytes of the HKDF output used as the cipher key, giving a 128-bit key.
     */
    private static final int keyLength = 16;

    private static String info = "";
    private static byte[] salt = {};

    /**
     * Both encrypt and decrypt rely on this size to write and to find the nonce at the front of
     * the buffer.
     */
    private static final int nonceLength = 12;

    /**
     * A 128-bit tag means 16 bytes of tag end every ciphertext that doFinal returns when
     * encrypting.
     */
    private static final int tagLengthBits = 128;
    public static char[] xorTable;

    private SecretKey key;

    @Override
    public byte[] decrypt(byte[] encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(transformation());
        byte[] nonce = new byte[nonceLength];
        // An input shorter than nonceLength gives a negative size here and throws
        // NegativeArraySizeException before any cipher work is done.
        byte[] data = new byte[(encrypted.length - nonceLength)];
        System.arraycopy(encrypted, 0, nonce, 0, nonceLength);
        System.arraycopy(encrypted, nonceLength, data, 0, data.length);
        GCMParameterSpec spec = new GCMParameterSpec(tagLengthBits, nonce);
        cipher.init(Cipher.DECRYPT_MODE, key, spec);
        // doFinal checks the tag, so a changed byte, a wrong nonce or a different key fails with
        // AEADBadTagException, a BadPaddingException subclass, instead of returning data.
        return cipher.doFinal(data);
    }

    @Override
    public byte[] encrypt(byte[] plaintext) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance(transformation());
        SecureRandom secureRandom = new SecureRandom();
        byte[] nonce = new byte[nonceLength];
        // GCM requires that a nonce is never repeated under one key, so a new random nonce is
        // drawn on every call rather than kept in a field.
        secureRandom.nextBytes(nonce);
        GCMParameterSpec spec = new GCMParameterSpec(tagLengthBits, nonce);
        cipher.init(Cipher.ENCRYPT_MODE, key, spec);
        byte[] ciphertext = cipher.doFinal(plaintext);
        // Output layout: nonce followed by ciphertext and tag.
        byte[] encrypted = new byte[(nonce.length + ciphertext.length)];
        // For a 5-byte plaintext, the ciphertext is 5 + 16 = 21 bytes and the result is 12 + 21 =
        // 33 bytes, which is the layout that decrypt splits again.
        System.arraycopy(nonce, 0, encrypted, 0, nonceLength);
        System.arraycopy(ciphertext, 0, encrypted, nonceLength, ciphertext.length);
        return encrypted;
    }

    public static String transformation() {
        return xorDecode("");
    }


    public HkdfAesGcmCipher(KeyProvider provider) {
        String passphrase;
        // The provider is cast to KeyMaterial, so any other KeyProvider type throws
        // ClassCastException. A null provider or a null passphrase throws
        // IllegalArgumentException, and no key is set.
        if (provider == null || (passphrase = ((KeyMaterial) provider).getPassphrase()) == null) {
            throw new IllegalArgumentException(xorDecode(""));
        }
        initKey(passphrase);
    }

    // Derives the AES key from the passphrase with HKDF (extract, then expand to keyLength bytes).
    private void initKey(String passphrase) {
        byte[] saltCopy;
        // getBytes uses the platform default charset, so for non-ASCII passphrases the derived key
        // depends on that charset.
        byte[] ikm = passphrase.getBytes();
        byte[] saltBytes = salt;
        byte[] infoBytes = info.getBytes();
        int outputLength = keyLength;
        byte[] okm = new byte[outputLength];
        Hkdf hkdf = new Hkdf(new DigestFunction());
        if (ikm == null) {
            throw new IllegalArgumentException(xorDecode(""));
        }
        byte[] ikmCopy = ByteUtil.copy(ikm);
        // A null or empty salt becomes null, and the extract step below then keys the MAC with
        // hashLength zero bytes instead.
        if (saltBytes == null || saltBytes.length == 0) {
            saltCopy = null;
        } else {
            saltCopy = ByteUtil.copy(saltBytes);
        }
        byte[] infoCopy = infoBytes == null ? new byte[0] : ByteUtil.copy(infoBytes);
        MacEngine macEngine = hkdf.mac;
        byte[] extractSalt = ByteUtil.copy(saltCopy);
        byte[] extractIkm = ByteUtil.copy(ikmCopy);
        if (extractSalt == null) {
            macEngine.init(new KeyParameter(new byte[hkdf.hashLength], hkdf.hashLength));
        } else {
            macEngine.init(new KeyParameter(extractSalt, extractSalt.length));
        }
        // In the extract step, the MAC over the input key material yields prk, which then rekeys
        // the MAC so that nextBlock can run the expand step.
        macEngine.digest.update(extractIkm, 0, extractIkm.length);
        byte[] prk = new byte[hkdf.hashLength];
        macEngine.doFinal(prk);
        macEngine.init(new KeyParameter(prk, hkdf.hashLength));
        hkdf.info = ByteUtil.copy(infoCopy);
        hkdf.bufferPosition = 0;
        hkdf.buffer = new byte[hkdf.hashLength];
        int length = okm.length;
        // HKDF can produce at most 255 blocks, so a 16-byte request passes for any hashLength of 1
        // or more.
        if (length > (hkdf.hashLength * 255)) {
            throw new DataLengthException(xorDecode(""));
        }
        int outOffset = 0;
        // Since outOffset is 0, the first block is always generated before any bytes are copied.
        if (outOffset % hkdf.hashLength == 0) {
            hkdf.nextBlock();
        }
        int position = hkdf.bufferPosition;
        int bufOff = position % hkdf.hashLength;
        // With hashLength 32, all 16 key bytes come from the first block and the loop is skipped.
        // With hashLength 10, 10 bytes come from here and the loop adds 6 from a second block.
        int toCopy = Math.min(hkdf.hashLength - bufOff, length);
        System.arraycopy(hkdf.buffer, bufOff, okm, 0, toCopy);
        hkdf.bufferPosition += toCopy;
        int generated = toCopy;
        while (generated < length) {
            hkdf.nextBlock();
            toCopy = Math.min(hkdf.hashLength, length - generated);
            System.arraycopy(hkdf.buffer, 0, okm, generated, toCopy);
            hkdf.bufferPosition += toCopy;
            generated += toCopy;
        }
        // The algorithm name for the key comes from xorDecode, just as the cipher transformation
        // does.
        key = new SecretKeySpec(okm, xorDecode(""));
    }

    /** Decodes an obfuscated string with a lazily generated XOR table. */
    public static String xorDecode(String str) {
        char[] table = xorTable;
        if (table == null) {
            table = new char[32767];
            xorTable = table;
            int x = 3;
            for (int i = 0; i < 32767; i++) {
                // The modulo keeps every entry between 0 and 62. The table is built on the first
                // call only, and an input longer than 32767 chars throws
                // ArrayIndexOutOfBoundsException.
                int next = x + (x ^ i) + 19;
                x = next % 63;
                table[i] = (char) x;
            }
        }
        char[] decoded = new char[str.length()];
        char[] charArray = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            // Each output char is the input char XOR the table entry at the same index, so
            // applying the method twice gives back the input.
            decoded[i] = (char) (charArray[i] ^ table[i]);
        }
        return new String(decoded);
    }

}
