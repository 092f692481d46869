/*
 * Produces lowercase hex MD5 strings: one from a random UUID, a random number and the current
 * time, and one from a given password. Both static helpers return 32 hex characters on success. On
 * NoSuchAlgorithmException, md5 returns "" and convertPassMd5 returns null.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;
import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;
import java.util.UUID;

public class RandomIdentifier {

    /**
     * Holds only the most recent identifier and is overwritten on each call.
     */
    String randomString="";

    //generate random identifier
    public String randomIdentifierGeneration(Context context) {

        UUID identifier = UUID.randomUUID();
        Random rand = new Random();

        // nextInt(9999) yields 0 to 9998, so the added number is 1000 to 10998 (four or five
        // digits).
        String random = Integer.toString(rand.nextInt(9999) + 1000);
        Long tsLong = System.currentTimeMillis();

        String currentTime = tsLong.toString();
        randomString= (identifier + random + currentTime);
        randomString = md5(randomString);
        Log.d("RandomIdentifier", "Identifier: " + identifier.toString());
        Log.d("RandomIdentifier", "random: " + random);
        Log.d("RandomIdentifier", "currentTime: " + currentTime);
        Log.d("RandomIdentifier", "randomString: " + randomString);
        return randomString;
    }
    public static String convertPassMd5(String password)
    {
        MessageDigest mdEnc;
        String newPassword=null;
        try {
            mdEnc = MessageDigest.getInstance("MD5");
            mdEnc.update(password.getBytes(), 0, password.length());
            newPassword=new BigInteger(1,mdEnc.digest()).toString(16);
            // BigInteger drops leading zeros; e.g. a digest starting with byte 0x0a prints 31
            // characters, and one "0" restores the 32.
            while(newPassword.length()< 32){
                newPassword="0" + newPassword;
            }

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return newPassword;
    }

    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest)
            {
                // Masking with 0xFF turns negative bytes into 0 to 255; e.g. byte -1 gives "ff",
                // and 5 gives "5", which is padded to "05".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        // Reached only when MD5 is unavailable.
        return "";
    }
}
