package backend;

/** The backend stand-in's skill, work-type, help, region, agent and upload endpoints. */
public final class SkillEndpoints {

    private SkillEndpoints() {
    }

    public static void register(final Backend b) {
    }
}
