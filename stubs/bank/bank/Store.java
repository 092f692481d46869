// The bank's server stand-in: its state (customers, accounts, cards, sessions), seeded from seed.txt.
package bank;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {
    static final class Session {
        String kdh, token = "", loginId = "";
        boolean active;
        long seen;
    }

    /** Records by kind ("settings", "customer", "account", ...), each a map of field to value. */
    final Map<String, List<Map<String, String>>> tables = new HashMap<>();
    /** The SMS and e-mail gateway's outbox: {address, text} of every message the bank sends, newest last. */
    final List<String[]> sms = new ArrayList<>();
    int refs = 100000;
    /** By USERID|device identifier; the DH key stays after logout. */
    final Map<String, Session> sessions = new HashMap<>();

    /** Seed lines: kind|field=value|field=value...; '#' starts a comment line. */
    Store(Path seed) throws IOException {
        for (String line : Files.readAllLines(seed)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|");
            Map<String, String> r = new LinkedHashMap<>();
            for (int i = 1; i < f.length; i++) r.put(f[i].substring(0, f[i].indexOf('=')), f[i].substring(f[i].indexOf('=') + 1));
            table(f[0]).add(r);
        }
    }

    List<Map<String, String>> table(String kind) {
        return tables.computeIfAbsent(kind, k -> new ArrayList<>());
    }

    String setting(String name) {
        return table("settings").get(0).get(name);
    }

    Map<String, String> customer(String id) {
        return table("customer").stream().filter(c -> c.get("eblSkyId").equalsIgnoreCase(id)).findFirst().orElse(null);
    }

    boolean knownDevice(Map<String, String> c, String device) {
        return !device.isEmpty() && Arrays.asList(c.get("devices").split(",")).contains(device);
    }

    List<Map<String, String>> accounts(Map<String, String> c) {
        return table("account").stream().filter(a -> a.get("owner").equals(c.get("eblSkyId"))).toList();
    }

    /** The customer's account or card by accId, else by accNo. */
    Map<String, String> account(Map<String, String> c, String accId, String accNo) {
        return accounts(c).stream().filter(a -> a.get("accId").equals(accId)).findFirst()
                .orElse(accounts(c).stream().filter(a -> a.get("accNo").equals(accNo)).findFirst().orElse(null));
    }

    /** Debits the customer's own account (by accId or accNo) if it allows debits and holds the amount; null, or the warning. */
    String debit(Map<String, String> c, String acc, String amount) {
        Map<String, String> a = account(c, acc, acc);
        BigDecimal sum = amount.matches("\\d+(\\.\\d+)?") ? new BigDecimal(amount) : BigDecimal.ZERO;
        if (a == null || !a.get("debit").equals("1")) return "Invalid source account.";
        if (sum.signum() <= 0) return "Invalid amount.";
        if (new BigDecimal(a.get("balance")).compareTo(sum) < 0) return "Insufficient balance.";
        a.put("balance", new BigDecimal(a.get("balance")).subtract(sum).toPlainString());
        return null;
    }

    /** Credits the bank's account or card with this number, whoever holds it; false if the bank has none. */
    boolean credit(String accNo, String amount) {
        for (Map<String, String> a : table("account"))
            if (a.get("accNo").equals(accNo)) {
                a.put("balance", new BigDecimal(a.get("balance")).add(new BigDecimal(amount)).toPlainString());
                return true;
            }
        return false;
    }

    /** Adds a row to a history table for the customer, with a new reference (ref) and time (created); returns it. */
    Map<String, String> record(String kind, Map<String, String> c, String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("owner", c.get("eblSkyId"));
        r.put("ref", "TRN" + (++refs));
        r.put("created", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        table(kind).add(r);
        return r;
    }

    Session session(String id, String device) {
        return sessions.computeIfAbsent(id.toUpperCase() + "|" + device, k -> new Session());
    }
}
