package backend;

/** The backend stand-in's recruitment endpoints. */
public final class RecruitEndpoints {

    private RecruitEndpoints() {
    }

    public static void register(final Backend b) {
    }
}
