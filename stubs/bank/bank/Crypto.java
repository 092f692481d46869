// The bank's server stand-in: the app's cipher (Blowfish/CBC/PKCS5, Android Base64.DEFAULT text) and Diffie-Hellman key.
package bank;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    static final String KEY = "YOUR_16_CHAR_KEY";
    static final BigInteger P = new BigInteger("61811467437119417396097041809607500710233788848165989961109717344566416995255991862170406717987054777433489613393112865925081947144967090101709115016055121432583000384625007322945119267718003762765469978826079861153927847246184331023107072484398012464844734995313251038651180776810140061300122787259701255154596441310912996746491162954225732810293246724652209470312879308019071330322215485864457094272233428211361390393222554758524552245119071865856008809983070327445207863766534439");
    static final BigInteger G = BigInteger.valueOf(5);
    static final SecureRandom RND = new SecureRandom();

    static String b64(byte[] b) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(b) + "\n";
    }

    static byte[] unb64(String s) {
        return Base64.getMimeDecoder().decode(s.replace(' ', '+'));
    }

    static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        Cipher c = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "Blowfish"), new IvParameterSpec(iv));
        return c;
    }

    static String decrypt(String data, String key, String iv) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key, unb64(iv)).doFinal(unb64(data)), StandardCharsets.UTF_8);
    }

    /** Returns {ciphertext, iv}, both base64, under a fresh IV. */
    static String[] encrypt(String plain, String key) throws Exception {
        byte[] iv = new byte[8];
        RND.nextBytes(iv);
        return new String[]{b64(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(plain.getBytes(StandardCharsets.UTF_8))), b64(iv)};
    }

    /** The `~`-joined `name=value` pairs, in order, URL-decoded. */
    static List<String[]> pairs(String plain) {
        List<String[]> l = new ArrayList<>();
        for (String part : plain.split("~")) {
            int i = part.indexOf('=');
            if (!part.isEmpty()) l.add(new String[]{dec(i < 0 ? part : part.substring(0, i)), i < 0 ? "" : dec(part.substring(i + 1))});
        }
        return l;
    }

    static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** DHKEAlgorithm.secretKey's rule: 16 digits at most, padded with "0" to 16 when 8 or fewer. */
    static String dhKey(BigInteger pub, BigInteger secret) {
        String s = pub.modPow(secret, P).toString();
        return s.length() >= 16 ? s.substring(0, 16) : s.length() <= 8 ? (s + "0".repeat(16)).substring(0, 16) : s;
    }

    static BigInteger secret() {
        return new BigInteger(256, RND).add(BigInteger.TWO);
    }

    static String token() {
        byte[] b = new byte[16];
        RND.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }
}
