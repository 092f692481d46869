/*
 * Encrypts and decrypts strings with Blowfish in CBC mode with PKCS5 padding, carrying ciphertext
 * and IVs as Base64 text. An IV from ivGenerator is passed to encrypt or encrypttest and sent as
 * text via ivBase64Encode. The other side rebuilds it with ivBase64Decode for decrypt. The key
 * string's bytes serve directly as the Blowfish key, so both directions need the same string and
 * IV. The "test" variants do the same work as their counterparts, except that encrypttest does not
 * add loginId.
 */
package com.zenneto.cbbl.configurationAndSettings.encryption;

import android.util.Base64;

import com.zenneto.cbbl.activity.LoginRegistrationDeviceAdd.LoginActivity;
import com.zenneto.cbbl.configurationAndSettings.HttpsClientsClass;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BlowfishTest {
    String algo = "Blowfish";
    String mode = "CBC";
    String padding = "PKCS5Padding";
    HttpsClientsClass htttpsClients;

    /**
     * Holds the bytes from the most recent ivGenerator call; each new call replaces them, and
     * ivBase64Encode reads them.
     */
    byte[] iv;


    public String decrypttest(String cypherTextInBase64, String key, IvParameterSpec ivp) throws Exception {
        byte[] encryptionKey = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey, algo);

        Cipher cipher = Cipher.getInstance(algo + "/" + mode + "/" + padding);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivp);
        // A wrong key or IV usually fails the padding check in doFinal, which then throws instead
        // of returning text.
        byte[] encrypted = Base64.decode(cypherTextInBase64, Base64.DEFAULT);
        byte[] data = cipher.doFinal(encrypted);
        String decrypted = new String(data, "UTF-8");
        return decrypted;
    }


    public String encrypttest(List<NameValuePair> params, String key, IvParameterSpec ivp) throws Exception {

        htttpsClients = new HttpsClientsClass();
        // The parameters are serialised by getQuery with "~" as separator, and that string is what
        // gets encrypted.
        String requestStrings = htttpsClients
                .getQuery(params, "~");

        byte[] encryptionKey = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey, algo);

        Cipher cipher = Cipher.getInstance(algo + "/" + mode + "/" + padding);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivp);
        byte[] encrypted = cipher.doFinal(requestStrings.getBytes());
        // Base64.DEFAULT inserts line breaks every 76 characters and ends the output with a
        // newline.
        byte[] encoded = Base64.encode(encrypted, Base64.DEFAULT);
        String encryptedData = new String(encoded, "UTF-8");
        return encryptedData;

    }

    public String encrypt(List<NameValuePair> params, String key, IvParameterSpec ivp) throws Exception {
        htttpsClients = new HttpsClientsClass();
        // The caller's list is copied so that adding loginId does not change it.
        List<NameValuePair> paramsUserLoginID = new ArrayList<NameValuePair>(20);
        paramsUserLoginID.addAll(params);
        // loginId from LoginActivity.LoginID is always added as the last pair.
        paramsUserLoginID.add(new BasicNameValuePair("loginId", LoginActivity.LoginID));
        String requestStrings = htttpsClients
                .getQuery(paramsUserLoginID, "~");

        byte[] encryptionKey = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey, algo);

        Cipher cipher = Cipher.getInstance(algo + "/" + mode + "/" + padding);
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivp);
        byte[] encrypted = cipher.doFinal(requestStrings.getBytes());
        byte[] encoded = Base64.encode(encrypted, Base64.DEFAULT);
        String encryptedData = new String(encoded, "UTF-8");
        return encryptedData;

    }

    public String decrypt(String cypherTextInBase64, String key, IvParameterSpec ivp) throws Exception {
        byte[] encryptionKey = key.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(encryptionKey, algo);

        Cipher cipher = Cipher.getInstance(algo + "/" + mode + "/" + padding);
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivp);
        byte[] encrypted = Base64.decode(cypherTextInBase64, Base64.DEFAULT);
        byte[] data = cipher.doFinal(encrypted);
        String decrypted = new String(data, "UTF-8");
        return decrypted;
    }


    public IvParameterSpec ivGenerator() throws Exception {

        Cipher cipher = Cipher.getInstance(algo + "/" + mode + "/" + padding);

        // Blowfish has an 8-byte block, so the IV is 8 random bytes.
        iv = new byte[cipher.getBlockSize()];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);

        IvParameterSpec ivParams = new IvParameterSpec(iv);
        return ivParams;
    }

    // Base64-encodes the last generated IV
    public String ivBase64Encode() throws Exception {
        // Valid only after ivGenerator has run, because iv is set nowhere else.
        byte[] encodedIV = Base64.encode(iv, Base64.DEFAULT);
        String encryptedIV = new String(encodedIV, "UTF-8");
        return encryptedIV;
    }

    // Builds an IV from its Base64 form
    public IvParameterSpec ivBase64Decode(String encryptedIV) throws Exception {
        byte[] data =  Base64.decode(encryptedIV.getBytes(), Base64.DEFAULT);
        // The decoded bytes must be 8 long for a Blowfish CBC cipher to accept them in init.
        IvParameterSpec ivParams = new IvParameterSpec(data);
        return ivParams;
    }
}
