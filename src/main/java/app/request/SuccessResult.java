/*
 * Result whose isSuccess always returns true; it has no code or message fields of its own.
 */
package app.request;

public class SuccessResult extends Result {

    @Override
    public boolean isSuccess() {
        return true;
    }
}
