/*
 * Encrypts and decrypts strings with a password-based javax.crypto cipher. Both methods build the
 * same algorithm name, key and parameters, using the device's ANDROID_ID as salt with 20
 * iterations, and the ciphertext travels as Base64 text. A value can therefore be read back only
 * where ANDROID_ID is the same. On any exception both methods log the error and return their input
 * unchanged.
 */
package app.push.internal;

import android.content.Context;
import android.provider.Settings;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

public class ValueCipher {

    public static final String logTag = "b7.x0";

    // Turns a string of hex byte pairs into characters.
    public static String hexToString(String value) {

        StringBuilder output = new StringBuilder();

        // Reads two characters per step, so "0a" gives one char with code 10. An odd-length input
        // makes the last substring run past the end and throw, and a null input throws.
        for (int i = 0; i < value.length(); i += 2) {
            String str = value.substring(i, i + 2);
            output.append((char) Integer.parseInt(str, 16));
        }
        return output.toString();
    }


    public static String encrypt(Context context, String property) {
        try {
            // The algorithm name is kept as hex and rebuilt on each call; decrypt rebuilds it the
            // same way.
            String algorithmName = hexToString("504245576974684d4435416e64444553");

            // A null property encrypts zero bytes, so a successful call returns the Base64 of an
            // empty-input ciphertext rather than null.
            byte[] textData = property != null ? property.getBytes("UTF-8") : new byte[0];

            SecretKeyFactory factory = SecretKeyFactory
                    .getInstance(algorithmName);
            SecretKey key = factory.generateSecret(new PBEKeySpec(hexToString("424548524144").toCharArray()));

            Cipher cipher = Cipher.getInstance(algorithmName);

            // If ANDROID_ID is null, getBytes throws and the catch returns the input. A changed
            // ANDROID_ID leaves earlier values unreadable.
            PBEParameterSpec paramSpec = new PBEParameterSpec(getDeviceId(context).getBytes("UTF-8"), 20);

            cipher.init(Cipher.ENCRYPT_MODE, key, paramSpec);

            byte[] encryptedData = cipher.doFinal(textData);
            // The encoded bytes are returned as UTF-8 text, the form decrypt expects.
            return new String(Base64.encode(encryptedData, 2), "UTF-8");

        } catch (Exception e) {
            Logger.error(logTag, "Warning, could not encrypt the value.  It may be stored in plaintext.  " + e.getMessage(), e);
        }
        // Reached only after an exception, so a failed encryption returns the input itself, which
        // is null when property was null.
        return property;
    }


    public static String decrypt(Context context, String secret) {
        // Null returns at once, without logging.
        if (secret == null) return secret;
        try {
            String algorithmName = hexToString("504245576974684d4435416e64444553");
            // Input that is not Base64, or was not produced by encrypt with this salt, fails here
            // or in doFinal. The catch then returns the secret as given, so stored plaintext comes
            // back unchanged.
            byte[] encryptedDate = Base64.decode(secret, 0);
            SecretKeyFactory factory = SecretKeyFactory
                    .getInstance(algorithmName);
            SecretKey key = factory
                    .generateSecret(new PBEKeySpec(hexToString("424548524144").toCharArray()));
            Cipher cipher = Cipher.getInstance(algorithmName);
            PBEParameterSpec paramSpec = new PBEParameterSpec(getDeviceId(context).getBytes("UTF-8"), 20);
            cipher.init(Cipher.DECRYPT_MODE, key, paramSpec);
            byte[] decryptedData = cipher.doFinal(encryptedDate);
            return new String(decryptedData, "UTF-8");

        } catch (Exception e) {
            Logger.error(logTag, "Warning, could not decrypt the value.  It may be stored in plaintext.  " + e.getMessage(), e);
        }
        return secret;
    }

    /**
     * Reads ANDROID_ID from secure settings; both methods use its bytes as the salt.
     */
    private static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

    }


}
