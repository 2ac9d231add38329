package app.request;

/**
 * Logs into the current verify session, whose log goes to the server with the submit.
 */
public class DefaultSessionLogger implements SessionLogger {

    @Override
    public void log(String event, String params) {
        AppContext.getInstance().getSession().log(event, params);
    }
}
