/*
 * Callback for a changed numeric value, its time and connection state.
 */
package app.listener;

public interface DataChangeListener {
    void onValueChanged(double value, long time, boolean connected);
}
