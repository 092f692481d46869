// The bank's server stand-in: utility, BP and value-added-service bills (billers and their forms, the bills billers hold, saved billers,
// bill payment history; api_bills_pay/*, utility_bill/wasa_*, utility_bill/get_bill_info, fund_transfer/get_ssl_bill_history) and
// mobile top-up (utility_bill/topup_*; its history is Fees' utility payment history).
package bank;

import static bank.BankServer.money;
import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.pick;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Bills {
    static final String[] BILLER = {"billerId", "billerName", "billTypeCode", "billTypeName", "suggestion", "referenceRegex", "referenceMatch", "logo",
            "referenceNumberRequired", "billAccount"};
    static final String[] FIELD = {"fieldType", "label", "type", "placeholder", "required", "name", "renderable", "id", "readonly"};
    static final String[] HISTORY = {"created", "bpReferenceNo", "narration", "entity_number", "billerName", "moduleName", "isSuccess", "fromAccNo",
            "amount", "transaction_id", "bill_number"};

    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("api_bills_pay/getBillerInfo", session("billerRegisterInfo", r -> ok("DATA", Map.of(
                "billTypeInfo", rows("bill_type", "module", r.in("module_name")).stream().map(t -> pick(t, "billTypecode", "billTypeName", "logo")).toList(),
                "billerInfo", rows("biller", "module", r.in("module_name")).stream().map(b -> pick(b, BILLER)).toList()))));
        routes.put("api_bills_pay/getBillerFields", session(null, r -> {
            Map<String, String> b = Fees.row("biller", "billerId", r.in("biller_id"));
            if (b == null) return no("P0001", "Biller not found.");
            return ok("DATA", Map.of("billerInfo", List.of(Map.of("apiCallable", b.get("apiCallable"), "billerCode", b.get("billerCode"),
                    "extraFields", rows("biller_field", "billerId", b.get("billerId")).stream().map(f -> {
                        Map<String, Object> m = pick(f, FIELD);
                        m.put("values", f.getOrDefault("values", "").replace(';', '\n').replace(':', '|')); // seed: key:Label;key:Label
                        return m;
                    }).toList()))));
        }));
        routes.put("utility_bill/wasa_info", session(null, Bills::lookup));
        routes.put("utility_bill/get_bill_info", session(null, Bills::lookup));
        routes.put("api_bills_pay/get_bill_info", session(null, Bills::lookup));
        routes.put("utility_bill/wasa_payment", session(null, r -> {
            Map<String, Object> paid = pay(r);
            if (paid.get("BILLPAY_RESPONSE") instanceof Map<?, ?> m) paid.put("DATA", m.get("cbs_trn_id")); // read as a string: the reference
            return paid;
        }));
        routes.put("api_bills_pay/pay_bill", session(null, Bills::pay));
        routes.put("api_bills_pay/getRegisteredBillerInfo", session("getregisteredbillerinfo", r -> ok("DATA", Map.of("registeredBillerInfo",
                Transfers.mine(r.c, "biller_register").stream().filter(s -> (r.in("biller_id").isEmpty() || r.in("biller_id").equals(s.get("billerId")))
                        && (r.in("module_name").isEmpty() || r.in("module_name").equals(Fees.row("biller", "billerId", s.get("billerId")).get("module")))).map(s -> {
                    Map<String, Object> m = pick(Fees.row("biller", "billerId", s.get("billerId")), "billerId", "billerName", "billTypeCode", "billTypeName",
                            "billAccount", "logo", "referenceNumberRequired");
                    m.putAll(pick(s, "billerRegisterId", "referenceNo", "name"));
                    return m;
                }).toList()))));
        routes.put("api_bills_pay/deleteBillerRegister", session("beneficiaryDelete", r ->
                store.table("biller_register").removeIf(s -> s.get("owner").equals(r.c.get("eblSkyId")) && s.get("billerRegisterId").equals(r.in("biller_register_id")))
                        ? ok("MESSAGE", "Saved biller deleted.") : no("P0005", "Saved biller not found.")));
        routes.put("fund_transfer/get_ssl_bill_history", session(null, r -> {
            List<Map<String, String>> rows = new ArrayList<>(Transfers.mine(r.c, "bill_history").stream().filter(h -> h.get("moduleName").equals(r.in("module_name"))).toList());
            Collections.reverse(rows);
            return Transfers.page(r, rows, HISTORY, "H0003", null); // no WARNING: the screen shows its own "No ... History Found"
        }));
        routes.put("utility_bill/topup_info", session(null, r -> ok("DATA", Map.of("payment_id", store.record("topup_order", r.c, "account", r.in("from_account"),
                "mobile", r.in("recipient_mobile"), "operator", r.in("operator_id"), "connection", r.in("connection_type"), "amount", r.in("amount"), "done", "0").get("ref")))));
        routes.put("utility_bill/topup_payment", session(null, r -> {
            Map<String, String> o = Transfers.mine(r.c, "topup_order").stream().filter(x -> x.get("ref").equals(r.in("payment_id")) && x.get("done").equals("0"))
                    .findFirst().orElse(null);
            if (o == null) return no("M0001", "This top-up request is no longer valid.");
            String warning = Fees.charge(r, r.in("otpId"), r.in("otpValue"), o.get("account"), o.get("amount"));
            if (warning != null) return no("M0002", warning);
            o.put("done", "1");
            return ok("DATA", Map.of("transaction_id", Fees.history(r.c, "top_up", store.account(r.c, o.get("account"), o.get("account")).get("accNo"),
                    o.get("mobile"), o.get("amount"), o.get("operator") + " " + o.get("connection") + " top-up").get("transaction_id")));
        }));
    }

    static List<Map<String, String>> rows(String kind, String field, String value) {
        return store.table(kind).stream().filter(x -> value.equals(x.get(field))).toList();
    }

    /** The unpaid bill a request names: by payment_id (a lookup's answer), else by the saved biller's reference or the biller's number field. */
    static Map<String, String> bill(BankServer.Req r, Map<String, String> b) {
        if (!r.in("payment_id").isEmpty()) return Fees.row("bill", "id", r.in("payment_id"), "paid", "0");
        String reg = r.in("biller_register_id").isEmpty() ? r.in("billerRegisterId") : r.in("biller_register_id");
        Map<String, String> saved = Fees.row("biller_register", "owner", r.c.get("eblSkyId"), "billerRegisterId", reg);
        return b == null ? null : Fees.row("bill", "billerId", b.get("billerId"), "number", saved != null ? saved.get("referenceNo") : r.in(b.getOrDefault("key", "")), "paid", "0");
    }

    /** A bill look-up: what to pay (payment_id, total_amount), the confirm dialog's rows, and the bill number under its field's name. */
    static Map<String, Object> lookup(BankServer.Req r) {
        Map<String, String> b = Fees.row("biller", "billerId", r.in("biller_id")), bill = bill(r, b);
        if (bill == null) return no("P0002", "No unpaid bill found for this number.");
        Map<String, Object> d = new LinkedHashMap<>(), shown = new LinkedHashMap<>();
        shown.put("Customer Name", bill.get("name"));
        shown.put("Bill Month", bill.get("month"));
        shown.put("Due Amount", money(bill.get("amount")));
        d.put("payment_id", bill.get("id"));
        d.put("total_amount", money(bill.get("amount")));
        d.put("display_array", shown);
        if (b.containsKey("key")) d.put(b.get("key"), bill.get("number"));
        return ok("DATA", d);
    }

    /** Pays a bill after the OTP/PIN: for billers with bills (apiCallable 1) the unpaid bill the request names, for its amount; else the amount sent. */
    static Map<String, Object> pay(BankServer.Req r) {
        Map<String, String> bill = bill(r, Fees.row("biller", "billerId", r.in("biller_id")));
        Map<String, String> b = Fees.row("biller", "billerId", bill != null ? bill.get("billerId") : r.in("biller_id"));
        if (b == null || bill == null && (b.get("apiCallable").equals("1") || !r.in("payment_id").isEmpty())) return no("P0003", "This bill is already paid or no longer valid.");
        String amount = bill != null ? bill.get("amount") : r.in("amount");
        String warning = Fees.charge(r, r.in("otp_id"), r.in("otp_code"), r.in("from_acc"), amount);
        if (warning != null) return no("P0004", warning);
        if (bill != null) bill.put("paid", "1");
        Map<String, String> h = store.record("bill_history", r.c, "moduleName", b.get("module"), "billerName", b.get("billerName"),
                "entity_number", bill != null ? bill.get("number") : r.in(b.getOrDefault("key", "")), "amount", money(amount), "narration", r.in("narration"),
                "fromAccNo", store.account(r.c, r.in("from_acc"), r.in("from_acc")).get("accNo"), "bill_number", bill != null ? bill.get("id") : "", "isSuccess", "Y");
        h.put("bpReferenceNo", h.get("ref"));
        h.put("transaction_id", h.get("ref"));
        Map<String, String> done = Map.of("cbs_trn_id", h.get("ref"));
        return ok("MSG", b.get("billerName") + " bill of BDT " + money(amount) + " paid.", "BILLPAY_RESPONSE", done, "DATA", Map.of("BILLPAY_RESPONSE", done));
    }
}
