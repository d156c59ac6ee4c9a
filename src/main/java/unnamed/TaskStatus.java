/*
 * The result record of a task. The code is fixed when the record is built, while message and
 * adInfo stay null until their setters run.
 */
package unnamed;

/** A task's state: 0 waiting, 1 loaded, 2 failed, -1 ended; its error message or loaded ad's info. */
public class TaskStatus {
    public final int code;
    public String message;
    public Object adInfo;

    public TaskStatus(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setAdInfo(Object adInfo) {
        this.adInfo = adInfo;
    }
}
