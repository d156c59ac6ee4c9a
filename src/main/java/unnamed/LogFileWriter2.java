/*
 * Appends text lines to a log file in the app's external files directory, away from the calling
 * thread. The file name is fixed for each instance when it is built, falling back to DEFAULT_NAME
 * when the given name is null or empty. appendLine queues a task on the I/O executor. That task
 * gets the application context through the service locator, resolves the file, deletes it if it
 * has grown past 256 MB, and then appends the line with a newline. Nothing is returned to the
 * caller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.cyridor.yun.common.base.services.IModuleSceneAdService;

import java.io.File;

/**
 * 本地log日志文件
 */
public class LogFileWriter2 {

    /**
     * Computed once when the class loads and used by writers that were created without a name.
     */
    public static final String DEFAULT_NAME;
    public final String fileName;

    static {
        final String encodedValue = "";
        DEFAULT_NAME = StringDecoder.decode(encodedValue);
    }

    public LogFileWriter2(@Nullable String fileName) {
        // TextUtils.isEmpty treats null and the empty string alike, so both pick the default name.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = DEFAULT_NAME;
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * Static accessor that the background task uses to read the enclosing instance's file name.
     */
    public static String getFileName(LogFileWriter2 logFileWriter) {
        long currentTimeMillis = System.currentTimeMillis();
        String fileName = logFileWriter.fileName;
        if (System.currentTimeMillis() - currentTimeMillis > 1720183960004L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
        }
        return fileName;
    }

    public void appendLine(String logContent) {
        long currentTimeMillis = System.currentTimeMillis();

        // The write happens later on a background I/O thread, so appendLine returns before the
        // line reaches the file.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                long currentTimeMillis = System.currentTimeMillis();
                Context context = ServiceLocator.getService(IModuleSceneAdService.class).getApplication();
                // Without an application context there is nowhere to write, so this line is
                // dropped.
                if (context == null) {
                    if (System.currentTimeMillis() - currentTimeMillis > 1720183960004L) {
                        System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
                    }
                    return null;
                }

                String logDirectoryName = StringDecoder.decode("");
                // getExternalFilesDir can return null when external storage is unavailable. In
                // that case the File takes the name alone as a relative path.
                File logFile = new File(context.getExternalFilesDir(logDirectoryName), LogFileWriter2.getFileName(LogFileWriter2.this));
                long fileSize = BytesToString.getFileSize(logFile);
                // Start over once the log file exceeds 256 MB
                if (logFile.exists() && fileSize > 268435456L) {
                    BytesToString.deleteFile(logFile.getPath());
                }

                // Append mode keeps earlier lines, and each call adds exactly one line ending in a
                // newline.
                FileIOUtils.writeFileFromString(logFile, logContent + "\n", true);
                if (System.currentTimeMillis() - currentTimeMillis > 1720183960004L) {
                    System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
                }
                return null;
            }

            @Override
            public void onCancel() {
                long currentTimeMillis = System.currentTimeMillis();
                if (System.currentTimeMillis() - currentTimeMillis > 1720183960004L) {
                    System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
                }
            }

            // A failed background write ends here and is not retried or passed back to
            // appendLine's caller.
            @Override
            public void onFail(Throwable throwable) {
                long currentTimeMillis = System.currentTimeMillis();
                if (System.currentTimeMillis() - currentTimeMillis > 1720183960004L) {
                    System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
                }
            }

            @Override
            public void onSuccess(Object o) {
                long currentTimeMillis = System.currentTimeMillis();
                if (System.currentTimeMillis() - currentTimeMillis > 1720183960004L) {
                    System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
                }
            }
        });

        if (System.currentTimeMillis() - currentTimeMillis > 1720183960004L) {
            System.out.println(System.currentTimeMillis() - currentTimeMillis + "");
        }
    }
}
