// The bank's server stand-in: beneficiaries (of every type: accounts, other banks, wallets, cards, schools), other-bank routing
// data, and fund transfers with their history (beneficiary/*, api_tran_account_register/*, getOtherBankInfo, fund_transfer/*).
package bank;

import static bank.BankServer.money;
import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.pick;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Transfers {
    /** Beneficiary row keys and the request fields they are saved from. */
    static final String[][] SAVED = {{"trnType", "trn_type"}, {"name", "name"}, {"accountNumber", "account_no"}, {"rcvrName", "rcvr_name"},
            {"rcvrRtNo", "rcvr_rt_no"}, {"rcvrBranName", "rcvr_brn_name"}, {"rcvrDistName", "rcvr_dist_name"}, {"rcvrBankName", "rcvr_bank_name"},
            {"accountType", "account_type"}, {"cardType", "card_type"}, {"schoolName", "school_name"}, {"schoolCode", "school_code"}};
    /** What the routing table tells of the receiving bank: the transfer modes it takes and its short name. */
    static final String[] BANK = {"isBeftn", "isNpsb", "isRtgs", "isIdtp", "isQcash", "bankShortName"};
    static final String[] BENEFICIARY = {"accountRegisterId", "accountNumber", "name", "rcvrName", "trnType", "rcvrRtNo", "rcvrBranName", "rcvrDistName",
            "rcvrBankName", "accountType", "cardType", "isBeftn", "isNpsb", "isRtgs", "isIdtp", "isQcash", "bankShortName", "schoolName", "schoolCode"};
    static final String[] HISTORY = {"fromAccNo", "toAccNo", "rcvrName", "rcvrBankName", "rcvrBrunName", "rcvrRtNo", "amount", "narration", "trnType",
            "type", "crossRefNo", "phoneNo", "creationDtTm", "isSuccess"};
    static int nextBeneficiary = 5000;

    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("beneficiary/get_beneficiary_list", session(null, r -> {
            List<String> types = r.in.stream().filter(p -> p[0].equals("trn_type") && !p[1].isEmpty()).map(p -> p[1]).toList();
            return page(r, mine(r.c, "beneficiary").stream().filter(b -> types.contains(b.get("trnType"))
                    && (r.in("card_type").isEmpty() || r.in("card_type").equals(b.get("cardType")))).toList(), BENEFICIARY, "B0001", "No beneficiary found");
        }));
        routes.put("beneficiary/get_beneficiary_info", session(null, r -> {
            Map<String, String> a = bankAccount(r.in("account_no"));
            if (a == null) return no("B0002", "Account not found.");
            return ok("DATA", Map.of(r.in("type").equals("account") ? "CUST_NAME" : "NAME", holder(a)));
        }));
        routes.putIfAbsent("info_pull/get_whole_account_info", session(null, r -> {
            Map<String, String> a = bankAccount(r.in("acc_no"));
            if (a == null || !a.get("type").equals("account_number") || !a.get("credit").equals("1")) return no("A0002", "Invalid account number.");
            return ok("DATA", Map.of("userName", holder(a)));
        }));
        routes.put("api_tran_account_register/tranAccountRegister", session("beneficiary", r -> {
            String type = r.in("trn_type"), no = r.in("account_no");
            if (type.isEmpty() || no.isEmpty()) return no("B0003", "Invalid beneficiary.");
            if (type.matches("07|own_bank_card_payment") && bankAccount(no) == null) return no("B0004", type.equals("07") ? "Invalid account number." : "Invalid card number.");
            if (mine(r.c, "beneficiary").stream().anyMatch(b -> b.get("trnType").equals(type) && b.get("accountNumber").equals(no)))
                return no("B0005", "This beneficiary already exists.");
            Map<String, String> b = store.record("beneficiary", r.c, "accountRegisterId", String.valueOf(nextBeneficiary++));
            for (String[] f : SAVED) b.put(f[0], r.in(f[1]));
            Map<String, String> bank = store.table("routing").stream().filter(x -> !b.get("rcvrRtNo").isEmpty()
                    && (x.get("routingNumber").equals(b.get("rcvrRtNo")) || x.get("rtNoCard").equals(b.get("rcvrRtNo")))).findFirst().orElse(Map.of());
            for (String k : BANK) b.put(k, bank.getOrDefault(k, k.equals("bankShortName") ? "" : "0"));
            return ok("MESSAGE", "Beneficiary added successfully.");
        }));
        routes.put("api_tran_account_register/deleteBeneficiaryAccount", session("beneficiaryDelete", r ->
                store.table("beneficiary").removeIf(b -> b.get("owner").equals(r.c.get("eblSkyId")) && b.get("accountRegisterId").equals(r.in("account_register_id")))
                        ? ok("MESSAGE", "Beneficiary deleted successfully.") : no("B0006", "Beneficiary not found.")));
        routes.put("api_ob_transaction/getOtherBankInfo", session("otherBankInfo", r -> ok("routingNumberInfo", store.table("routing").stream().map(x -> {
            Map<String, Object> m = pick(x, "distName", "brnName", "bankName", "routingNumber");
            m.put("rtNoCard", x.get("rtNoCard").isEmpty() ? null : x.get("rtNoCard"));
            return m;
        }).toList())));
        routes.put("fund_transfer/inter_bank_transfer", session(null, r -> {
            String to = r.in("to_acc"), type = r.in("trn_type");
            Map<String, String> a = type.equals("06") ? store.account(r.c, to, to) : type.equals("07") ? bankAccount(to) : null;
            if (a == null || !a.get("credit").equals("1")) return no("T0002", "Invalid destination account.");
            return pay(r, a.get("accNo"), "trnType", type, "type", "account", "rcvrName", holder(a));
        }));
        routes.put("fund_transfer/other_bank_transfer", session(null, r -> {
            String mode = r.in("account_type");
            String[] kind = mode.equals("rocket") ? new String[]{"rocket_payment", "rocket"} : mode.equals("credit_card")
                    ? new String[]{"credit_card_payment", "credit_card_other_account"} : new String[]{"other_bank_account", mode.equals("beftn") ? "other_bank_account" : mode};
            return pay(r, null, "trnType", "08", "module", kind[0], "type", kind[1], "rcvrName", r.in("rcvr_name"), "rcvrBankName", r.in("rcvr_bank_name"),
                    "rcvrBrunName", r.in("rcvr_brn_name"), "rcvrRtNo", r.in("rcvr_rt_no"));
        }));
        routes.put("fund_transfer/get_fund_transfer_history", session(null, r -> {
            List<Map<String, String>> rows = new ArrayList<>(mine(r.c, "transfer").stream().filter(h -> h.get("module").equals(r.in("type"))
                    && (r.in("trn_type").isEmpty() || h.get("trnType").equals(r.in("trn_type")))).toList());
            Collections.reverse(rows);
            return page(r, rows, HISTORY, "H0001", "No history found");
        }));
    }

    /**
     * A confirmed transfer (fields from_acc, amount, narration, to_acc, otp_id, otp_code): checks the OTP/PIN, debits the customer's
     * from_acc, credits the bank's account credit (if not null) and records the history row kv describes; replies TRN_REF.
     */
    static Map<String, Object> pay(BankServer.Req r, String credit, String... kv) {
        String warning = Otp.check(r.c, r.in("otp_id"), r.in("otp_code"));
        if (warning == null) warning = store.debit(r.c, r.in("from_acc"), r.in("amount"));
        if (warning != null) return no("T0001", warning);
        if (credit != null) store.credit(credit, r.in("amount"));
        Map<String, String> h = history(r.c, "fromAccNo", store.account(r.c, r.in("from_acc"), r.in("from_acc")).get("accNo"), "toAccNo", r.in("to_acc"),
                "amount", money(r.in("amount")), "narration", r.in("narration"));
        for (int i = 0; i < kv.length; i += 2) h.put(kv[i], kv[i + 1]);
        return ok("TRN_REF", h.get("ref"));
    }

    /** Adds a successful transfer to what get_fund_transfer_history lists under its trn_type (key trnType) and type (key module). */
    static Map<String, String> history(Map<String, String> c, String... kv) {
        Map<String, String> h = store.record("transfer", c, "module", "", "isSuccess", "Y");
        for (int i = 0; i < kv.length; i += 2) h.put(kv[i], kv[i + 1]);
        h.put("crossRefNo", h.get("ref"));
        h.put("creationDtTm", h.get("created"));
        return h;
    }

    static List<Map<String, String>> mine(Map<String, String> c, String kind) {
        return store.table(kind).stream().filter(x -> x.get("owner").equals(c.get("eblSkyId"))).toList();
    }

    static Map<String, String> bankAccount(String accNo) {
        return store.table("account").stream().filter(a -> a.get("accNo").equals(accNo)).findFirst().orElse(null);
    }

    static String holder(Map<String, String> a) {
        Map<String, String> c = store.customer(a.get("owner"));
        return c == null ? a.get("accName") : c.get("userName");
    }

    /** One page (offset, limit) of rows with TOTAL; no rows is a refusal, as the app's lists expect. */
    static Map<String, Object> page(BankServer.Req r, List<Map<String, String>> rows, String[] keys, String reason, String warning) {
        if (rows.isEmpty()) return no(reason, warning);
        int offset = r.in("offset").matches("\\d{1,9}") ? Integer.parseInt(r.in("offset")) : 0;
        int limit = r.in("limit").matches("\\d{1,9}") ? Integer.parseInt(r.in("limit")) : rows.size();
        return ok("TOTAL", String.valueOf(rows.size()), "DATA", rows.stream().skip(offset).limit(limit).map(x -> pick(x, keys)).toList());
    }
}
