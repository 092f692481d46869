// The bank's server stand-in: inbox endpoints.
package bank;

import java.util.Map;

final class Inbox {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
