// The bank's server stand-in: wallets endpoints.
package bank;

import java.util.Map;

final class Wallets {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
