// The bank's server stand-in: deposits endpoints (DPS/FDR products, branches, quotes, opening a deposit).
package bank;

import static bank.BankServer.money;
import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.pick;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

final class Deposits {
    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("api/get_scheme_products", r -> products(r, r.form.getOrDefault("categoryCode", "")));
        routes.put("api/get_fdr_products/fdr", r -> products(r, "fdr"));
        routes.put("api/get_branch", r -> {
            r.key = null;
            return Map.of("data", store.table("scheme_branch").stream().map(b -> Map.of("BRANCH_ID", b.get("id"), "BRANCH_NAME", b.get("name"))).toList());
        });
        routes.put("info_pull/get_dps_info", session(null, r -> reply(r, false)));
        routes.put("info_pull/get_fdr_info", session(null, r -> reply(r, r.in("type").equals("fdr_details"))));
        routes.put("fund_transfer/create_scheme", session(null, r -> open(r, false)));
        routes.put("fund_transfer/create_fdr", session(null, r -> open(r, true)));
    }

    static Map<String, Object> products(BankServer.Req r, String category) {
        r.key = null;
        return Map.of("products", store.table("scheme").stream().filter(p -> p.get("category").equals(category)).map(p -> {
            Map<String, Object> m = pick(p, "productName", "category_name", "product_id", "termType", "productDetails", "productCode", "minAmount");
            m.put("termValue", list(p.get("termValue")));
            m.put("installmentAmount", list(p.get("installmentAmount")));
            return m;
        }).toList());
    }

    static List<String> list(String v) {
        return v.isEmpty() ? List.of() : List.of(v.split(","));
    }

    static Map<String, Object> reply(BankServer.Req r, boolean fdr) {
        Object q = quote(r.c, r.in("accNo"), r.in("productCode"), fdr, r.in("tenure"), r.in("amount"), r.in("remarks"));
        return q instanceof String w ? no("D0001", w) : ok("DATA", q);
    }

    /**
     * The deposit's figures: an FDR earns simple interest on its principal for the term; a DPS pays its installment each month and
     * each installment earns simple interest for the months it is held. Returns the quote, or the warning when an input is invalid.
     */
    static Object quote(Map<String, String> c, String acc, String code, boolean fdr, String term, String amount, String employee) {
        Map<String, String> a = store.account(c, acc, acc);
        Map<String, String> p = store.table("scheme").stream()
                .filter(x -> x.get("productCode").equals(code) && x.get("category").equals(fdr ? "fdr" : "dps")).findFirst().orElse(null);
        if (a == null || !a.get("type").equals("account_number")) return "Invalid source account.";
        if (p == null) return "Invalid product.";
        if (!list(p.get("termValue")).contains(term.trim())) return "Invalid tenure.";
        if (!amount.matches("\\d+(\\.\\d+)?") || (fdr ? new BigDecimal(amount).compareTo(new BigDecimal(p.get("minAmount"))) < 0
                : !list(p.get("installmentAmount")).contains(amount))) return "Invalid amount.";
        BigDecimal sum = new BigDecimal(amount), n = new BigDecimal(term.trim()), rate = new BigDecimal(p.get("rate"));
        BigDecimal principal = fdr ? sum : sum.multiply(n);
        BigDecimal interest = (fdr ? sum.multiply(n) : sum.multiply(n).multiply(n.add(BigDecimal.ONE)).divide(BigDecimal.valueOf(2)))
                .multiply(rate).divide(new BigDecimal(1200), 2, RoundingMode.HALF_UP);
        return Map.of("principal_amount", money(principal.toPlainString()), "maturity_amount", money(principal.add(interest).toPlainString()),
                "interest_earned", money(interest.toPlainString()), "annual_interest_rate", p.get("rate") + "%",
                "branch_id", a.get("branchCode"), "branch", a.get("branchName"), "nominee", find("nominee", "owner", c.get("eblSkyId")),
                "employee_name", employee.isEmpty() ? "" : find("employee", "id", employee));
    }

    static String find(String kind, String key, String value) {
        return store.table(kind).stream().filter(x -> value.equals(x.get(key))).map(x -> x.get("name")).findFirst().orElse("");
    }

    /** Opens the deposit after the PIN: debits its first installment (DPS) or principal (FDR) and adds it to the customer's accounts. */
    static Map<String, Object> open(BankServer.Req r, boolean fdr) {
        String acc = r.in("from_account"), amount = r.in("amount"), branch = find("scheme_branch", "id", r.in("branch_code"));
        Object q = quote(r.c, acc, r.in("product_code"), fdr, r.in("term"), amount, "");
        if (q instanceof String w) return no("D0001", w);
        if (branch.isEmpty()) return no("D0001", "Invalid branch.");
        String bad = Otp.check(r.c, r.in("otp_id"), r.in("otp"));
        if (bad == null) bad = store.debit(r.c, acc, amount);
        if (bad != null) return no("D0002", bad);
        int id = store.table("account").stream().mapToInt(x -> BankServer.num(x.get("accId"))).max().orElse(0) + 1;
        Map<String, String> d = store.record("account", r.c, "accId", String.valueOf(id), "accNo", r.in("branch_code") + (fdr ? "8" : "7") + String.format("%09d", id),
                "type", "account_number", "accTypeCode", r.in("product_code"), "accName", r.in("product_name"), "branchCode", r.in("branch_code"),
                "branchName", branch, "accCurrency", "BDT", "debit", "0", "credit", "0", "clientId", "", "balance", amount);
        return ok("DATA", Map.of("data", d.get("accNo"), "dataRequest", Map.of("installment_amount", money(amount), "transaction_id", d.get("ref"))));
    }
}
