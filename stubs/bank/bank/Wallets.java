// The bank's server stand-in: transfers to mobile wallets (fund_transfer/bkash_fund_transfer, nagad_fund_transfer) and the look-up of a
// wallet holder's name (info_pull/get_nagad_acc_info), from the wallets the seed lists. Rocket goes through Transfers' other_bank_transfer.
package bank;

import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.util.Map;

final class Wallets {
    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("info_pull/get_nagad_acc_info", session(null, r -> {
            Map<String, String> w = wallet("nagad", r.in("account_number"));
            return w == null ? no("W0001", "No Nagad account is registered to this number.") : ok("DATA", w.get("name"));
        }));
        routes.put("fund_transfer/bkash_fund_transfer", session(null, r -> send(r, "bkash", "bKash")));
        routes.put("fund_transfer/nagad_fund_transfer", session(null, r -> send(r, "nagad", "Nagad")));
    }

    /** Pays the provider's wallet to_acc from from_acc (Transfers.pay); the wallet's history lists it under trn_type provider. */
    static Map<String, Object> send(BankServer.Req r, String provider, String label) {
        Map<String, String> w = wallet(provider, r.in("to_acc"));
        if (w == null) return no("W0002", "No " + label + " account is registered to this number.");
        return Transfers.pay(r, null, "trnType", provider, "type", provider, "rcvrName", w.get("name"), "rcvrBankName", label, "phoneNo", w.get("number"));
    }

    static Map<String, String> wallet(String provider, String number) {
        return store.table("wallet").stream().filter(w -> w.get("provider").equals(provider) && w.get("number").equals(number)).findFirst().orElse(null);
    }
}
