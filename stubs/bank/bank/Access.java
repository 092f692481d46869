// The bank's server stand-in: access endpoints.
package bank;

import java.util.Map;

final class Access {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
