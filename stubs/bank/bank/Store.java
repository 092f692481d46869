// The bank's server stand-in: its state (customers, accounts, cards, sessions), seeded from seed.txt.
package bank;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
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

    Session session(String id, String device) {
        return sessions.computeIfAbsent(id.toUpperCase() + "|" + device, k -> new Session());
    }
}
