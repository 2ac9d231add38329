package backend;

/** The backend stand-in's wallet endpoints: balance, bills, bank cards, withdrawals, recharges. */
public final class WalletEndpoints {

    private WalletEndpoints() {
    }

    public static void register(final Backend b) {
    }
}
