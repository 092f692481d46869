// The bank's server stand-in: access endpoints: registration and password reset (pre-login, plain objects under the static key),
// device activation, fingerprint login keys, the password policy and change, and account sync.
package bank;

import static bank.BankServer.Req;
import static bank.BankServer.has;
import static bank.BankServer.no;
import static bank.BankServer.ok;
import static bank.BankServer.pick;
import static bank.BankServer.reply;
import static bank.BankServer.session;
import static bank.BankServer.store;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

final class Access {
    static void routes(Map<String, BankServer.Handler> routes) {
        for (String p : List.of("registration/save", "registration/card_registration", "password/account_reset", "password/card_reset"))
            routes.put(p, Access::start);
        for (String p : List.of("registration/otp_verification", "registration/otp_verification_card", "password/account_reset_confirm", "password/card_reset_confirm"))
            routes.put(p, Access::confirm);
        routes.put("password/resend_registration_otp", r -> resend(r, "ra_id"));
        routes.put("password/resend_otp", r -> resend(r, "otp_id"));
        // After a new-device login: an OTP to the customer, through one of the kinds of account or card the customer holds.
        routes.put("login/get_device_activation_otp", r -> {
            r.open();
            String src = r.out("account_source");
            if (r.c == null || !has(r.c, src.equals("account") ? "account_number" : src).equals("1"))
                return reply("get_device_activation_otp", no("D0002", "This device cannot be activated that way."));
            String id = Otp.create(r.c, "device_activation", r.out("otp_channel"));
            return reply("get_device_activation_otp", ok("otpId", id, "otpValue", "******"));
        });
        routes.put("login/verify_device_activation_otp", r -> {
            r.open();
            if (r.c == null || use(r.out("otpId"), "device_activation", r.out("otp"), r.c) == null)
                return reply("verify_device_activation_otp", no("D0003", "Invalid OTP."));
            r.c.put("devices", r.c.get("devices") + "," + r.out("imei_no_out"));
            return reply("verify_device_activation_otp", ok());
        });
        routes.put("api_validation/appsUserPasswordPolicy", r -> {
            r.key = null;
            String vg = r.form.getOrDefault("vg_code", "");
            return Map.of("validation", store.table("password_policy").stream().filter(p -> p.get("vg_code").equals(vg))
                    .map(p -> Map.of("validationGroupData", pick(p, "message", "example"),
                            "validationData", rules(vg).stream().map(x -> pick(x, "rule", "match", "notification", "example")).toList())).toList());
        });
        routes.put("login/changePassword", session("passwordChange", r -> {
            String pw = r.in("new_password");
            if (!r.in("old_password").equals(r.c.get("password"))) return no("P0101", "Your current password is not correct.");
            for (Map<String, String> x : rules("VG001"))
                if (x.get("match").equals("1") != pw.matches(x.get("rule"))) return no("P0102", x.get("notification"));
            r.c.put("password", pw);
            r.c.put("isReset", "0");
            r.c.put("expiry", "0");
            r.c.put("passwordChangeTms", String.valueOf(Integer.parseInt(r.c.get("passwordChangeTms")) + 1));
            return ok("REASON", "", "WARNING", "Your password has been changed.");
        }));
        // Links the accounts the bank holds for the customer (core_account rows) that the profile lacks yet.
        routes.put("info_pull/sync_account", session(null, r -> {
            if (!r.in("cf_id").equals(r.c.get("cfId"))) return no("S0001", "Customer not found.");
            List<Map<String, String>> found = store.table("core_account").stream().filter(a -> a.get("owner").equals(r.c.get("eblSkyId"))).toList();
            store.table("core_account").removeAll(found);
            store.table("account").addAll(found);
            return ok("DATA", Map.of("synced", String.valueOf(found.size())));
        }));
    }

    /** Step 1: finds the holder of the account or card (and expiry), checks the mobile number, sends an OTP. */
    static Map<String, Object> start(Req r) throws Exception {
        r.open();
        boolean register = r.path.startsWith("registration"), card = r.path.contains("card");
        String type = card ? r.out("registration_option") : "account_number", number = r.out(card ? "card_number" : "account_number"), mobile = r.out("mobile_number");
        Map<String, String> a = store.table("account").stream().filter(x -> x.get("accNo").equals(number) && x.get("type").equals(type)).findFirst().orElse(null);
        if (a == null || card && !r.out("expiry").equals(a.get("expiry")))
            return fail(card ? "Invalid card number or expiry date." : "Invalid account number.");
        Map<String, String> c = register ? enrolment(a.get("owner")) : store.customer(a.get("owner"));
        if (c == null) return fail(register ? "You are already registered for internet banking." : "You are not registered for internet banking.");
        if ((register || !mobile.isEmpty()) && !mobile.equals(c.get("userMobNo1"))) return fail("The mobile number does not match our records.");
        String id = Otp.create(c, register ? "registration" : "password_reset", r.out("otp_channel"));
        return Map.of("success", true, register ? "raId" : "otpId", id, "otp", "******",
                "account", Map.of("cfId", c.get("cfId"), "CUSTOMERINFO", Map.of("MOBILE_NUMBER", c.get("userMobNo1"), "E_MAIL", c.get("userEmail"))));
    }

    /** Step 2: on the right OTP, registers the customer on this device or resets the password; either way a temporary one is sent. */
    static Map<String, Object> confirm(Req r) throws Exception {
        r.open();
        boolean register = r.path.startsWith("registration");
        Map<String, String> o = use(r.out(register ? "raId" : "otpId"), register ? "registration" : "password_reset", r.out("otp"), null);
        if (o == null) return fail("Invalid OTP.");
        Map<String, String> c = register ? enrolment(o.get("user")) : store.customer(o.get("user"));
        if (register) {
            store.table("enrol").remove(c);
            store.table("customer").add(c);
            c.put("devices", r.out("identifier"));
        }
        String pw = "Tp" + String.format("%06d", Crypto.RND.nextInt(1000000));
        c.put("password", pw);
        c.put("isReset", "1");
        store.sms.add(new String[]{o.get("channel").equals("email") ? c.get("userEmail") : c.get("userMobNo1"),
                "Your User ID is " + c.get("eblSkyId") + " and your temporary password is " + pw});
        return register ? Map.of("success", true, "account", pick(c, "eblSkyId", "skyId"), "customerType", "retail", "displayMessage", "") : Map.of("success", true);
    }

    static Map<String, Object> resend(Req r, String field) throws Exception {
        r.open();
        Map<String, String> o = Otp.OTPS.get(r.out(field)), c = o == null ? null : store.customer(o.get("user"));
        if (c == null && o != null) c = enrolment(o.get("user"));
        if (c == null || o.get("used").equals("1")) return fail("This OTP request is no longer valid.");
        Otp.send(c, o);
        return Map.of("success", true);
    }

    static Map<String, Object> fail(String msg) {
        return Map.of("success", false, "msg", msg);
    }

    /** A customer-to-be: known to the bank (with accounts owned by that user ID) but not yet registered for internet banking. */
    static Map<String, String> enrolment(String id) {
        return store.table("enrol").stream().filter(e -> e.get("eblSkyId").equals(id)).findFirst().orElse(null);
    }

    static List<Map<String, String>> rules(String vg) {
        return store.table("password_rule").stream().filter(x -> x.get("vg_code").equals(vg)).toList();
    }

    /** The unused OTP of this id, purpose and code (and customer, if given), now used; else null. */
    static Map<String, String> use(String id, String type, String code, Map<String, String> c) {
        Map<String, String> o = Otp.OTPS.get(id);
        if (o == null || !o.get("type").equals(type) || o.get("used").equals("1") || !o.get("code").equals(code) || c != null && !o.get("user").equals(c.get("eblSkyId")))
            return null;
        o.put("used", "1");
        return o;
    }

    /** Checks a fingerprint login's key, as FingerPrintRegistrationActivity makes it: Base64 of "<user id>:<MD5 hex of the password>", '=' sent as '$'. */
    static boolean fingerprint(Map<String, String> c, String key) throws Exception {
        String md5 = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(c.get("password").getBytes(StandardCharsets.UTF_8)));
        return key.replace('$', '=').equals(Base64.getEncoder().encodeToString((c.get("eblSkyId") + ":" + md5).getBytes(StandardCharsets.UTF_8)));
    }
}
