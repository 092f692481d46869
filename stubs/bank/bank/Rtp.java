// The bank's server stand-in: rtp endpoints.
package bank;

import java.util.Map;

final class Rtp {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
