// The bank's server stand-in: requests to pay (fund_transfer/rtp_request, get_rtp_request) and their payment (fund_transfer/rtp_transfer).
// A request is an "rtp" row owned by the requester; its payer is whoever holds fromAccNo.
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

final class Rtp {
    static final String[] RTP = {"rtpId", "fromAccNo", "toAccNo", "senderName", "userName", "amount", "rtpNarration", "status"};
    static int next = 7100;

    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("fund_transfer/rtp_request", session(null, r -> {
            Map<String, String> to = store.account(r.c, r.in("to_acc"), r.in("to_acc")), from = Transfers.bankAccount(r.in("acc_no"));
            if (to == null || !to.get("credit").equals("1")) return no("R0001", "Invalid recipient account.");
            if (from == null || !from.get("type").equals("account_number") || mine(r.c, from)) return no("R0002", "Invalid payer account.");
            if (!r.in("amount").matches("\\d+(\\.\\d+)?") || Double.parseDouble(r.in("amount")) <= 0) return no("R0003", "Invalid amount.");
            store.record("rtp", r.c, "rtpId", String.valueOf(next++), "fromAccNo", from.get("accNo"), "toAccNo", to.get("accNo"), "senderName",
                    Transfers.holder(from), "userName", r.c.get("userName"), "amount", money(r.in("amount")), "rtpNarration", r.in("narration"), "status", "active");
            return ok("MESSAGE", "RTP request sent.");
        }));
        routes.put("fund_transfer/get_rtp_request", session(null, r -> {
            List<Map<String, Object>> rows = new ArrayList<>(store.table("rtp").stream().filter(x -> r.in("type").equals("incoming")
                    ? mine(r.c, Transfers.bankAccount(x.get("fromAccNo"))) : x.get("owner").equals(r.c.get("eblSkyId"))).map(x -> pick(x, RTP)).toList());
            Collections.reverse(rows);
            return ok("DATA", rows);
        }));
        routes.put("fund_transfer/rtp_transfer", session(null, r -> {
            Map<String, String> rtp = store.table("rtp").stream().filter(x -> x.get("rtpId").equals(r.in("rtpId"))).findFirst().orElse(null);
            if (rtp == null || !mine(r.c, Transfers.bankAccount(rtp.get("fromAccNo")))) return no("T0003", "Request not found.");
            if (!rtp.get("status").equals("active")) return no("T0004", "This request is no longer active.");
            Map<String, Object> m = Transfers.pay(r, rtp.get("toAccNo"), "trnType", "07", "type", "account", "rcvrName", rtp.get("userName"));
            if (m.get("ISSUCCESS").equals("Y")) rtp.put("status", "paid");
            return m;
        }));
    }

    static boolean mine(Map<String, String> c, Map<String, String> a) {
        return a != null && a.get("owner").equals(c.get("eblSkyId"));
    }
}
