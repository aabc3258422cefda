package activation;

import jakarta.xml.bind.DatatypeConverter;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts strings with AES-128 in CBC mode, using the class-wide key and IV. Both
 * methods return null on any failure, including null input, instead of throwing.
 */
public class AesCipher {

    private static String transformation = "AES/CBC/PKCS5PADDING";
    private static int blockSize = 16;
    private static String ivValue = "CHANGE_ME_IV_16B";
    private static String keyValue = "CHANGE_ME_KEY_16";


    /**
     * Metodo utilizado para encriptar cadenas de texto en AES (CBC)
     * con una clave de 128 bits
     *
     * @param dataToEncrypt cadena a encriptar
     *
     * @return regresa la cadena encriptada en Base64, o null si falla
     */
    public static final String encrypt(String dataToEncrypt) {
        try {

            // The key is forced to exactly 16 characters and stored back in the static field, so
            // later calls find it already normalised. A 10-character key gains six "0"s, and a
            // 20-character key loses its last four.
            if (keyValue.length() < blockSize) {
                int longitud = (blockSize - keyValue.length());
                for (int i = 0; i < longitud; i++) {
                    keyValue += "0";
                }
            } else if (keyValue.length() > blockSize) {
                keyValue = keyValue.substring(0, blockSize);
            }

            // ISO-8859-1 gives one byte per character, so 16 characters yield the 16-byte IV and
            // the 128-bit key.
            IvParameterSpec iv = new IvParameterSpec(ivValue.getBytes("ISO-8859-1"));
            SecretKeySpec skeySpec = new SecretKeySpec(keyValue.getBytes("ISO-8859-1"), "AES");

            //Instancia el cypher AES con CBC
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
            // Padding rounds up to whole blocks: 5 bytes of text become 16 bytes of ciphertext,
            // which is 24 Base64 characters.
            byte[] encrypted = cipher.doFinal(dataToEncrypt.getBytes());
            return DatatypeConverter.printBase64Binary(encrypted);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     *
     * Metodo utilizado para desencriptar cadenas de texto en AES (CBC)
     * con una clave de 128 bits
     *
     * @param dataToDecrypt cadena a desencriptar, en Base64
     *
     * @return regresa la cadena desencriptada, o null si falla
     */
    public static final String decrypt(String dataToDecrypt) {

        try {
            if (keyValue.length() < blockSize) {
                int longitud = (blockSize - keyValue.length());
                for (int i = 0; i < longitud; i++) {
                    keyValue += "0";
                }
            } else if (keyValue.length() > blockSize) {
                keyValue = keyValue.substring(0, blockSize);
            }

            String sen = DatatypeConverter.printBase64Binary(ivValue.getBytes("ISO-8859-1"));
            IvParameterSpec iv = new IvParameterSpec(DatatypeConverter.parseBase64Binary(sen));

            SecretKeySpec skeySpec = new SecretKeySpec(keyValue.getBytes("ISO-8859-1"), "AES");
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            byte[] decrypted = cipher.doFinal(DatatypeConverter.parseBase64Binary(dataToDecrypt));
            // Uses the platform default charset, as does getBytes in encrypt, so both sides need
            // the same default.
            String decriptada = new String(decrypted);
            return decriptada;
        } catch (Exception e) {
            return null;
        }
    }
}
