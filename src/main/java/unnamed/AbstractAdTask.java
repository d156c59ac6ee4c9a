/*
 * Base for an ad-loading task that sits between an XYAdHandler and an owning TaskListener, and
 * reports outcomes back to the owner. createTask wraps the caller's listener in an adapter whose
 * load and failure callbacks replace the task status and notify the owner unless the task was
 * destroyed. requestLoad swaps that adapter into the handler's action callback. attachLoader hands
 * each incoming loader to every node of the handler's ad chain, or keeps the best-priced one while
 * no chain exists. destroy clears the shared references and flags the task so later callbacks skip
 * the owner.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.List;

public abstract class AbstractAdTask implements LoaderObserver {

    /**
     * Receives the outcomes through onResult, onCancel, onException and onEvent; it must be
     * non-null before dispatchLoad or an adapter callback runs on a live task.
     */
    public TaskListener owner;
    /**
     * Source of the ad chain, the source name and the ad info. destroy sets it to null, after
     * which getSourceName returns an empty name and attachLoader keeps loaders in pendingLoader.
     */
    public XYAdHandler adHandler;
    /**
     * Set by createTask to the listener that the adapter wraps.
     */
    public AdListener currentItem;
    public List<AdListener> items;
    /**
     * The adapter built by createTask; destroy sets it back to null.
     */
    public AdListener3 activeRequest;
    /**
     * The highest-priced loader seen while the handler had no chain; a newer loader replaces it
     * only when its price is strictly higher.
     */
    public AdLoader pendingLoader;
    /**
     * Set in the constructor; isLoaded counts only the value 1 as loaded.
     */
    public int state;
    /**
     * Replaced with a new object on each transition rather than mutated: 0 at construction, 1 on
     * load, 2 on failure and -1 on destroy.
     */
    public TaskStatus status;
    public boolean ready;
    /**
     * Set only by destroy; the adapter callbacks check it to skip owner notifications.
     */
    public boolean destroyed;

    public AbstractAdTask(TaskListener owner, XYAdHandler adHandler, int state) {
        this.owner = owner;
        this.state = state;
        this.adHandler = adHandler;
        this.status = new TaskStatus(0);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        currentItem = null;
        activeRequest = null;
        adHandler = null;
        // The owner is told through onException while status and destroyed still hold their old
        // values; the -1 status and the destroyed flag are set only afterwards.
        if (owner != null) {
            owner.onException(this);
        }

        status = new TaskStatus(-1);
        destroyed = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
    }


    @Override
    public TaskStatus getStatus() {
        long startTime = System.currentTimeMillis();
        TaskStatus status = this.status;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
        return status;
    }



    @Override
    public void dispatchLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Forwards the loader to the owner as event code 3 with no extra payload.
        owner.onEvent(3, loader, null);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean isReady = ready;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
        return isReady;
    }

    @Override
    public void setReady(boolean ready) {
        long startTime = System.currentTimeMillis();
        this.ready = ready;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public String getSourceName() {
        long startTime = System.currentTimeMillis();
        // Falls back to an empty name when the handler is missing, for example after destroy.
        if (adHandler != null) {
            String name = adHandler.getSourceName();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958956L) {
                System.out.println(endTime - startTime + "");
            }
            return name;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
        return "";
    }

    @Override
    public void onProgress(int progress, double hes) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * A waterfall dispatcher is descended into through its sub-dispatcher instead of being
     * followed through getNext. node must be non-null, and a null result ends the walk in
     * attachLoader.
     */
    public final AbstractAdChain nextOf(AbstractAdChain node) {
        long startTime = System.currentTimeMillis();
        if (node instanceof AdWaterfallDispatcher) {
            AbstractAdChain chain = ((AdWaterfallDispatcher) node).getSubDispatcher();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1720183958956L) {
                System.out.println(endTime - startTime + "");
            }
            return chain;
        }

        AbstractAdChain chain = node.getNext();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
        return chain;
    }

    @Override
    public void attachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decode("");
        // loader must be non-null, because its id, type, price and source config are read here.
        String message = StringDecoder.decode("") + getSourceName()
                + StringDecoder.decode("") + StringDecoder.decode((loader.getAdSource() != null
                && loader.getAdSource().getConfig() != null
                && loader.getAdSource().getConfig().isEnabled()) ? ""
                : "") + StringDecoder.decode("")
                + loader.getAdId() + StringDecoder.decode("")
                + loader.getAdType()
                + StringDecoder.decode("")
                + loader.getPrice();

        AbstractAdChain node = (adHandler != null ? adHandler.getAdChain() : null);

        // Without a chain the loader is held back instead of dropped. Example: with a pending
        // price of 5, an incoming price of 8 replaces it, but an incoming 5 keeps the first, since
        // ties do not replace.
        if (node == null) {
            // 记录
            if (pendingLoader == null || pendingLoader.getPrice() < loader.getPrice()) {
                pendingLoader = loader;
            }
        } else {
            // Every node that nextOf reaches gets the same loader, so a waterfall's
            // sub-dispatchers receive it too.
            while (node != null) {
                node.addLoader(loader);
                node = nextOf(node);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
    }

    public AdListener3 createTask(AdListener listener, List<AdListener> items) {
        long startTime = System.currentTimeMillis();
        // Keeps the original listener and its list for the adapter and for later calls.
        currentItem = listener;
        this.items = items;
        StringDecoder.decode("");
        String message = StringDecoder.decode("") + getSourceName()
                + StringDecoder.decode("");
        activeRequest = new AdListenerAdapter(listener, items) {
            @Override
            public void onAdFailed(String error) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + AbstractAdTask.this.getSourceName()
                        + StringDecoder.decode("") + error;
                // The new status carries the error text. It is set even when the task is
                // destroyed; only the onCancel call is skipped.
                AbstractAdTask.this.status = new TaskStatus(2);
                AbstractAdTask.this.status.setMessage(error);
                AbstractAdTask task = AbstractAdTask.this;
                if (!task.destroyed) {
                    task.owner.onCancel(task);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1720183958955L) {
                    System.out.println(endTime - startTime + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                StringDecoder.decode("");
                String message = StringDecoder.decode("")
                        + AbstractAdTask.this.getSourceName()
                        + StringDecoder.decode("");
                // Status 1 is created first so that setAdInfo attaches the handler's ad info to
                // the new object before the owner reads it in onResult.
                AbstractAdTask.this.status = new TaskStatus(1);
                AbstractAdTask task = AbstractAdTask.this;
                if (!task.destroyed) {
                    XYAdHandler handler = task.adHandler;
                    if (handler != null) {
                        task.status.setAdInfo(handler.getAdInfo());
                    }
                    task.owner.onResult(task);
                }
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1720183958955L) {
                    System.out.println(endTime - startTime + "");
                }
            }
        };
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
        return activeRequest;
    }

    @Override
    public void requestLoad(AdListener3 request) {
        long startTime = System.currentTimeMillis();
        // Nothing is swapped unless isValid is true. When it is, adHandler.getAdListener() must be
        // an AdActionCallback, or the cast throws ClassCastException.
        if (isValid()) {
            StringDecoder.decode("");
            String message = StringDecoder.decode(isLoaded() ? "" : "")
                    + StringDecoder.decode("") + getSourceName()
                    + StringDecoder.decode("");

            AdActionCallback action = (AdActionCallback) adHandler.getAdListener();
            AdListener sink = action.getRequest();

            List<AdListener> listeners = action.getListeners();
            // Unwrapping to the adapter's own request and listeners stops repeated calls from
            // nesting one adapter inside another.
            if (sink instanceof AdListenerAdapter) { // 说明已经移交过了
                AdActionCallback adapter = (AdListenerAdapter) sink;
                sink = adapter.getRequest();
                listeners = adapter.getListeners();
            }

            action.setListener(null);

            AdListener3 task = createTask(sink, listeners);
            action.attachRequest(task);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
    }

    @Override
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        // Only state 1 counts as loaded.
        boolean loaded = (state == 1);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1720183958956L) {
            System.out.println(endTime - startTime + "");
        }
        return loaded;
    }
}
