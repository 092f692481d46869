// The bank's server stand-in for the tests and the start command: HTTPS on 127.0.0.1:443 (or -Dbank.host) for apps.example (and the
// www.google.com connectivity probe), speaking the app's protocol from state seeded by seed.txt. Files under -Dbank.dir (default "stubs").
package bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BankServer {
    interface Handler {
        Map<String, Object> handle(Req r) throws Exception;
    }

    /** One request: its form/query fields, the decrypted pairs, the customer and session, the reply key (null = plain JSON). */
    static final class Req {
        final String path;
        final Map<String, String> form = new HashMap<>();
        List<String[]> out = List.of(), in = List.of();
        Map<String, String> c;
        Store.Session s;
        String key = Crypto.KEY;

        Req(String path) {
            this.path = path;
        }

        void parse(String s) {
            if (s != null) for (String p : s.split("&")) if (!p.isEmpty()) form.put(Crypto.dec(p.split("=", 2)[0]), Crypto.dec(p.contains("=") ? p.split("=", 2)[1] : ""));
        }

        String out(String n) {
            return last(out, n);
        }

        String in(String n) {
            return last(in, n);
        }

        static String last(List<String[]> l, String n) {
            String v = "";
            for (String[] p : l) if (p[0].equals(n)) v = p[1];
            return v.equals("null") ? "" : v;
        }

        /** Decrypts post_data_out with the static key and finds the customer it names. */
        void open() throws Exception {
            out = Crypto.pairs(Crypto.decrypt(form.get("post_data_out"), Crypto.KEY, form.get("iv_out")));
            c = store.customer(out("ebl_sky_id_out"));
        }
    }

    static final String BAD_LOGIN = "Invalid User ID or Password";
    static final Map<String, String> SESSION_ENDED = Map.of(
            "C0001", "Your session is no longer valid. Please log in again.",
            "C0006", "Your session has expired due to inactivity. Please log in again.",
            "C0007", "Your User ID has been logged in on another device. Please log in again.");
    static final String[] GENERAL = {"skyId", "eblSkyId", "cfId", "clientId", "prepaidId", "debitId", "userMobNo1", "userMobNo2",
            "userName", "userEmail", "passwordChangeTms", "isReset", "expiry", "appsGroupId", "billingAddress", "authenticationMode", "transactionPinReset"};
    static final String[] ACCOUNT = {"accId", "accNo", "accTypeCode", "accName", "branchCode", "branchName", "accCurrency", "type", "debit", "credit", "clientId"};
    static final Map<String, Handler> ROUTES = new HashMap<>();
    static Store store;

    static {
        ROUTES.put("api_key_exchange/keyExchange", BankServer::keyExchange);
        ROUTES.put("login/userLogin", BankServer::userLogin);
        ROUTES.put("login/logOut", session("logout", r -> {
            r.s.active = false;
            return ok();
        }));
        ROUTES.put("info_pull/get_account_info", session(null, BankServer::accountInfo));
        Otp.routes(ROUTES);
        Access.routes(ROUTES);
        Accounts.routes(ROUTES);
        Transfers.routes(ROUTES);
        Bills.routes(ROUTES);
        Wallets.routes(ROUTES);
        Qr.routes(ROUTES);
        Rtp.routes(ROUTES);
        Deposits.routes(ROUTES);
        Requests.routes(ROUTES);
        Cards.routes(ROUTES);
        Fees.routes(ROUTES);
        Benefits.routes(ROUTES);
        Inbox.routes(ROUTES);
        Merchant.routes(ROUTES);
    }

    /** Starts the server once per JVM (daemon threads); throws IllegalStateException if it cannot. */
    public static synchronized void startOnce() {
        if (System.getProperty("bank.started") != null) return;
        try {
            Path dir = Path.of(System.getProperty("bank.dir", "stubs"));
            store = new Store(dir.resolve("bank/seed.txt"));
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("bank.host", "127.0.0.1")), 443), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/", BankServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "bank-server");
                t.setDaemon(true);
                return t;
            }));
            Thread starter = new Thread(server::start); // the server's dispatcher thread takes its starter's daemon flag
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("bank.started", "1");
        } catch (Exception e) {
            throw new IllegalStateException("bank server stand-in did not start", e);
        }
    }

    public static void main(String[] args) throws Exception {
        startOnce();
        Thread.currentThread().join();
    }

    /** The newest message the bank sent to a phone number or e-mail address (what the customer would read), or null. */
    public static synchronized String lastMessageTo(String address) {
        synchronized (store) {
            for (int i = store.sms.size() - 1; i >= 0; i--) if (store.sms.get(i)[0].equals(address)) return store.sms.get(i)[1];
        }
        return null;
    }

    static void serve(HttpExchange ex) {
        int status = 200;
        String body;
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            Handler h = ROUTES.get(path);
            if (path.isEmpty()) body = "OK";
            else if (h == null) {
                status = 404;
                body = "{}";
            } else {
                Req r = new Req(path);
                r.parse(ex.getRequestURI().getRawQuery());
                r.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
                Map<String, Object> reply;
                synchronized (store) {
                    reply = h.handle(r);
                }
                String[] e = r.key == null ? null : Crypto.encrypt(Json.of(reply), r.key);
                body = e == null ? Json.of(reply.getOrDefault("[]", reply)) : Json.of(Map.of("response", e[0], "iv", e[1])); // "[]": a bare array
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = "{}";
        }
        try (ex) {
            byte[] b = body.getBytes(StandardCharsets.US_ASCII);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(status, b.length);
            ex.getResponseBody().write(b);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ISSUCCESS", "Y");
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> no(String reason, String warning) {
        Map<String, Object> m = ok("REASON", reason, "WARNING", warning);
        m.put("ISSUCCESS", "N");
        return m;
    }

    static Map<String, Object> reply(String route, Map<String, Object> el) {
        el.putIfAbsent("TOKEN", "");
        return Map.of(route, List.of(el));
    }

    static Map<String, Object> pick(Map<String, String> m, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, m.getOrDefault(k, ""));
        return r;
    }

    static String money(String v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A session endpoint: checks the session (C0001/C0006/C0007), runs h, replies under the route with the session key and TOKEN. */
    static Handler session(String route, Handler h) {
        return r -> {
            r.open();
            Store.Session s = r.c == null ? null : store.session(r.c.get("eblSkyId"), r.out("imei_no_out"));
            String reason = "C0001";
            if (s != null && s.kdh != null) {
                r.s = s;
                r.key = s.kdh;
                r.in = Crypto.pairs(Crypto.decrypt(r.form.get("post_data_in"), s.kdh, r.form.get("iv_in")));
                boolean bad = !s.active || !s.token.equals(r.in("token"));
                for (String[] f : new String[][]{{"imei_no", r.out("imei_no_out")}, {"ebl_sky_id", r.c.get("eblSkyId")}, {"sky_id", r.c.get("skyId")}})
                    bad |= !r.in(f[0]).isEmpty() && !r.in(f[0]).equalsIgnoreCase(f[1]);
                long now = System.currentTimeMillis();
                reason = bad ? "C0001" : !r.out("imei_no_out").equals(r.c.get("activeDevice")) ? "C0007"
                        : now - s.seen > Long.parseLong(store.setting("sessionTime")) ? "C0006" : null;
                if (reason == null) s.seen = now;
                else s.active = false;
            }
            Map<String, Object> el = reason == null ? h.handle(r) : no(reason, SESSION_ENDED.get(reason));
            el.putIfAbsent("TOKEN", reason == null ? s.token : "");
            return reply(route != null ? route : r.path.substring(r.path.lastIndexOf('/') + 1), el);
        };
    }

    static boolean older(String v, String min) {
        String[] a = v.split("\\."), b = min.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? num(a[i]) : 0, y = i < b.length ? num(b[i]) : 0;
            if (x != y) return x < y;
        }
        return false;
    }

    static int num(String s) {
        return s.matches("\\d{1,9}") ? Integer.parseInt(s) : -1;
    }

    static Map<String, Object> keyExchange(Req r) throws Exception {
        r.out = Crypto.pairs(Crypto.decrypt(r.form.get("post_data"), Crypto.KEY, r.form.get("iv_out")));
        Map<String, String> c = store.customer(r.out("ebl_sky_id"));
        Map<String, Object> el;
        if (older(r.out("v_code"), System.getProperty("bank.minVersion", store.setting("minVersion")))) el = no("V0001", "A new version of the app is available. Please update the app to continue.");
        else if (c == null) el = no("L0001", BAD_LOGIN);
        else if (!store.knownDevice(c, r.out("imei_no"))) {
            el = no("D0001", "This device is not registered for your User ID.");
            el.put("NEW_DEVICE", "1");
        } else {
            BigInteger b = Crypto.secret();
            store.session(c.get("eblSkyId"), r.out("imei_no")).kdh = Crypto.dhKey(new BigInteger(r.out("dev_ex_key")), b);
            el = ok("SERVEREXKEY", Crypto.G.modPow(b, Crypto.P).toString());
        }
        return reply("keyExchange", el);
    }

    /** Normal login (password under the DH key), or new-device mode (password under the static key) offering activation channels. */
    static Map<String, Object> userLogin(Req r) throws Exception {
        r.open();
        Map<String, String> c = r.c;
        if (c == null) return reply("ebl365", no("L0001", BAD_LOGIN));
        if (r.out("new_device").equals("1")) return reply("ebl365", !c.get("password").equals(r.out("password")) ? no("L0002", BAD_LOGIN)
                : ok("NEW_DEVICE_ACTIVATION", "1", "cfId", has(c, "account_number"), "clientId", has(c, "credit_card"), "prepaidId", has(c, "prepaid_card")));
        Store.Session s = store.session(c.get("eblSkyId"), r.out("imei_no_out"));
        if (s.kdh == null) return reply("ebl365", no("L0003", "Please try to log in again."));
        r.in = Crypto.pairs(Crypto.decrypt(r.form.get("post_data_in"), s.kdh, r.form.get("iv_in")));
        if (!(r.out("biometricFingerPrint").isEmpty() ? c.get("password").equals(r.in("password")) : Access.fingerprint(c, r.out("biometricFingerPrint"))))
            return reply("ebl365", no("L0002", BAD_LOGIN));
        s.active = true;
        s.token = Crypto.token();
        s.loginId = Crypto.token();
        s.seen = System.currentTimeMillis();
        c.put("activeDevice", r.out("imei_no_out"));
        return reply("ebl365", ok("loginId", s.loginId, "TOKEN", s.token, "warningMessage", c.getOrDefault("warningMessage", ""),
                "generalInfo", pick(c, GENERAL), "accountInfo", store.accounts(c).stream().map(a -> pick(a, ACCOUNT)).toList(),
                "appsSettings", Map.of("sessionTime", store.setting("sessionTime"))));
    }

    static String has(Map<String, String> c, String type) {
        return store.accounts(c).stream().anyMatch(a -> a.get("type").equals(type)) ? "1" : "0";
    }

    static Map<String, Object> accountInfo(Req r) {
        Map<String, String> a = store.account(r.c, r.in("acc_id"), r.in("acc_no"));
        if (a == null) return no("A0001", "Account not found.");
        Map<String, Object> data = new LinkedHashMap<>();
        if (a.get("type").equals("account_number")) data.put("balance", money(a.get("balance")));
        else {
            data.put("50", Map.of("availableBalance", money(a.get("balance"))));
            if (a.containsKey("usd")) data.put("840", Map.of("availableBalance", money(a.get("usd"))));
        }
        return ok("DATA", Map.of("data", data));
    }
}
