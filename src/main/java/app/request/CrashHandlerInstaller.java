/*
 * Wraps the process-wide default uncaught-exception handler in an ExceptionForwarder on install,
 * and puts the saved earlier handler back on uninstall.
 */
package app.request;

public class CrashHandlerInstaller {
    public Thread.UncaughtExceptionHandler defaultHandler;
    
    public void install() { 
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionForwarder(defaultHandler));
    }
    
    public void uninstall() {
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
    }
}
