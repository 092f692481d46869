// The bank's server stand-in: bills endpoints.
package bank;

import java.util.Map;

final class Bills {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
