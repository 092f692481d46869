/*
 * Computes g^a mod p from decimal strings, as one side of a Diffie-Hellman exchange, and returns
 * the result in decimal. secretKey fits that result to 16 characters, while secretKeyEx returns it
 * whole. Both calls also leave their inputs and result in the public fields, replacing the
 * previous call's values.
 */
package com.zenneto.cbbl.configurationAndSettings.encryption;

import java.math.BigInteger;

public class DHKEAlgorithm {

    public BigInteger pValue, gValue, bValue, aValue, key1;

    int secretKeyLenght;
    int secretKeyLenghtDiff;
    String secretKey;



    public String secretKey(String p, String g, String a){
        pValue = new BigInteger(p);
        gValue = new BigInteger(g);
        aValue = new BigInteger(a);

        key1 = gValue.modPow(aValue, pValue);

        secretKey = String.valueOf(key1);
        secretKeyLenght = secretKey.length();
        // Example: p=23, g=5 and a=6 give 8, of length 1, which is padded with 15 zeros to
        // "8000000000000000". Results of 9 to 15 digits are returned unchanged, and results of 16
        // or more digits are cut to the first 16.
        if (secretKeyLenght >= 16){
            secretKey = secretKey.substring(0, 16);
        }
        else if (secretKeyLenght <= 8){
            secretKeyLenghtDiff = 16-secretKeyLenght;
            while(secretKeyLenghtDiff > 0)
            {
                secretKey = secretKey + "0";
                secretKeyLenghtDiff--;
            }
        }
        return secretKey;
    }

    public String secretKeyEx(String p, String g, String a){
        pValue = new BigInteger(p);
        gValue = new BigInteger(g);
        aValue = new BigInteger(a);

        key1 = gValue.modPow(aValue, pValue);

        secretKey = String.valueOf(key1);

        return secretKey;
    }
}
