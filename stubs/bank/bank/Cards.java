// The bank's server stand-in: cards endpoints.
package bank;

import java.util.Map;

final class Cards {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
