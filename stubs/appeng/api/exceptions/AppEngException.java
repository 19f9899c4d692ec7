// Stand-in for AE2 AppEngException.
package appeng.api.exceptions;

public class AppEngException extends Exception {
    public AppEngException(String msg) {
        super(msg);
    }
}
