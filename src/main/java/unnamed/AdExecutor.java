/*
 * Shared background pool; with zero core threads and a bounded queue, a second thread starts only
 * once the queue already holds 2048 waiting tasks.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AdExecutor {
    //线程池对象,最多3个线程,队列容量2048,超出的任务直接丢弃, 60s空闲线程自动销毁
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(
            0,
            3,
            60,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(2048),
            new ThreadPoolExecutor.DiscardPolicy());
}
