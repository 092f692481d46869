// The bank's server stand-in: transfers endpoints.
package bank;

import java.util.Map;

final class Transfers {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
