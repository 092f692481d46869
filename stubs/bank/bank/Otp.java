// The bank's server stand-in: one-time passwords and the authorisation of money-moving calls (skyotp/*).
package bank;

import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.util.HashMap;
import java.util.Map;

final class Otp {
    /** otp_id -> {user, type, channel, code, used}. */
    static final Map<String, Map<String, String>> OTPS = new HashMap<>();
    static int next = 800;

    static void routes(Map<String, BankServer.Handler> routes) {
        routes.put("skyotp/generate", session("generate", r -> {
            String id = create(r.c, r.in("otpType"), r.in("otp_channel"));
            return ok("otp_id", id, "otp_value", "******", "DATA", Map.of("otp_id", id, "otp_value", "******"));
        }));
        routes.put("skyotp/resend_otp", session("resend_otp", r -> {
            Map<String, String> o = OTPS.get(r.in("otpId"));
            if (o == null || !o.get("user").equals(r.c.get("eblSkyId")) || o.get("used").equals("1"))
                return no("O0002", "This OTP request is no longer valid.");
            send(r.c, o);
            return ok();
        }));
    }

    /** Makes an OTP for the customer and sends it by SMS or e-mail (the outbox); with channel "pin" nothing is sent. */
    static String create(Map<String, String> c, String type, String channel) {
        String id = String.valueOf(next++);
        Map<String, String> o = new HashMap<>(Map.of("user", c.get("eblSkyId"), "type", type, "channel", channel, "used", "0", "code", ""));
        OTPS.put(id, o);
        if (!channel.equals("pin")) send(c, o);
        return id;
    }

    static void send(Map<String, String> c, Map<String, String> o) {
        o.put("code", String.format("%06d", Crypto.RND.nextInt(1000000)));
        store.sms.add(new String[]{o.get("channel").equals("email") ? c.get("userEmail") : c.get("userMobNo1"), "Your OTP is " + o.get("code")});
    }

    /**
     * Checks the code a money-moving call carries: the transaction PIN where the OTP was asked for the "pin" channel or the
     * customer's mode is "pin", else the OTP of otpId, or OTP___PIN in mode "otp_pin". Returns null when it passes, else the
     * warning to show; an OTP passes once.
     */
    static String check(Map<String, String> c, String otpId, String code) {
        Map<String, String> o = OTPS.get(otpId);
        if (o != null && !o.get("user").equals(c.get("eblSkyId"))) o = null;
        String mode = o != null && o.get("channel").equals("pin") ? "pin" : c.get("authenticationMode");
        String[] parts = code.split("___", -1);
        if (!mode.equals("otp") && !parts[parts.length - 1].equals(c.get("pin"))) return "Invalid PIN.";
        if (mode.equals("pin")) return null;
        if (o == null || o.get("used").equals("1") || !o.get("code").equals(parts[0])) return "Invalid OTP.";
        o.put("used", "1");
        return null;
    }
}
