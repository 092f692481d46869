/*
 * Holds app-wide constants, shared mutable biller and payment state, and string helpers. BASE_URL,
 * V_CODE and ENCRYPTION_KEY are each resolved once at class load by a switch on the HTTP scheme
 * constant. The helpers mask account numbers, group amounts with commas, reformat date strings,
 * pick the longest word of a name, and check input for special characters and length. The password
 * check shows a Toast whenever it rejects input.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.zenneto.cbbl.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Configuration {




    public  static final String HTTP = "https";
    /**
     * HTTP is a compile-time constant, so it is already set when this static initializer calls
     * getBASEURL.
     */
    public static final String BASE_URL = getBASEURL();

    public static boolean beneficiaryField=false;

 /**
  * The branch depends only on HTTP; with HTTP fixed to "https", this returns the first address.
  */
 public static String getBASEURL(){
        if (HTTP.toLowerCase().equals("https")){
            return "https://apps.example/";
        }else {
            return "http://203.0.113.20/proxy/index.php/p_api/";
        }
    }

    public static final String V_CODE = getVCODE();

    /**
     * Uses the same scheme switch, so "https" gives "5.1".
     */
    public static String getVCODE(){

        if (HTTP.toLowerCase().equals("https")){
            return "5.1";
        }else {
            return "2.4";
        }
    }


    public static final String ENCRYPTION_KEY = getENCRYPTION_KEY();
    public static String getENCRYPTION_KEY(){

        if (HTTP.toLowerCase().equals("https")){
            return "YOUR_16_CHAR_KEY";
        }else {
            return "YOUR_16_CHAR_KEY";
        }
    }

    /**
     * These static fields are plain mutable globals with no synchronization; every reader sees
     * whatever value was last written.
     */
    public static String bill_field_type = "";
    public static String billerId = "";
    public static String biller_typecode = "";
    public static String biller_code = "";
    public static String biller_name = "";
    public static String biller_beneficiary_available = "";
    public static String bill_account = "";
    public static String biller_image_url = "";
    /**
     * Starts as the literal text "empty", unlike its neighbours, which start blank.
     */
    public static String biller_reference_number = "empty";
    public static boolean fundTransferFlag = false;
    public static String payment_type = "";

    public static String module = "";
    public static boolean bankingFlag = false;






    public static final String P_VALUE = getP_VALUE();

    public static  String getP_VALUE(){

        return "61811467437119417396097041809607500710233788848165989961109717344566416995255991862170406717987054777433489613393112865925081947144967090101709115016055121432583000384625007322945119267718003762765469978826079861153927847246184331023107072484398012464844734995313251038651180776810140061300122787259701255154596441310912996746491162954225732810293246724652209470312879308019071330322215485864457094272233428211361390393222554758524552245119071865856008809983070327445207863766534439";
    }

    public static final String G_VALUE = "5";
    public static final String G_CODE = "4.6#01";

    public static final String DISPLAY_MESSAGE_ACTION =
            "com.zenneto.cbbl.DISPLAY_MESSAGE";
    public static final String ONLY_BKASH_KEY = "bkash_extra_key";
    public static final String ONLY_ROCKET_KEY = "rocket_extra_key";
    public static final String ONLY_NAGAD_KEY = "nagad";
    public static final String IMAGE_DIRECTORY_NAME = "FileUploader";
    public static final String GOOGLE_API_KEY = "apikey";


    /**
     * For 12 or more characters, indices 6 to 11 become six stars: "1234567890123456" becomes
     * "123456******3456". For lengths 7 to 11, everything after the sixth character becomes six
     * stars. Strings of six or fewer characters come back unchanged.
     */
    public static String getMaskingString(String s) {
        if (s.length() >= 12) {
            s = s.substring(0, 6) + "******" + s.substring(12);
        } else if (s.length() > 6) {
            s = s.substring(0, 6) + "******";
        }
        return s;
    }

    /**
     * Keeps only the characters from index 12 on, after four stars: "1234567890123456" becomes
     * "****3456". Anything shorter than 12 becomes an empty string.
     */
    public static String getQRMaskingString(String s) {
        if (s.length() >= 12) {
            s = "****" + s.substring(12);
        } else {
            s = "";
        }
        return s;
    }

    /**
     * Each item is bound to the text_main_seen TextView inside the custom_spinner layout.
     */
    public static ArrayAdapter<String> customStringArrayAdapter(Context context, List<String> stringList) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                R.layout.custom_spinner, R.id.text_main_seen, stringList);
        return adapter;
    }

    /**
     * Strips the commas, then parses the number. If parsing fails, it returns the input without
     * its commas; a null input returns an empty string.
     */
    public static String changeAnnotation(String s) {
        String value = "";
        if (s != null) {
            String[] a = s.split("\\,");
            for (int i = 0; i < a.length; i++) {
                value = value + a[i];
            }
            try {
                Double d = Double.parseDouble(value);
                String[] b = value.split("\\.");
                String sLeft = "";
                String sRight = "";
                if (b.length == 2) {
                    sLeft = b[0];
                    sRight = "." + b[1];
                } else {
                    sLeft = b[0];
                    sRight = ".00";
                }
                // An integer part of up to three digits is rounded to two decimals by
                // String.format in the default locale, so "12.345" becomes "12.35" (or "12.34",
                // depending on the binary value).
                if (sLeft.length() <= 3) {
                    value = String.format("%.2f", d);
                } else {
                    if (sLeft.length() == 4) {
                        String m = sLeft.substring(0, 1);
                        String n = sLeft.substring(1, sLeft.length());
                        sLeft = m + "," + n;

                    } else if (sLeft.length() == 5) {
                        String m = sLeft.substring(0, 2);
                        String n = sLeft.substring(2, sLeft.length());
                        sLeft = m + "," + n;
                    } else {
                        // The last three digits stay together and the rest are grouped in pairs by
                        // the "#,##" pattern. For "1234567", h is "567" and t "1234" formats as
                        // "12,34", giving "12,34,567".
                        String h = sLeft.substring(sLeft.length() - 3, sLeft.length());
                        String t = sLeft.substring(0, sLeft.length() - 3);
                        DecimalFormat formatter = new DecimalFormat("#,##");
                        DecimalFormatSymbols symbols = formatter
                                .getDecimalFormatSymbols();
                        symbols.setGroupingSeparator(',');
                        formatter.setDecimalFormatSymbols(symbols);
                        t = formatter.format(Long.parseLong(t));
                        sLeft = t + "," + h;
                    }
                    // A one-digit fraction is padded (".5" becomes ".50"). A longer fraction is
                    // cut to two digits without rounding (".456" becomes ".45").
                    if (sRight.length() == 2) {
                        sRight = sRight + "0";
                    } else {
                        sRight = sRight.substring(0, 3);
                    }
                    value = sLeft + sRight;
                }
            } catch (Exception e) {
                // fall back to the input with its commas removed
            }
        }
        return value;
    }

    /**
     * Parses dateStr with the read pattern and rewrites it with the write pattern, both in the
     * default locale. If parsing fails, the original string is returned as it is.
     */
    public static String getFormatedDateTime(String dateStr, String strReadFormat, String strWriteFormat) {

        DateFormat readFormat = new SimpleDateFormat(strReadFormat, Locale.getDefault());
        DateFormat writeFormat = new SimpleDateFormat(strWriteFormat, Locale.getDefault());

        Date date = null;
        String formattedDate = null;

        try {
            date = readFormat.parse(dateStr);
        } catch (ParseException e) {
        }

        if (date != null) {
            formattedDate = writeFormat.format(date);
        } else {
            formattedDate = dateStr;
        }

        return formattedDate;
    }

    /**
     * The appended space flushes the last word. Words are split on single spaces only, so repeated
     * spaces give empty words, which never win. On a tie the first word wins: "A BCD EFG" gives
     * "BCD". The array holds 100 words; more than that throws ArrayIndexOutOfBoundsException.
     */
    public static String getNameFormatting(String name) {
        String str[] = new String[100];
        name = name + " ";
        String word = "";
        String longest = "";
        int pos = 0;
        for (int i = 0; i < name.length(); i++) {
            if (name.charAt(i) != ' ')
                word += name.charAt(i);
            else {
                str[pos] = word;
                pos++;
                word = "";
            }
        }
        for (int i = 0; i < pos; i++) {
            if (longest.length() < str[i].length()) {
                longest = str[i];
            }
        }
        return longest;
    }

    /**
     * Empty input passes with no message. The first pattern accepts either one lone non-word
     * character or a run made only of letters, digits and spaces. So "ab 12" passes, and "ab@c"
     * fails with a Toast naming the page.
     */
    public static boolean isValidPassword(Context context, String pass, int max_length, String page) {
        boolean result;
        Pattern patter;
        Matcher matcher;
        final String PASSWORD_PATTERN = "[\\W]|([a-zA-Z0-9 ]+)";

        patter = Pattern.compile(PASSWORD_PATTERN);
        matcher = patter.matcher(pass);
        if(pass.isEmpty()){
            result = true;
        }else{
            result = matcher.matches();
            if(!result){
                Toast.makeText(context, "Special character not allowed in " + page + " fields", Toast.LENGTH_LONG).show();
            }

            if(result){
                // Runs only after the character check passes and limits the length to between 1
                // and max_length characters. With max_length 4, "abcde" fails with a "Maximum 4"
                // Toast.
                final String PASSWORD_PATTERN_LENGTH = "[0-9a-zA-Z\\W]{1,"+ String.valueOf(max_length)+ "}";
                patter = Pattern.compile(PASSWORD_PATTERN_LENGTH);
                matcher = patter.matcher(pass);
                result = matcher.matches();
                if(!result){
                    Toast.makeText(context, "Maximum " + String.valueOf(max_length) + " Character allowed in " + page + "  fields", Toast.LENGTH_LONG).show();
                }
            }
        }
        return result;
    }


}
