// The bank's server stand-in: merchant endpoints.
package bank;

import java.util.Map;

final class Merchant {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
