// The bank's server stand-in: QR payments (fund_transfer/decode_qr, bangla_qr_transfer, bkash_qr_transfer, qr_cash_withdrawal). A QR
// code is an EMV-like TLV text (2-digit tag, 2-digit length, value): 00 format "01", 01 initiation (11 static, 12 dynamic), 26 the
// merchant account (sub-tags 00 scheme NPSB or BKASH, 01 merchant PAN or wallet), 52 category, 53 currency, 54 amount, 58 country,
// 59 name, 60 city, 62 additional data (sub-tags 01 bill, 05 reference, 06 consumer, 07 terminal). Merchants: seed rows "merchant".
package bank;

import static bank.BankServer.money;
import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Qr {
    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("fund_transfer/decode_qr", session("decode_qr", Qr::decode));
        routes.put("fund_transfer/bangla_qr_transfer", session(null, r -> pay(r, "NPSB", "bangla_qr")));
        routes.put("fund_transfer/bkash_qr_transfer", session(null, r -> pay(r, "BKASH", "bkash_qr")));
        routes.put("fund_transfer/qr_cash_withdrawal", session(null, r -> pay(r, "NPSB", "qr_cash_withdrawal")));
    }

    /** The tags of a TLV text, or null if it is not one. */
    static Map<String, String> tlv(String s) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; s != null && i < s.length(); ) {
            int n = s.length() >= i + 4 && s.substring(i, i + 4).matches("\\d{4}") ? Integer.parseInt(s.substring(i + 2, i + 4)) : -1;
            if (n < 0 || i + 4 + n > s.length()) return null;
            m.put(s.substring(i, i + 2), s.substring(i + 4, i + 4 + n));
            i += 4 + n;
        }
        return s == null ? null : m;
    }

    static Map<String, String> merchant(String scheme, String account) {
        return store.table("merchant").stream().filter(m -> m.get("scheme").equals(scheme) && m.get("account").equals(account)).findFirst().orElse(null);
    }

    /**
     * A bKash QR of a known wallet gives its wallet, counter and name; a Bangla QR gives, Base64 in DATA.data.response, the decoded
     * fields as qrCodeData, or qrErrors when its merchant is unknown or a tag is missing; qrCash when the merchant pays out cash.
     */
    static Map<String, Object> decode(BankServer.Req r) {
        Map<String, String> q = tlv(r.in("qr_data")), a = q == null || !"01".equals(q.get("00")) ? null : tlv(q.get("26")), add = tlv(q == null ? null : q.getOrDefault("62", ""));
        if (a == null || add == null || !List.of("NPSB", "BKASH").contains(a.getOrDefault("00", ""))) return no("Q0001", "This is not a payment QR code.");
        Map<String, String> m = merchant(a.get("00"), a.getOrDefault("01", ""));
        if (a.get("00").equals("BKASH")) return m == null ? no("Q0002", "This bKash merchant is not known.")
                : ok("ISBKASH_QR", true, "DATA", Map.of("wallet", m.get("account"), "counter", add.getOrDefault("07", ""), "name", q.getOrDefault("59", "")));
        List<String> missing = List.of("52", "53", "58", "59", "60").stream().filter(t -> !q.containsKey(t)).toList();
        Map<String, Object> d = new LinkedHashMap<>();
        if (m == null || !missing.isEmpty()) d.put("qrErrors", List.of(Map.of("errorCode", m == null ? "MERCHANT_NOT_FOUND" : "TAG_MISSING",
                "errorDescription", m == null ? "No merchant holds this PAN." : "Missing tags " + missing)));
        else {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("npsb", Map.of("merchantPAN", m.get("account")));
            for (String[] f : new String[][]{{"merchantName", "59"}, {"merchantCategoryCode", "52"}, {"cityName", "60"}, {"currencyCode", "53"},
                    {"countryCode", "58"}, {"pointOfInitiation", "01"}, {"transactionAmount", "54"}}) if (q.containsKey(f[1])) c.put(f[0], q.get(f[1]));
            c.put("additionalDataFieldTemplate", Json.of(Map.of("billID", add.getOrDefault("01", ""), "referenceID", add.getOrDefault("05", ""),
                    "consumerID", add.getOrDefault("06", ""), "terminalLabel", add.getOrDefault("07", ""))));
            d.put("qrCodeData", Json.of(c));
        }
        return ok("qrCash", m != null && m.get("cash").equals("1"), "DATA",
                Map.of("data", Map.of("response", Base64.getEncoder().encodeToString(Json.of(d).getBytes(StandardCharsets.UTF_8)))));
    }

    /** Pays the merchant to_account of the scheme from the customer's from_account after the PIN; records it for both histories. */
    static Map<String, Object> pay(BankServer.Req r, String scheme, String type) {
        Map<String, String> m = merchant(scheme, r.in("to_account")), a = store.account(r.c, r.in("from_account"), r.in("from_account"));
        String warning = m == null || type.equals("qr_cash_withdrawal") != m.get("cash").equals("1") ? "Invalid merchant." : Otp.check(r.c, r.in("otpId"), r.in("otpValue"));
        if (warning == null) warning = store.debit(r.c, r.in("from_account"), r.in("amount"));
        if (warning != null) return no("Q0003", warning);
        store.credit(m.getOrDefault("merchantAccountNo", ""), r.in("amount"));
        Matcher t = Pattern.compile("terminalLabel\\W+(\\w+)").matcher(r.in("qrCodeData"));
        Map<String, String> h = Transfers.history(r.c, "module", "qr_payment", "trnType", "07", "type", type, "fromAccNo", a.get("accNo"), "toAccNo", r.in("to_account"),
                "rcvrName", m.get("merchantName"), "amount", money(r.in("amount")), "narration", r.in("narration"), "merchantId", m.get("merchantId"),
                "terminalId", t.find() ? t.group(1) : "", "disputed", "no");
        h.put("qrtId", "QRT" + h.get("ref").substring(3));
        return ok("TRANSFER_ID", h.get("ref"), "QR_TRANSFER_ID", h.get("qrtId"));
    }
}
