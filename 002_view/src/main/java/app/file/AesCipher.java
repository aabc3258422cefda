/*
 * Decrypts hex-encoded AES/CBC ciphertext with a key fixed at construction and a constant IV. The
 * constructor brings the key to 16 characters and gets the cipher, and each decrypt call then
 * reinitializes the cipher and runs it.
 */
package app.file;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    private String iv = "5f_./G{-]0(32Fg!"; // Must be 16 chars
    private String key = null;
    private Cipher cipher = null;
    private SecretKeySpec keySpec = null;
    private IvParameterSpec ivSpec = null;

    public AesCipher(String s) throws NoSuchAlgorithmException, NoSuchPaddingException {
        key = s;
        // InitCipher
        int keyLength = key.length();
        // Shorter keys are padded with spaces and longer ones are cut, so "abc" becomes "abc" plus
        // 13 spaces; the key bytes come from the platform default charset.
        if (keyLength < 16) {
            // Pad the key if necessary
            int padding = 16 - keyLength;
            for (int i = 0; i < padding; i++) {
                key = key + " ";
            }
        } else {
            key = key.substring(0, 16);
        }
        keySpec = new SecretKeySpec(key.getBytes(), "AES");
        ivSpec = new IvParameterSpec(iv.getBytes());
        cipher = Cipher.getInstance("AES/CBC/NoPadding");
    }

    public final byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() < 2) {
            return null;
        } else {
            // With odd-length input the last character is dropped, and a non-hex pair throws
            // NumberFormatException; for example "0aff" yields the bytes {10, -1}.
            int len = str.length() / 2;
            byte[] buffer = new byte[len];
            for (int i = 0; i < len; i++) {
                buffer[i] = (byte) Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16);
            }
            return buffer;
        }
    }

    public final String decrypt(String encrypted) throws InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        byte[] original = null;
        // With NoPadding the input must be a whole number of 16-byte blocks, which is 32 hex
        // characters per block. trim then removes leading and trailing whitespace and control
        // characters from the result.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        original = cipher.doFinal(hexToBytes(encrypted));
        String newString = new String(original);
        newString = newString.trim();
        return newString;
    }

}
