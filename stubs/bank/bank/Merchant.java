// The bank's server stand-in: the merchants' portal (api_merchant_accounts/*), plain form fields and plain JSON: a merchant's login
// and terminals (seed rows "merchant", "terminal"), its account's balance, the QR payments made to its terminals (recorded by Qr) and their disputes.
package bank;

import static bank.BankServer.pick;
import static bank.BankServer.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Merchant {
    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("api_merchant_accounts/login", plain(r -> {
            Map<String, String> m = store.table("merchant").stream().filter(x -> x.getOrDefault("username", "").equalsIgnoreCase(r.form.get("username"))
                    && x.containsKey("password") && x.get("password").equals(r.form.get("password"))).findFirst().orElse(null);
            return m == null ? Map.of("success", "false", "msg", "Invalid username or password.") : Map.of("success", "true",
                    "data", pick(m, "merchantId", "merchantAccountNo", "merchantName", "merchantAddress", "merchantCategory"),
                    "terminals", store.table("terminal").stream().filter(t -> t.get("merchantId").equals(m.get("merchantId"))).map(t -> pick(t, "terminalId", "terminalName")).toList());
        }));
        // The terminal's QR payments made between from_date and to_date (yyyy-MM-dd), newest first, a page of offset and limit.
        routes.put("api_merchant_accounts/get_merchant_fund_transfer_list", plain(r -> {
            String from = r.form.getOrDefault("from_date", ""), to = r.form.getOrDefault("to_date", "");
            List<Map<String, String>> rows = new ArrayList<>(store.table("transfer").stream().filter(t -> t.containsKey("qrtId") && t.get("merchantId").equals(r.form.get("merchantId"))
                    && t.get("terminalId").equals(r.form.get("terminal_id")) && t.get("created").substring(0, 10).compareTo(from) >= 0 && t.get("created").substring(0, 10).compareTo(to) <= 0).toList());
            if (rows.isEmpty()) return Map.of("success", "false", "total", "0", "msg", "No payments to this terminal between " + from + " and " + to + ".");
            Collections.reverse(rows);
            return Map.of("success", "true", "total", String.valueOf(rows.size()), "list", rows.stream().skip(Long.parseLong(r.form.getOrDefault("offset", "0")))
                    .limit(Long.parseLong(r.form.getOrDefault("limit", "5"))).map(t -> Map.of("transferId", t.get("ref"), "creationDtTm", t.get("created"),
                            "fromAccNo", t.get("fromAccNo").replaceAll("(?<=.{4}).(?=.{4})", "*"), "amount", t.get("amount"), "narration", t.get("narration"),
                            "crossRefNo", t.get("ref"), "qrtId", t.get("qrtId"), "disputed", t.get("disputed"))).toList());
        }));
        // The merchant account's available balance, which customers' QR payments and agents' cash withdrawals move.
        routes.put("api_merchant_accounts/get_merchant_info", plain(r -> {
            Map<String, String> a = store.table("merchant").stream().filter(m -> m.get("merchantId").equals(r.form.get("merchant_id"))
                    && m.getOrDefault("merchantAccountNo", "").equals(r.form.get("merchant_account"))).findFirst()
                    .flatMap(m -> store.table("account").stream().filter(x -> x.get("accNo").equals(m.get("merchantAccountNo"))).findFirst()).orElse(null);
            return a == null ? Map.of("success", false, "msg", "Merchant account not found.") : Map.of("success", true, "cbs_data", List.of(Map.of("AVAILABLE_BALANCE", a.get("balance"))));
        }));
        routes.put("api_merchant_accounts/update_qr", plain(r -> {
            Map<String, String> t = store.table("transfer").stream().filter(x -> r.form.getOrDefault("qrtId", "").equals(x.get("qrtId"))).findFirst().orElse(null);
            if (t == null) return Map.of("success", false, "msg", "Transaction not found.");
            t.put("disputed", r.form.getOrDefault("disputed", ""));
            t.put("remarks", r.form.getOrDefault("remarks", ""));
            return Map.of("success", true, "msg", "Transaction " + t.get("qrtId") + (t.get("disputed").equals("yes") ? " is tagged for dispute." : " is updated."));
        }));
    }

    static BankServer.Handler plain(BankServer.Handler h) {
        return r -> {
            r.key = null;
            return h.handle(r);
        };
    }
}
