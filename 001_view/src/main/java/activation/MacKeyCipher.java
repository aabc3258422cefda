/*
 * Decrypts a hex-encoded AES message in CBC mode without padding, using a key string forced to 16
 * characters and a fixed IV, and returns the plaintext with surrounding whitespace trimmed.
 */
package activation;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class MacKeyCipher {

    private String ivText = "5f_./G{-]0(32Fg!";
    private String key = null;
    private Cipher cipher = null;
    private SecretKeySpec keySpec = null;
    private IvParameterSpec ivSpec = null;

    public MacKeyCipher(String key) throws NoSuchAlgorithmException, NoSuchPaddingException {
        this.key = key;

        int len = this.key.length();

        // pad or cut the key to exactly 16 characters
        if (len < 16) {
            // For example a 10-character key gets 6 trailing spaces; a key of 16 or more
            // characters is cut to its first 16.
            int pad = 16 - len;
            for (int i = 0; i < pad; i++){
                this.key += " ";
            }
        }
        else {
            this.key = this.key.substring(0, 16);
        }

        // getBytes uses the platform charset, so non-ASCII key characters can change the byte
        // length, and init rejects any key that is not 16, 24 or 32 bytes.
        this.keySpec = new SecretKeySpec(this.key.getBytes(), "AES");
        this.ivSpec = new IvParameterSpec(this.ivText.getBytes());
        // With NoPadding the decoded message must be a whole number of 16-byte blocks, otherwise
        // doFinal throws IllegalBlockSizeException.
        this.cipher = Cipher.getInstance("AES/CBC/NoPadding");
    }

    public final byte[] hexToBytes(String string){
        if (string == null){
            return null;
        }

        int len = string.length();
        if (len < 2) {
            return null;
        }

        // An odd trailing character is dropped, so abc becomes the single byte 0xab; a non-hex
        // pair throws NumberFormatException.
        len = len / 2;

        byte[] b = new byte[len];

        for (int i = 0; i < len; i++){
            b[i] = (byte) Integer.parseInt(string.substring(i*2, i*2+2),16);
        }

        return b;
    }

    public final String decrypt(String msg) throws InvalidAlgorithmParameterException, InvalidKeyException,  BadPaddingException, IllegalBlockSizeException {
        String temp = null;
        this.cipher.init(Cipher.DECRYPT_MODE, this.keySpec, this.ivSpec);
        byte[] data = this.cipher.doFinal(hexToBytes(msg));
        temp = new String(data);

        // trim removes leading and trailing characters up to U+0020, which includes NUL bytes and
        // spaces left in the final block.
        temp = temp.trim();

        return temp;
    }

}
