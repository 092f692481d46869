// The bank's server stand-in: cards endpoints (setting a card's PIN, paying a card of the bank from an account, the banks that issue
// cards of a network). A card's balance is its available limit, so a bill payment credits it and its due falls by the amount.
// Card billers and other banks' card bills go through Transfers (beneficiaries of trn_type own_bank_card_payment / credit_card_payment).
package bank;

import static bank.BankServer.money;
import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.util.List;
import java.util.Map;

final class Cards {
    static final List<String> CARDS = List.of("credit_card", "prepaid_card", "debit_card");

    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("api_cards/card_pin_reset", session(null, r -> {
            Map<String, String> a = store.account(r.c, r.in("acc_id"), ""), o = Otp.OTPS.get(r.in("otp_id"));
            if (o == null || !o.get("user").equals(r.c.get("eblSkyId")) || !o.get("type").equals("card_add") || o.get("used").equals("1") || !o.get("code").equals(r.in("otp_code")))
                return no("O0001", "Invalid OTP.");
            o.put("used", "1");
            if (a == null || !CARDS.contains(a.get("type"))) return no("K0001", "Card not found.");
            if (!r.in("card_expiry").equals(a.getOrDefault("expiry", ""))) return no("K0002", "The expiry date does not match the card.");
            if (!r.in("pin").matches("\\d{4}") || !r.in("pin").equals(r.in("confirm_pin"))) return no("K0003", "The PIN must be 4 digits, the same in both fields.");
            a.put("cardPin", r.in("pin"));
            return ok("DATA", Map.of("message", "PIN set successfully"));
        }));
        routes.put("api_cards/account_to_card_transfer", session(null, r -> {
            boolean own = !r.in("trn_type").equals("own_bank_card_payment");
            String from = r.in("from_account"), to = r.in("to_card");
            Map<String, String> card = Transfers.bankAccount(to);
            if (card == null || !CARDS.contains(card.get("type")) || !card.get("credit").equals("1") || own && !card.get("owner").equals(r.c.get("eblSkyId")))
                return no("T0002", "Invalid card.");
            String warning = Otp.check(r.c, r.in("otp_id"), r.in("otp_code"));
            if (warning == null) warning = store.debit(r.c, from, r.in("amount"));
            if (warning != null) return no("T0001", warning);
            store.credit(to, r.in("amount"));
            Map<String, String> h = Transfers.history(r.c, "fromAccNo", store.account(r.c, from, from).get("accNo"), "toAccNo", to, "amount", money(r.in("amount")),
                    "narration", r.in("narration"), "trnType", "07", "module", own ? "account_to_card" : "own_bank_card_payment",
                    "type", card.get("type") + (own ? "_own_account" : "_other_account"), "rcvrName", Transfers.holder(card));
            return ok("DATA", Map.of("trnId", h.get("ref")));
        }));
        routes.put("info_pull/get_credit_card_bank_list", session(null, r -> {
            List<Map<String, Object>> banks = store.table("card_network").stream().filter(n -> List.of(n.get("types").split(",")).contains(r.in("type")))
                    .flatMap(n -> store.table("routing").stream().filter(x -> x.get("bankShortName").equals(n.get("bankShortName")) && !x.get("rtNoCard").isEmpty()).limit(1))
                    .map(x -> Map.<String, Object>of("bankName", x.get("bankName"), "routingNumber", x.get("rtNoCard"))).toList();
            return banks.isEmpty() ? no("K0004", "No bank issues " + r.in("type") + " cards.") : ok("DATA", banks);
        }));
    }
}
