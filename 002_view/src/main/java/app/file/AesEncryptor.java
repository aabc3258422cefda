/*
 * Encrypts strings to Base64 text and decrypts them back with AES/CBC/PKCS5 padding, using one
 * static key and IV shared by both methods. Each call first brings the static key to 16
 * characters, then builds fresh key and IV specs and a new Cipher. Any exception, including one
 * from null input, is caught and the method returns null instead.
 */
package app.file;

import jakarta.xml.bind.DatatypeConverter;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    private static String transformation = "AES/CBC/PKCS5PADDING";
    private static int keyLength = 16;
    // Must be 16 chars
    private static String iv = "fdsr5LoPP785-g.f";
    private static String key = "YOUR_SECRET_KEY";

    /**
     * Encrypt a string
     *
     * @param clearText Your non-encrypted text
     * @return Your encrypted text on success, null on failure.
     */
    public static final String encrypt(String clearText) {
        try {
            // Validate or adjust key length
            if (key.length() < keyLength) {
                int padding = keyLength - key.length();
                for (int i = 0; i < padding; i++) {
                    key = key + "0";
                }
            } else if (key.length() > keyLength) {
                key = key.substring(0, keyLength);
            }
            IvParameterSpec ivSpec = new IvParameterSpec(iv.getBytes("ISO-8859-1"));
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("ISO-8859-1"), "AES");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
            // The plaintext uses the platform default charset, as does decrypt when it rebuilds
            // the String, so a round trip matches on the same platform. A 5-byte input pads to one
            // 16-byte block, which prints as 24 Base64 characters.
            byte[] bytesToEnc = clearText.getBytes();
            byte[] enc = cipher.doFinal(bytesToEnc);
            String strEnc = DatatypeConverter.printBase64Binary(enc);
            return strEnc;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decrypt a string
     *
     * @param encryptedText Your encrypted text
     * @return the decrypted text on success and null on failure.
     */
    public static final String decrypt(String encryptedText) {
        try {

            // Validate or adjust key length
            if (key.length() < keyLength) {
                int padding = keyLength - key.length();
                for (int i = 0; i < padding; i++) {
                    key = key + "0";
                }
            } else if (key.length() > keyLength) {
                key = key.substring(0, keyLength);
            }
            // Encoding the IV to Base64 and straight back yields the same 16 bytes that encrypt
            // uses.
            String ivStr = DatatypeConverter.printBase64Binary(iv.getBytes("ISO-8859-1"));
            byte[] ivDecoded = DatatypeConverter.parseBase64Binary(ivStr);
            IvParameterSpec ivSpec = new IvParameterSpec(ivDecoded);
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("ISO-8859-1"), "AES");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
            byte[] bytesToEnc = DatatypeConverter.parseBase64Binary(encryptedText);
            byte[] enc = cipher.doFinal(bytesToEnc);
            String strEnc = new String(enc);
            return strEnc;
        } catch (Exception e) {
            return null;
        }
    }
}
