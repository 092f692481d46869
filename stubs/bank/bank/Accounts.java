// The bank's server stand-in: accounts endpoints (statements, linking accounts and cards, statement and certificate PDFs).
package bank;

import static bank.BankServer.money;
import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.pick;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

final class Accounts {
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The customer's id that each kind of account or card brings when linked (a field of the same name on the bank's row). */
    static final Map<String, String> IDS = Map.of("account_number", "cfId", "credit_card", "clientId", "prepaid_card", "prepaidId", "debit_card", "debitId");

    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("info_pull/get_account_statement", session(null, r -> statement(r, "dd-MMM-yyyy HH:mm:ss", "post_date")));
        routes.put("api_cards/get_card_statement", session(null, r -> statement(r, "yyyy-MM-dd HH:mm:ss", "date")));
        routes.put("info_pull/add_account", session(null, r -> linkable(r, "account_number", r.in("account_number")) == null ? no("A0002", MISMATCH)
                : ok("otp_id", Otp.create(r.c, "card_add", r.in("otp_channel")), "otp_value", "******")));
        routes.put("info_pull/confirm_add_account", session(null, r -> link(r, "account_number")));
        routes.put("api_cards/add_card", session(null, r -> link(r, r.in("card_type"))));
        routes.put("info_pull/download_statement", session(null, r -> {
            Map<String, String> a = store.account(r.c, r.in("acc_id"), r.in("acc_no"));
            LocalDate from = day(r.in("from_date"), "dd-MMM-yyyy"), to = day(r.in("to_date"), "dd-MMM-yyyy");
            if (a == null) return no("A0001", "Account not found.");
            if (from == null || to == null || from.isAfter(to)) return no("A0003", "Please give a From Date on or before the To Date.");
            List<String> t = head(r, a, "Account Statement", "Period: " + r.in("from_date") + " to " + r.in("to_date"));
            lines(a, from, to, "").forEach(l -> t.add(line(l)));
            t.add("Closing balance: " + a.get("accCurrency") + " " + money(balance(a, to)));
            return file("statement_" + a.get("accNo") + ".pdf", t);
        }));
        routes.put("api_cards/download_credit_card_statement", session(null, r -> {
            Map<String, String> a = store.account(r.c, r.in("acc_id"), r.in("acc_no"));
            if (a == null || !a.get("type").equals("credit_card")) return no("A0001", "Card not found.");
            String cur = r.in("currency").isEmpty() ? "BDT" : r.in("currency");
            List<String> t = head(r, a, "Credit Card Statement", "Currency: " + cur);
            lines(a, null, null, cur).forEach(l -> t.add(line(l)));
            t.add("Available limit: " + cur + " " + money(a.getOrDefault(cur.equals("USD") ? "usd" : "balance", "0")));
            return file("card_statement_" + a.get("accId") + ".pdf", t);
        }));
        routes.put("info_pull/get_certificate_info", session(null, r -> {
            Map<String, String> a = store.account(r.c, r.in("acc_id"), r.in("acc_no"));
            if (a == null) return no("A0001", "Account not found.");
            String kind = r.in("type"), date = r.in("to_date").isEmpty() ? LocalDate.now().toString() : r.in("to_date");
            List<String> t = head(r, a, kind.equals("tax_certificate") ? "Tax Certificate" : kind.equals("balance_certificate") ? "Balance Certificate" : "Account Certificate", "Issue date: " + date);
            String who = "This is to certify that " + r.c.get("userName") + " holds " + a.get("accName") + " " + a.get("accNo") + " (" + a.get("accCurrency") + ")";
            if (kind.equals("balance_certificate")) t.addAll(List.of(who, "with a balance of " + a.get("accCurrency") + " " + money(balance(a, LocalDate.parse(date))) + " as on " + date + "."));
            else if (kind.equals("account_certificate")) t.addAll(List.of(who, "at our " + a.get("branchName") + "."));
            else if (kind.equals("tax_certificate")) {
                t.add("Interest paid: " + a.get("accCurrency") + " " + money(sum(a, "C", "Interest")));
                t.add("Tax deducted at source: " + a.get("accCurrency") + " " + money(sum(a, "D", "Tax")));
            } else return no("A0004", "Unknown certificate type.");
            return file(kind + "_" + a.get("accNo") + ".pdf", t);
        }));
    }

    static final String MISMATCH = "The details do not match an account or card of the bank that can be added.";

    /** A statement of the account or card for the range (dd-MM-yy; none = the ten latest lines), dated in the caller's format. */
    static Map<String, Object> statement(BankServer.Req r, String format, String dateKey) {
        Map<String, String> a = store.account(r.c, r.in("accId"), r.in("acc_no"));
        if (a == null) return no("A0001", "Account not found.");
        LocalDate from = day(r.in("from_date"), "dd-MM-yy"), to = day(r.in("to_date"), "dd-MM-yy");
        return ok("DATA", lines(a, from, to, "").stream().limit(from == null && to == null ? 10 : Long.MAX_VALUE).map(l -> {
            Map<String, Object> m = pick(l, "type", "amount", "particular", "currency");
            m.put("tranId", l.get("ref"));
            m.put(dateKey, when(l).format(DateTimeFormatter.ofPattern(format, Locale.US)));
            return m;
        }).toList());
    }

    /** The account's statement lines (kind "statement" by accNo, and the transfers from or to it), newest first; currency "" = all. */
    static List<Map<String, String>> lines(Map<String, String> a, LocalDate from, LocalDate to, String currency) {
        String no = a.get("accNo");
        Stream<Map<String, String>> moved = store.table("transfer").stream().filter(t -> no.equals(t.get("fromAccNo")) || no.equals(t.get("toAccNo")))
                .map(t -> Map.of("ref", t.get("ref"), "type", no.equals(t.get("fromAccNo")) ? "D" : "C", "amount", t.get("amount"),
                        "particular", ("Transfer " + t.getOrDefault("narration", "")).trim(), "date", t.get("created")));
        return Stream.concat(store.table("statement").stream().filter(l -> l.get("accNo").equals(no)), moved).map(l -> {
                    Map<String, String> m = new LinkedHashMap<>(l);
                    m.putIfAbsent("currency", a.get("accCurrency"));
                    return m;
                }).filter(l -> (currency.isEmpty() || l.get("currency").equals(currency)) && (from == null || !when(l).toLocalDate().isBefore(from))
                        && (to == null || !when(l).toLocalDate().isAfter(to)))
                .sorted(Comparator.comparing(Accounts::when).reversed()).toList();
    }

    static LocalDateTime when(Map<String, String> l) {
        return LocalDateTime.parse(l.getOrDefault("date", l.get("created")), TS);
    }

    static LocalDate day(String s, String format) {
        return s.isEmpty() ? null : LocalDate.parse(s, DateTimeFormatter.ofPattern(format, Locale.US));
    }

    static BigDecimal signed(Map<String, String> l) {
        return l.get("type").equals("D") ? new BigDecimal(l.get("amount")).negate() : new BigDecimal(l.get("amount"));
    }

    /** The balance at the end of a day: today's balance less the movements after it. */
    static String balance(Map<String, String> a, LocalDate day) {
        BigDecimal b = new BigDecimal(a.get("balance"));
        for (Map<String, String> l : lines(a, day.plusDays(1), null, a.get("accCurrency"))) b = b.subtract(signed(l));
        return b.toPlainString();
    }

    static String sum(Map<String, String> a, String type, String word) {
        return lines(a, null, null, a.get("accCurrency")).stream().filter(l -> l.get("type").equals(type) && l.get("particular").contains(word))
                .map(l -> new BigDecimal(l.get("amount"))).reduce(BigDecimal.ZERO, BigDecimal::add).toPlainString();
    }

    static String line(Map<String, String> l) {
        return when(l).format(TS) + "  " + l.get("ref") + "  " + l.get("particular") + "  " + (l.get("type").equals("D") ? "-" : "+") + l.get("currency") + " " + money(l.get("amount"));
    }

    static List<String> head(BankServer.Req r, Map<String, String> a, String title, String sub) {
        return new ArrayList<>(List.of(title, sub, "Customer: " + r.c.get("userName") + ", " + r.c.get("billingAddress"),
                "Account: " + a.get("accNo") + " " + a.get("accName") + ", " + a.get("branchName"), ""));
    }

    /** The bank's account or card of this number and kind that no customer has linked, if the mobile number (and a card's expiry) match it. */
    static Map<String, String> linkable(BankServer.Req r, String type, String number) {
        return store.table("account").stream().filter(a -> a.get("owner").isEmpty() && a.get("accNo").equals(number) && a.get("type").equals(type)
                && a.getOrDefault("mobile", "").equals(r.in("mobile_number")) && a.getOrDefault("expiry", "").equals(r.in("card_expiry"))).findFirst().orElse(null);
    }

    /** Checks the OTP of step 1, gives the account or card to the customer and answers with the customer's ids and whole account list. */
    static Map<String, Object> link(BankServer.Req r, String type) {
        Map<String, String> a = linkable(r, type, r.in("card_number")), o = Otp.OTPS.get(r.in("otp_id"));
        if (a == null) return no("A0002", MISMATCH);
        if (o == null || !o.get("user").equals(r.c.get("eblSkyId")) || !o.get("type").equals("card_add") || o.get("used").equals("1") || !o.get("code").equals(r.in("otp_code")))
            return no("O0001", "Invalid OTP.");
        o.put("used", "1");
        a.put("owner", r.c.get("eblSkyId"));
        if (r.c.get(IDS.get(type)).matches("|null")) r.c.put(IDS.get(type), a.get(IDS.get(type)));
        return ok("generalInfo", pick(r.c, "cfId", "clientId", "debitId", "prepaidId", "skyId"),
                "accountInfo", store.accounts(r.c).stream().map(x -> pick(x, BankServer.ACCOUNT)).toList());
    }

    /** A one-page PDF of the lines, as the app's download endpoints answer it. */
    static Map<String, Object> file(String name, List<String> lines) {
        StringBuilder t = new StringBuilder("BT /F1 10 Tf 40 810 Td 14 TL");
        for (String l : lines) t.append(" (").append(l.replaceAll("[\\\\()]", "\\\\$0")).append(") '");
        String[] obj = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length " + (t.length() + 3) + " >>\nstream\n" + t + " ET\nendstream"};
        StringBuilder p = new StringBuilder("%PDF-1.4\n"), x = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < obj.length; i++) {
            x.append(String.format("%010d 00000 n \n", p.length()));
            p.append(i + 1).append(" 0 obj\n").append(obj[i]).append("\nendobj\n");
        }
        int at = p.length();
        p.append(x).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        byte[] b = p.toString().getBytes(StandardCharsets.ISO_8859_1);
        return ok("DATA", Map.of("file_name", name, "data_encode", Base64.getEncoder().encodeToString(b)));
    }
}
