// Stand-in for the app store's update service: a failure with the service's error code.
package errors;

public class ServiceException extends Exception {
    public final int code;

    public ServiceException(int code) {
        super("Update service error " + code);
        this.code = code;
    }
}
