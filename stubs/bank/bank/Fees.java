// The bank's server stand-in: tuition fees (schools, students and their unpaid months), traffic fines, insurance premiums, and the
// school fee / top-up payment history.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Fees {
    static final String[] HISTORY = {"bpt_from_ac", "entity_number", "bpt_amount", "bpt_narration", "created", "transaction_id", "isSuccess"};
    static final String GONE = "This payment request is no longer valid.";

    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("api/getSchoolList", Benefits.plain(r -> Map.of("data", store.table("school").stream().map(s -> pick(s, "schoolName", "schoolCode", "image")).toList())));
        routes.put("info_pull/get_student_dues_info", session(null, r -> {
            Map<String, String> s = row("student", "schoolCode", r.in("school_code"), "studentId", r.in("student_id"));
            return s == null ? no("S0001", "No student found with this ID.") : ok("DATA", Map.of("StudentName", s.get("studentName")));
        }));
        routes.put("utility_bill/school_info", session(null, r -> {
            String code = r.in("school_code"), id = r.in("student_id");
            List<Map<String, String>> dues = dues(code, id);
            if (row("student", "schoolCode", code, "studentId", id) == null) return no("S0001", "No student found with this ID.");
            if (dues.isEmpty()) return no("S0002", "There is no due payment for this student.");
            Map<String, String> o = store.record("fee_order", r.c, "schoolCode", code, "studentId", id);
            o.put("orderId", "ORD" + o.get("ref").substring(3));
            return ok("DATA", Map.of("payment_id", o.get("ref"), "school_info", Map.of("OrderId", o.get("orderId"),
                    "Amount", String.valueOf(dues.stream().mapToInt(d -> Integer.parseInt(d.get("amount"))).sum()),
                    "duesMonths", dues.stream().map(d -> Map.of("Month", d.get("month"), "Year", d.get("year"), "Amount", d.get("amount"))).toList())));
        }));
        routes.put("utility_bill/school_payment", session(null, r -> {
            Map<String, String> o = order(r);
            if (o == null || !o.get("orderId").equals(r.in("order_id"))) return no("S0003", GONE);
            List<Map<String, String>> dues = dues(o.get("schoolCode"), o.get("studentId")), paid = new ArrayList<>();
            int sum = 0;
            Matcher m = Pattern.compile("\\{[^}]*}").matcher(r.in("paid_months")); // Gson of the months: [{"feeName":4,"year":2024,"amount":2500}]
            while (m.find()) {
                String month = m.group().replaceAll(".*\"feeName\":(-?\\d+).*", "$1"), year = m.group().replaceAll(".*\"year\":(\\d+).*", "$1");
                Map<String, String> d = dues.stream().filter(x -> x.get("month").equals(month) && x.get("year").equals(year)).findFirst().orElse(null);
                if (d == null || paid.contains(d)) return no("S0004", "These fees are not due.");
                paid.add(d);
                sum += Integer.parseInt(d.get("amount"));
            }
            if (paid.isEmpty() || !r.in("total_amount").equals(String.valueOf(sum))) return no("S0005", "The amount does not match the fees paid.");
            String warning = charge(r, r.in("otp_id"), r.in("otp_value"), r.in("from_acc"), String.valueOf(sum));
            if (warning != null) return no("S0006", warning);
            paid.forEach(d -> d.put("paid", "1"));
            return ok("DATA", Map.of("transaction_id", history(r.c, "school", store.account(r.c, r.in("from_acc"), r.in("from_acc")).get("accNo"),
                    o.get("studentId"), String.valueOf(sum), r.in("narration")).get("transaction_id")));
        }));
        routes.put("utility_bill/get_utility_payment_history", session(null, r -> {
            List<Map<String, String>> rows = new ArrayList<>(Transfers.mine(r.c, "utility_history").stream().filter(h -> h.get("utility").equals(r.in("utility"))).toList());
            Collections.reverse(rows);
            return Transfers.page(r, rows, HISTORY, "H0002", null); // no WARNING: the screen shows its own "No ... History Found"
        }));
        routes.put("utility_bill/traffic_case_info", session(null, r -> {
            Map<String, String> t = row("traffic_case", "caseId", r.in("case_id"));
            if (t == null) return no("F0001", "No traffic case found with this case ID.");
            return ok("DATA", Map.of("payment_id", store.record("fee_order", r.c, "caseId", t.get("caseId"), "account", r.in("from_account")).get("ref"),
                    "data", pick(t, "amount", "caseId", "vehicleInfo", "offenceDate", "caseStatus")));
        }));
        routes.put("utility_bill/traffic_case_payment", session(null, r -> {
            Map<String, String> o = order(r), t = o == null ? null : row("traffic_case", "caseId", o.get("caseId"));
            if (t == null) return no("F0002", GONE);
            if (!t.get("caseStatus").equals("Pending")) return no("F0003", "This case is " + t.get("caseStatus"));
            String warning = charge(r, r.in("otpId"), r.in("otpValue"), o.get("account"), t.get("amount"));
            if (warning != null) return no("F0004", warning);
            t.put("caseStatus", "Paid");
            return ok("DATA", Map.of("success", "true", "data", pick(t, "amount", "caseId", "vehicleInfo"),
                    "paymentInfo", Map.of("data", Map.of("cbsTxn", "TRN" + ++store.refs))));
        }));
        routes.put("utility_bill/guardian_info", session(null, r -> {
            Map<String, String> p = row("policy", "policyId", r.in("policy_id"));
            if (p == null) return no("G0001", "No policy found with this number.");
            if (p.get("paid").equals("1")) return no("G0002", "The premium of this policy is already paid.");
            return ok("DATA", Map.of("payment_id", store.record("fee_order", r.c, "policyId", p.get("policyId"), "account", r.in("from_account"),
                    "remarks", r.in("remarks")).get("ref"), "data", Map.of("policyId", p.get("policyId"))));
        }));
        routes.put("utility_bill/guardian_payment", session(null, r -> {
            Map<String, String> o = order(r), p = o == null ? null : row("policy", "policyId", o.get("policyId"));
            if (p == null || p.get("paid").equals("1")) return no("G0003", GONE);
            String warning = charge(r, r.in("otpId"), r.in("otpValue"), o.get("account"), p.get("premium"));
            if (warning != null) return no("G0004", warning);
            p.put("paid", "1");
            return ok("DATA", Map.of("data", "TRN" + ++store.refs));
        }));
    }

    /** The first row of kind whose fields equal the given field/value pairs, or null. */
    static Map<String, String> row(String kind, String... kv) {
        return store.table(kind).stream().filter(x -> {
            for (int i = 0; i < kv.length; i += 2) if (!kv[i + 1].equals(x.get(kv[i]))) return false;
            return true;
        }).findFirst().orElse(null);
    }

    static List<Map<String, String>> dues(String school, String student) {
        return store.table("school_due").stream().filter(d -> d.get("schoolCode").equals(school) && d.get("studentId").equals(student) && d.get("paid").equals("0")).toList();
    }

    /** The customer's pending payment that an info call made, by payment_id. */
    static Map<String, String> order(BankServer.Req r) {
        return Transfers.mine(r.c, "fee_order").stream().filter(o -> o.get("ref").equals(r.in("payment_id"))).findFirst().orElse(null);
    }

    /** Checks the OTP/PIN, then debits the customer's account; null, or the warning. */
    static String charge(BankServer.Req r, String otpId, String code, String acc, String amount) {
        String warning = Otp.check(r.c, otpId, code);
        return warning != null ? warning : store.debit(r.c, acc, amount);
    }

    /** Records a paid school fee (utility "school") or top-up ("top_up") as get_utility_payment_history lists it; returns the row. */
    static Map<String, String> history(Map<String, String> c, String utility, String fromAccNo, String entity, String amount, String narration) {
        Map<String, String> h = store.record("utility_history", c, "utility", utility, "bpt_from_ac", fromAccNo, "entity_number", entity,
                "bpt_amount", money(amount), "bpt_narration", narration, "isSuccess", "Y");
        h.put("transaction_id", h.get("ref"));
        return h;
    }
}
