// The bank's server stand-in: benefits endpoints.
package bank;

import java.util.Map;

final class Benefits {
    static void routes(Map<String, BankServer.Handler> routes) {
    }
}
