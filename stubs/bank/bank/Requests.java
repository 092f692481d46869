// The bank's server stand-in: service requests (cheque book, stop cheque, positive pay, statement or certificate at a branch, limit
// package change) recorded with reference numbers, their history, and the limit packages.
package bank;

import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.pick;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Requests {
    static final Map<String, String> NAMES = Map.of("0601", "Cheque Book Request", "STPCQ", "Stop Cheque Request", "0605", "Positive Pay Instruction",
            "0901", "Account Statement", "0902", "Balance Certificate", "0904", "Solvency Certificate", "lp", "Limit Package Change");
    static final String[] LIMITS = ("appsGroupId userGroupName groupDescription oatMinTxnLim oatMaxTxnLim oatDayTxnLim oatNoOfTxn pbMinTxnLim pbMaxTxnLim"
            + " pbDayTxnLim pbNoOfTxn eatMinTxnLim eatMaxTxnLim eatDayTxnLim eatNoOfTxn obtMinTxnLim obtMaxTxnLim obtDayTxnLim obtNoOfTxn").split(" ");
    static final String[] HISTORY = ("serviceName typeCode accTitle noOfLeaves collectionMethod payeeName dtOfIssue chequeNo amount accNo mobileNo reason"
            + " pFromDt pToDt").split(" ");
    static final String DATE = "\\d{4}-\\d{2}-\\d{2}";

    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("postapi/get_service_data", session(null, r -> ok("appsGroupInfo", pick(limit(r.c.get("appsGroupId")), LIMITS),
                "appsGroupList", store.table("limit_package").stream().map(p -> pick(p, LIMITS)).toList())));
        routes.put("postapi/bankingServiceRequest", session("bankingRequest", Requests::request));
        routes.put("api_reference_number/referenceNumber", r -> {
            r.key = null;
            String owner = store.table("customer").stream().filter(c -> c.get("skyId").equals(r.form.get("sky_id"))).map(c -> c.get("eblSkyId")).findFirst().orElse("");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, String> s : store.table("service_request"))
                if (s.get("owner").equals(owner)) {
                    Map<String, Object> m = pick(s, HISTORY);
                    m.put("referenceNo", s.get("ref"));
                    m.put("requestDtTm", s.get("created"));
                    list.add(0, m);
                }
            return Map.of("referenceNumber", list);
        });
    }

    static Map<String, String> limit(String id) {
        return store.table("limit_package").stream().filter(p -> p.get("appsGroupId").equals(id)).findFirst().orElse(Map.of());
    }

    /** Records a service request (a package change also takes effect) and replies with its reference number, or refuses it. */
    static Map<String, Object> request(BankServer.Req r) {
        String type = r.in("type_code"), acc = r.in("acc_no"), cheque = r.in("cheque_no"), from = r.in("p_from_date"), to = r.in("p_to_date");
        Map<String, String> a = store.account(r.c, acc, acc);
        String bad = !NAMES.containsKey(type) ? "Unknown service request."
                : !type.equals("lp") && (a == null || !a.get("type").equals("account_number")) ? "Invalid account."
                : type.equals("0601") && !r.in("no_of_leaves").matches("[1-9]\\d*") ? "Invalid number of leaves."
                : (type.equals("STPCQ") || type.equals("0605")) && !cheque.matches("\\d{1,10}") ? "Invalid cheque number."
                : type.equals("0605") && (!r.in("dt_of_issue").matches(DATE) || !r.in("amount").matches("\\d{1,15}") || Long.parseLong(r.in("amount")) < 100000)
                        ? "A positive pay instruction needs the date of issue and an amount of at least BDT 100,000."
                : type.startsWith("09") && (!from.matches(DATE) || !to.matches(DATE) || from.compareTo(to) > 0) ? "Invalid period."
                : type.equals("lp") && (limit(r.in("appsGroupId")).isEmpty() || r.in("appsGroupId").equals(r.c.get("appsGroupId"))) ? "Invalid limit package."
                : null;
        if (bad == null && !cheque.isEmpty() && store.table("service_request").stream().anyMatch(s -> s.get("typeCode").equals(type)
                && s.get("accNo").equals(acc) && s.get("chequeNo").equals(cheque)))
            bad = "A " + NAMES.get(type).toLowerCase() + " for cheque " + cheque + " of this account has already been made.";
        if (bad != null) return no("S0001", bad);
        if (type.equals("lp")) r.c.put("appsGroupId", r.in("appsGroupId"));
        return ok("referenceNo", store.record("service_request", r.c, "typeCode", type, "serviceName", NAMES.get(type), "accTitle", r.in("acc_title"),
                "noOfLeaves", r.in("no_of_leaves"), "collectionMethod", r.in("collection_method"), "payeeName", r.in("payee_name"),
                "dtOfIssue", r.in("dt_of_issue"), "chequeNo", cheque, "amount", r.in("amount"), "accNo", acc, "mobileNo", r.in("mobile_no"),
                "reason", r.in("reason"), "pFromDt", from, "pToDt", to).get("ref"));
    }
}
