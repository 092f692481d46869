// The bank's server stand-in: deposits endpoints.
package bank;

import java.util.Map;

final class Deposits {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
