package backend;

/** The backend stand-in's work and task order endpoints, complaints. */
public final class WorkOrderEndpoints {

    private WorkOrderEndpoints() {
    }

    public static void register(final Backend b) {
    }
}
