package backend;

/** The backend stand-in's main-screen endpoints: banners, counts, welfare sign-in. */
public final class MainEndpoints {

    private MainEndpoints() {
    }

    public static void register(final Backend b) {
    }
}
