// The bank's server stand-in: qr endpoints.
package bank;

import java.util.Map;

final class Qr {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
