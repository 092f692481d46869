// The bank's server stand-in: requests endpoints.
package bank;

import java.util.Map;

final class Requests {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
