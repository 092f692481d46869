// The bank's server stand-in: inbox endpoints (the customer's messages), the security profile and the transaction PIN (profile/*).
package bank;

import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.pick;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.util.Comparator;
import java.util.Map;

final class Inbox {
    static void routes(Map<String, BankServer.Handler> routes) {
        // Plain GET by sky_id: all the customer's messages, newest first, or with message_id that one, marked read.
        routes.put("api_my_message/readMessage", r -> {
            r.key = null;
            String id = r.form.getOrDefault("message_id", "");
            Map<String, String> c = store.table("customer").stream().filter(x -> x.get("skyId").equals(r.form.get("sky_id"))).findFirst().orElse(null);
            return Map.of("myMessage", store.table("message").stream()
                    .filter(m -> c != null && m.get("owner").equals(c.get("eblSkyId")) && (id.isEmpty() || m.get("messageId").equals(id)))
                    .sorted(Comparator.comparing((Map<String, String> m) -> m.get("creationDtTm")).reversed())
                    .map(m -> {
                        if (!id.isEmpty()) m.put("read", "1");
                        return pick(m, "headLine", "creationDtTm", "body");
                    }).toList());
        });
        routes.put("profile/get_profile_list", session(null, r -> ok("DATA", store.table("profile"))));
        // Set (reset_type 1), change (2, with current_pin) or forgotten (3) transaction PIN, against an OTP asked for reset_pin.
        routes.put("profile/reset_pin", session(null, r -> {
            Map<String, String> o = Otp.OTPS.get(r.in("otp_id"));
            String pin = r.in("new_pin");
            if (o == null || !o.get("user").equals(r.c.get("eblSkyId")) || !o.get("type").equals("reset_pin") || o.get("used").equals("1")
                    || !o.get("code").equals(r.in("otp_value"))) return no("P0001", "Invalid OTP.");
            if (r.in("reset_type").equals("2") && !r.in("current_pin").equals(r.c.get("pin"))) return no("P0002", "Your current PIN is not correct.");
            if (!pin.matches("\\d{4,}") || !pin.equals(r.in("confirm_pin"))) return no("P0003", "The new PIN must be at least 4 digits and match its confirmation.");
            o.put("used", "1");
            r.c.put("pin", pin);
            r.c.put("transactionPinReset", "0");
            return ok("DATA", Map.of("data", Map.of("msg", "Your transaction PIN has been set. Please log in again.")));
        }));
    }
}
