// The bank's server stand-in: fees endpoints.
package bank;

import java.util.Map;

final class Fees {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
