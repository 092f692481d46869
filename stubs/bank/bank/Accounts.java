// The bank's server stand-in: accounts endpoints.
package bank;

import java.util.Map;

final class Accounts {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
