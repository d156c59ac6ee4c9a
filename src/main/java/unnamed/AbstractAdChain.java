/*
 * Keeps one ad chain's loaders in a doubly linked list from head to tail, links to a following
 * chain of the same runtime class, and writes diagnostics to a shared StringBuffer log. Subclasses
 * supply the load steps through the abstract hooks. postLoad and postHandleLoaded hand a loader to
 * TaskExecutor, and a per-loader handled flag lets only the first of dispatchLoad or handleLoaded
 * act on it. Loaders enter through appendLoader, insertLoader, attachLoader or tryFill, which can
 * swap in a higher-priced loader from a shared cache, and leave through removeLoader. selectBest
 * and compareLoaders rank by price, then level, then index, and distributeBids turns a bid map
 * into RangeLookup entries that are copied down the sequence of chains.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;
import com.cyridor.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Chains form a sequence through next; setNext accepts only a chain of exactly the same runtime
 * class, so every link in one sequence runs the same implementation of the abstract hooks.
 */
public abstract class AbstractAdChain {
    /**
     * Read by handleLoaded: when true, each newly handled loader is also reported to
     * AdExtrasHolder with values from its statistics bean and the current time.
     */
    public boolean ready;
    /**
     * Set only through setNext; destroy follows it recursively and distributeBids copies its
     * results along it.
     */
    public AbstractAdChain next;//指向下一个广告链
    @Nullable
    public AdListener3 listener;
    public final AdContainer2 policy;
    public final Context context;//上下文环境
    /**
     * Copied from config.getAdCount(); a value of 0 makes distributeBids push a range entry into
     * every loader of the list.
     */
    public final int priority;
    public final String adType;
    public final String placementId;
    public final String sourceKey;
    public boolean autoLoad;
    public boolean biddingEnabled;
    public boolean useFallback;
    /**
     * Copied from config.getPosition() and passed to RangeLookup.findEntry as one of its lookup
     * arguments in distributeBids.
     */
    public final int maxLoaders;
    public String logPrefix;
    public AdSlot2.RequestRecord source;
    public String handlerTag;
    /**
     * Nodes link through getNextLoader and getPrevLoader; a null head is what isEmpty treats as an
     * empty list, whatever tail still holds.
     */
    public AdLoader head;//链表头节点
    /**
     * Kept on the last node by appendLoader, insertLoader and removeLoader; appendLoader links new
     * nodes after it, so it has to point at the real last node whenever head is non-null.
     */
    public AdLoader tail;//尾节点
    public final XYAdHandler handler;
    public List<AdLoader> loaders;
    @Nullable
    public final String adUnitId;
    public long timeoutMillis;
    /**
     * Copied from config.getPriority() and passed to RangeLookup.findEntry as its first argument.
     */
    public final int bidLimit;
    /**
     * Highest-priced loader seen by updateTop; on an equal price the loader already kept stays.
     */
    public AdLoader topLoader;
    /**
     * Set to true by tryFill when it attaches a cached loader, and by markFilled; no method of
     * this class sets it back to false.
     */
    public boolean filled;
    public boolean fallbackEnabled;
    public boolean initialized;
    /**
     * Per-source range entries from distributeBids, keyed like the bid map plus the average key it
     * adds; null when that map was empty, and values are null when no owner chain was given or
     * RangeLookup had no match.
     */
    public Map<String, RangeLookup.Entry> resultMap;
    /**
     * Diagnostic text appended by the list operations; isValid sends the whole buffer through
     * ReportUtils.reportError when it cuts a ring.
     */
    public StringBuffer log;
    public String slotId;
    public boolean started;
    public boolean destroyed;
    public boolean requestSent;

    /**
     * handler is dereferenced at once for its source key and tag, so a config whose getHandler
     * returns null makes construction throw NullPointerException; fallbackEnabled is read from
     * AdConfigManager2 once, here, and this class does not read it again.
     */
    public AbstractAdChain(AdSlot2 config) {
        this.handler = config.getHandler();
        this.slotId = config.getAppKey();
        this.priority = config.getAdCount();
        this.adType = config.getRequestId();
        this.placementId = config.getDescription();
        this.sourceKey = this.handler.getSourceKey();
        this.listener = config.getConfig();
        this.policy = config.getFormat();
        this.context = config.getContext();
        this.maxLoaders = config.getPosition();
        this.source = config.getRecord();
        this.started = false;
        this.handlerTag = this.handler.getTag() + StringDecoder.decode("");
        this.loaders = new ArrayList<AdLoader>();
        this.fallbackEnabled = AdConfigManager2.getInstance().isReady();
        this.log = new StringBuffer();
        this.useFallback = config.isEnabled();
        this.autoLoad = config.isClosable();
        this.adUnitId = config.getPlacementId();
        this.bidLimit = config.getPriority();
        this.initialized = false;
    }

    public abstract void loadInActivity(Activity activity, int sourceType);

    /**
     * Called from dispatchLoad after the loader is prepared and marked handled, so for one loader
     * only one of startLoad and onLoadStart is reached.
     */
    public abstract void startLoad(AdLoader loader);

    public abstract void onFilterSources();

    /**
     * Called from handleLoaded after prepare and before the observer's onLoaded callback.
     */
    public abstract void onLoadStart(AdLoader loader);

    /**
     * Invoked by onChainReady, and only on the last chain of a sequence whose loader list has
     * passed isValid.
     */
    public abstract void onChainComplete();

    public abstract boolean hasSource();

    /**
     * force is true when called from getPreferredLoader and false when called from isPeeked.
     */
    public abstract AdLoader peekLoader(boolean force);

    public int getMaxLoaders() {
        long startTime = System.currentTimeMillis();//获取初始时间戳
        int result = this.maxLoaders;//返回结果
        long endTime = System.currentTimeMillis();//获取结束时间戳
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {//超出预期时间了
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Only the last chain in a sequence (next == null) completes, and only after isValid passes;
     * isValid may cut a ring in the loader list as a side effect, so onChainComplete then works on
     * a list that ends.
     */
    public void onChainReady() {
        long startTime = System.currentTimeMillis();
        if ((this.next == null) && (isValid())) {
            String suffix = StringDecoder.decode("");
            String message = this.logPrefix + suffix;
            onChainComplete();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();//获取初始时间戳
        long endTime = System.currentTimeMillis();//获取结束时间戳
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {//超出预期时间了
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * The check compares getClass() results, so a subclass of this chain's class is rejected too,
     * and passing null throws NullPointerException from getClass() instead of clearing the link.
     */
    public void setNext(AbstractAdChain nextChain) {
        long startTime = System.currentTimeMillis();//获取初始时间戳
        if (nextChain.getClass() != getClass()) {
            IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(""));
            long endTime = System.currentTimeMillis();//获取结束时间戳
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {//超出预期时间了
                System.out.println(elapsedTime + "");
            }
            throw error;
        }
        this.next = nextChain;//指向下一个广告链
        long endTime = System.currentTimeMillis();//获取结束时间戳
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {//超出预期时间了
            System.out.println(elapsedTime + "");
        }
    }

    public boolean getStarted() {
        long startTime = System.currentTimeMillis();
        boolean result = started;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public boolean getBiddingEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = biddingEnabled;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public boolean getFilled() {
        long startTime = System.currentTimeMillis();
        boolean result = filled;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Counts hops from head by identity; for A→B→C, indexOf(C) is 2. An empty list gives -1, but
     * for a loader missing from a non-empty list the loop runs off the end and the result equals
     * the node count, 3 in that example.
     */
    public int indexOf(final AdLoader item) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.head;
        if (current == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return -1;
        }
        int index = 0;
        while (current != null) {
            if (current == item) {
                break;
            }
            current = current.getNextLoader();
            ++index;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return index;
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String result = adType;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * handler is final and used in the constructor, so the null check only matters if getHandler
     * is overridden; the result is whichever observer the handler holds at this moment.
     */
    @Nullable
    public LoaderObserver getCallback() {
        long startTime = System.currentTimeMillis();
        LoaderObserver result = getHandler() != null ? getHandler().getObserver() : null;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public AdLoaderHolder getNextNode() {
        long startTime = System.currentTimeMillis();//获取初始时间戳
        AdLoaderHolder result = null;//返回结果
        long endTime = System.currentTimeMillis();//获取结束时间戳
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {//超出预期时间了
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Writes a log entry with the loader's source name and index before unlinking, so the log
     * records the order of detaches; the flag goes unchanged to removeLoader, where true makes it
     * call clearToken.
     */
    public void detachLoader(AdLoader loader, boolean keepChain) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode("")).append(loader.getSourceName()).append(StringDecoder.decode("")).append(loader.getIndex()).append(StringDecoder.decode(""));
        removeLoader(loader, keepChain);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Walks from head until a null next link; it relies on the list ending, and isValid is the
     * method here that breaks a ring.
     */
    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.head;
        int count = 0;
        while (current != null) {
            current = current.getNextLoader();
            ++count;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return count;
    }

    /**
     * State 8 decides the code before either flag: a loader with state 8 gives 605 even with both
     * flags false. Without it, timeoutFlag or errorFlag gives 503 and neither gives -500. The
     * message depends only on timeoutFlag and, under a timeout, on state 8.
     */
    public AdError3 createError(AdLoader loader, boolean timeoutFlag, boolean errorFlag) {
        long startTime = System.currentTimeMillis();
        String message;
        if (timeoutFlag) {
            if (loader.hasState(8)) {
                message = StringDecoder.decode("");
            } else {
                message = StringDecoder.decode("");
            }
        } else {
            message = StringDecoder.decode("");
        }
        int code;
        if (loader.hasState(8)) {
            code = 605;
        } else if (timeoutFlag) {
            code = 503;
        } else if (errorFlag) {
            code = 503;
        } else {
            code = -500;
        }
        AdError3 error = new AdError3(code, message);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return error;
    }

    public void setTimeoutMillis(long v) {
        long startTime = System.currentTimeMillis();
        timeoutMillis = v;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    public long getTimeoutMillis() {
        long startTime = System.currentTimeMillis();
        long result = timeoutMillis;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Dispatches on the chain the loader reports: a loader of this chain is unlinked here, a
     * loader of another chain is handed to that chain, and a loader with no chain but leftover
     * links is only logged, with its links left unchanged.
     */
    public final void removeLoader(AdLoader loader, boolean flag) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        AbstractAdChain loaderChain = loader.getChain();
        if (loaderChain == this) {
            AdLoader found;
            // For a non-head loader the walk yields the node itself, or null when it is not in
            // this list, and a null result leaves head, tail and every link untouched.
            if (loader == this.head) {
                found = this.head;
            } else {
                found = this.head;
                while (found != null) {
                    if (found == loader) {
                        break;
                    }
                    found = found.getNextLoader();
                }
                if (found == this.head) {
                    found = null;
                }
            }
            if (found != null) {
                // Removing the head only moves head forward; the removed node's own links are
                // cleared after the branch.
                if (found == this.head) {
                    this.head = found.getNextLoader();
                } else if (found == this.tail) {
                    this.tail = found.getPrevLoader();
                    if (found.getPrevLoader() != null) {
                        found.getPrevLoader().setNextLoader(null);
                    }
                } else {
                    // A middle node is spliced out by pointing its two neighbours at each other.
                    if (found.getPrevLoader() != null) {
                        found.getPrevLoader().setNextLoader(found.getNextLoader());
                    }
                    if (found.getNextLoader() != null) {
                        found.getNextLoader().setPrevLoader(found.getPrevLoader());
                    }
                }
                found.setPrevLoader(null);
                found.setNextLoader(null);
            }
            // clearToken runs whenever flag is true and the loader names this chain, even when the
            // walk did not find it in the list.
            if (flag) {
                loader.clearToken();
            }
        } else if (loaderChain != null) {
            // The owning chain then performs the unlink against its own head and tail.
            loaderChain.removeLoader(loader, flag);
        } else if ((loader.getPrevLoader() != null) || (loader.getNextLoader() != null)) {
            String firstMessage = StringDecoder.decode("");
            this.log.append(firstMessage);
            String secondMessage = StringDecoder.decode("");
            this.log.append(secondMessage);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Adds at the tail and stores the node's position from a full indexOf walk; the third loader
     * appended to an empty list gets position 2. The new node's own next link is not reset, so it
     * has to arrive unlinked or its old successors come along.
     */
    public void appendLoader(AdLoader adLoad) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode("")).append(adLoad.getSourceName()).append(StringDecoder.decode("")).append(adLoad.getIndex()).append(StringDecoder.decode(""));
        if (this.head == null) {
            this.head = adLoad;
        } else {
            this.tail.setNextLoader(adLoad);
            adLoad.setPrevLoader(this.tail);
        }
        this.tail = adLoad;
        adLoad.setOwner(this);
        adLoad.setPosition(indexOf(adLoad));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Moves a loader to the front. A loader already at head is left as it is; otherwise it is
     * detached from the chain it names, without clearing its token, and placed before the current
     * head. Only the moved loader's position is recomputed, to 0; positions stored in the other
     * loaders are not updated here.
     */
    public void insertLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.log.append(StringDecoder.decode("")).append(loader.getSourceName()).append(StringDecoder.decode("")).append(loader.getIndex()).append(StringDecoder.decode(""));
        if (loader == this.head) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        String message = StringDecoder.decode("");
        this.log.append(message);
        detachLoader(loader, false);
        if (this.head != null) {
            this.head.setPrevLoader(loader);
            loader.setNextLoader(this.head);
            // An old head with no successor was the only node left, so it becomes tail; otherwise
            // tail already points at the real end.
            if (this.head.getNextLoader() == null) {
                this.tail = this.head;
            }
        } else {
            // Empty list: the loader becomes both ends and loses any links it still carried.
            loader.setPrevLoader(null);
            loader.setNextLoader(null);
            this.tail = loader;
        }
        this.head = loader;
        loader.setOwner(this);
        loader.setPosition(indexOf(loader));
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Same as peekLoader(true); isPeeked uses the false variant.
     */
    public AdLoader getPreferredLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = peekLoader(true);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Tries to fill this chain from the shared cache instead of a fresh load and returns true only
     * after a cached loader is attached and filled is set. It returns false when the handler is
     * not ready, when the cache builds a loader for this same handler, when no cached loader can
     * be found, or when the supplied loader is priced at or above the cached one.
     */
    public boolean tryFill(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.handler != null) {
            if (!this.handler.isReady()) {
                String suffix = StringDecoder.decode("");
                String message = this.logPrefix + suffix;
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                long timeLimit = 1720183958872L;
                if (Long.valueOf(elapsedTime) > timeLimit) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            }
            boolean replaced = false;
            // The lookup uses the handler's position type, position id and group cache option,
            // with isHandlerIdle() as one of its flags.
            AdLoader cachedLoader = AdCacheManager2.getStopwatch().buildLoader(this.handler.getPositionType(), this.handler.getPositionId(), this.handler.getGroupCacheOption(), null, false, isHandlerIdle(), false);
            // Nothing ready in the cache: the log recorder is tried next, but only when no loader
            // was supplied and CacheHolder accepts this position under its position config.
            if (cachedLoader == null) {
                String suffix = StringDecoder.decode("");
                String message = this.logPrefix + suffix;
                //检查下是否符合条件，本地配置和本地缓存
                boolean hasCache = CacheHolder.getInstance().checkPosition(this.handler.getPositionId(), AdConfigCache.getPositionConfig(this.handler.getPositionId()));
                if ((loader == null) && (hasCache)) {
                    String loadSuffix = StringDecoder.decode("");
                    String loadMessage = this.logPrefix + loadSuffix;
                    cachedLoader = AdCacheManager2.getLogRecorder().getLoader(this.handler.getSharedCacheKey());//加载的广告
                    if (cachedLoader != null) {
                        String foundSuffix = StringDecoder.decode("");
                        String foundMessage = this.logPrefix + foundSuffix + cachedLoader.getSourceName() + StringDecoder.decode("") + cachedLoader.getKey();
                        String attachLog = StringDecoder.decode("");
                        this.log.append(attachLog);
                        attachLoader(cachedLoader);
                        this.filled = true;
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        long timeLimit = 1720183958872L;
                        if (Long.valueOf(elapsedTime) > timeLimit) {
                            System.out.println(elapsedTime + "");
                        }
                        return true;
                    }
                } else if (!hasCache) {//找不到可以显示的广告
                    String missingPrefix = StringDecoder.decode("");
                    String missingMessage = missingPrefix + this.handler.getPositionId() + StringDecoder.decode("");
                }
            } else if (cachedLoader.getHandler() == this.handler) {
                String suffix = StringDecoder.decode("");
                String message = this.logPrefix + suffix;
            } else {
                String suffix = StringDecoder.decode("");
                String message = this.logPrefix + suffix;
                // Price test against the supplied loader: supplied 1.2 against cached 1.5 sets
                // replaced, while 1.5 against 1.5, or 2.0 against 1.5, returns false and leaves
                // the supplied loader in place.
                if (loader != null) {
                    if (loader.getPrice() < cachedLoader.getPrice()) {
                        replaced = true;//如果缓存中的价格 高于了 预先准备好的，那么就替换
                    } else {
                        replaced = false;
                    }
                    if (!replaced) {
                        long endTime = System.currentTimeMillis();
                        long elapsedTime = endTime - startTime;
                        long timeLimit = 1720183958872L;
                        if (Long.valueOf(elapsedTime) > timeLimit) {
                            System.out.println(elapsedTime + "");
                        }
                        return false;
                    }
                }
                // Reached when the cached loader wins or no loader was supplied; release() is
                // called on the cached loader before attachLoader receives it below.
                cachedLoader.release();
                // The displaced supplied loader is detached from its chain with its token cleared,
                // passed to notifyLoader under this chain's source key if it has not been notified
                // yet, and registered again with its own handler under its slot id.
                if (replaced) {
                    String replaceSuffix = StringDecoder.decode("");
                    String replaceMessage = this.logPrefix + replaceSuffix;
                    String replaceLog = StringDecoder.decode("");
                    this.log.append(replaceLog);
                    addRootLoader(loader);
                    if (!loader.isNotified()) {
                        notifyLoader(this.sourceKey, loader);
                    }
                    if (loader.getHandler() != null) {
                        loader.getHandler().registerLoader(loader.getSlotId(), loader);
                    }
                } else {
                    String keepSuffix = StringDecoder.decode("");
                    String keepMessage = this.logPrefix + keepSuffix;
                }
                String attachLog = StringDecoder.decode("");
                this.log.append(attachLog);
                attachLoader(cachedLoader);
                this.filled = true;
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                long timeLimit = 1720183958872L;
                if (Long.valueOf(elapsedTime) > timeLimit) {
                    System.out.println(elapsedTime + "");
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return false;
    }

    /**
     * Makes the given loader the whole list by pointing head and tail at it; earlier nodes are
     * dropped from this chain without being unlinked. A loader that names no chain first goes
     * through addRootLoader, then head and tail are set again and setOwner(this) is called.
     */
    public void attachLoader(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String firstMessage = StringDecoder.decode("");
        this.log.append(firstMessage);
        this.head = loader;
        this.tail = loader;
        if (loader.getChain() == null) {
            String secondMessage = StringDecoder.decode("");
            this.log.append(secondMessage);
            addRootLoader(loader);
            this.head = loader;
            this.tail = loader;
            loader.setOwner(this);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Detaches with flag true; in removeLoader that clears the token only when the loader names
     * this chain.
     */
    public void addRootLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        detachLoader(loader, true);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * The loader argument is not used; the handler only receives this chain's slot id.
     */
    public void notifyHandler(AdLoader load) {
        long startTime = System.currentTimeMillis();
        getHandler().onSlotLoaded(this.slotId);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Delegates to AdLoaderSelector.loadAdTimed with this chain's ad type and handler; prioLoader
     * may be null.
     */
    public AdLoader loadFromHandler(@Nullable AdLoader prioLoader, boolean aux) {
        long startTime = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.loadAdTimed(this.adType, this.handler, prioLoader, aux);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Returns 1 when left ranks higher by price, then level, then index, and -1 otherwise, so two
     * non-null loaders never give 0, even when every field ties. Nulls rank lowest: non-null
     * against null gives 1, null against non-null -1, two nulls 0. Example: prices 1.0 and 1.0
     * with levels 3 and 2 gives 1.
     */
    public int compareLoaders(@Nullable AdLoader left, @Nullable AdLoader right) {
        long startTime = System.currentTimeMillis();
        int result = -1;
        if ((left != null) && (right != null)) {
            if (left.getPrice() == right.getPrice()) {
                if (left.getLevel() == right.getLevel()) {
                    result = left.getIndex() > right.getIndex() ? 1 : -1;
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    long timeLimit = 1720183958872L;
                    if (Long.valueOf(elapsedTime) > timeLimit) {
                        System.out.println(elapsedTime + "");
                    }
                    return result;
                }
                result = left.getLevel() > right.getLevel() ? 1 : -1;
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                long timeLimit = 1720183958872L;
                if (Long.valueOf(elapsedTime) > timeLimit) {
                    System.out.println(elapsedTime + "");
                }
                return result;
            }
            result = left.getPrice() > right.getPrice() ? 1 : -1;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return result;
        }
        if ((left != null) && (right == null)) {
            result = 1;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return result;
        }
        if ((left == null) && (right != null)) {
            result = -1;
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return 0;
    }

    /**
     * Reads listener once into a local, so a destroy() that nulls the field cannot cause a
     * NullPointerException between the check and the call; after destroy, errors are dropped.
     */
    public void notifyError(AdError3 errorInfo) {
        long startTime = System.currentTimeMillis();
        AdListener3 currentListener = listener;
        if (currentListener == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        currentListener.onError(errorInfo);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    public XYAdHandler getHandler() {
        long startTime = System.currentTimeMillis();
        XYAdHandler result = handler;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String result = this.slotId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Marks this chain and every following one destroyed and drops their listeners by recursing
     * along next; earlier chains and the loader list are left unchanged.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        destroyed = true;
        listener = null;
        AbstractAdChain nextChain = next;
        if (nextChain != null) {
            nextChain.destroy();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    public AbstractAdChain getNext() {
        long startTime = System.currentTimeMillis();
        AbstractAdChain result = next;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int result = priority;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Returns true only when every loader is finished and none of them is loaded, and an empty
     * list gives true. Example: A finished and not loaded, then B finished and loaded, gives false
     * at B; any unfinished loader gives false at once.
     */
    public boolean allLoadersFilled() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.head;
        while (current != null) {
            if (!current.isFinished()) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                long timeLimit = 1720183958872L;
                if (Long.valueOf(elapsedTime) > timeLimit) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            }
            if (!current.isLoaded()) {
                current = current.getNextLoader();
                continue;
            }
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return false;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return true;
    }

    /**
     * Releases the loader only when it belongs to this chain's slot and its attempt count is 0;
     * null and other loaders are ignored. getSlotId() is the receiver of equals, so a null slot id
     * on this chain would throw.
     */
    public void onLoaderFinished(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if ((loader != null) && (getSlotId().equals(loader.getSlotId()))) {
            if (loader.getAttempt() == 0) {
                loader.release();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Runs once per loader: handled is set right after prepare and is the same flag dispatchLoad
     * checks, so a loader that went through either path is skipped by both afterwards. Order is
     * prepare, mark handled, subclass hook onLoadStart, observer onLoaded, then the statistics
     * report when ready is true.
     */
    private void handleLoaded(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.handled) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        loader.prepare();
        loader.handled = true;
        onLoadStart(loader);
        if (getCallback() != null) {
            getCallback().onLoaded(loader);
        }
        if (this.ready) {
            // The report reads the loader's statistics bean four times, so that bean has to be
            // non-null for every loader handled while ready is true.
            AdExtrasHolder.getInstance().report(false, loader.getStatisticsAdBean().getPositionId(), loader.getPlacementId(), loader.getStatisticsAdBean().getRequestId(), loader.getSourceName(), loader.getState(), loader.getStatisticsAdBean().getCost(), loader.getStatisticsAdBean().getShowCount(), false, System.currentTimeMillis());
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Start-of-load counterpart of handleLoaded: same handled guard and prepare step, then the
     * subclass startLoad hook.
     */
    private void dispatchLoad(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.handled) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        loader.prepare();
        loader.handled = true;
        startLoad(loader);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Only schedules handleLoaded on TaskExecutor; the handled check runs inside the task, not
     * when posting, so a second task for the same loader does nothing once the first has marked
     * it.
     */
    public void postHandleLoaded(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            handleLoaded(loader);
        }, false);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Schedules dispatchLoad the same way; whichever posted task reaches a loader first sets
     * handled and the other returns early.
     */
    public void postLoad(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        TaskExecutor.execute(() -> {
            dispatchLoad(loader);
        }, false);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Turns per-source bids into range entries. Negative bids are left out of the maximum and the
     * average but still get an entry, looked up with the maximum bid instead. Example: {a: 2.0, b:
     * -1.0, c: 1.0} gives maxBid 2.0 at key a and an average of (2.0 + 1.0) / 2 = 1.5; b is looked
     * up with 2.0 and its entry's name becomes a.
     */
    public void distributeBids(Map<String, Double> map, AbstractAdChain owner) {
        long startTime = System.currentTimeMillis();
        double maxBid = 0.0;
        String maxKey = StringDecoder.decode("");
        double averageBid = 0.0;//先累加，再求平均值
        RangeLookup.Entry bestEntry = null;
        XYAdHandler.AdItemChecker checker = new XYAdHandler.AdItemChecker(this.handler);
        Map<String, RangeLookup.Entry> entries = null;
        // An empty map skips every lookup, leaving resultMap null and building bestEntry from the
        // zero defaults below.
        if (map.size() > 0) {
            entries = new HashMap<String, RangeLookup.Entry>();
            int validCount = 0;
            maxBid = 0.0;
            Set<Map.Entry<String, Double>> entrySet = map.entrySet();
            for (Map.Entry<String, Double> entry : entrySet) {
                double bid = entry.getValue();
                String key = entry.getKey();
                if (bid < 0.0) {
                    continue;
                }
                ++validCount;
                if (maxBid < bid) {
                    maxKey = key;
                    maxBid = bid;
                }
                averageBid += bid;
            }
            // The sum is divided only when positive, which avoids 0.0 / 0 giving NaN when no bid
            // was non-negative; the average then stays 0.0.
            if (averageBid > 0.0) {
                averageBid /= validCount;
            }
            // The average is written into the caller's map under its own key, so the second loop
            // looks it up like any source and the caller sees that extra entry afterwards.
            map.put(StringDecoder.decode(""), averageBid);
            entrySet = map.entrySet();
            for (Map.Entry<String, Double> entry : entrySet) {
                String curKey = entry.getKey();
                String displayName = curKey;
                if (StringDecoder.decode("").equals(curKey)) {
                    displayName = StringDecoder.decode("");
                }
                RangeLookup.Entry rangeEntry = null;
                // Without an owner no lookup happens and every key, the average key included, maps
                // to null.
                if (owner != null) {
                    double bidValue = entry.getValue();
                    boolean usedMax = false;
                    if (bidValue < 0.0) {
                        usedMax = true;
                        bidValue = maxBid;
                    }
                    String lookupSuffix = StringDecoder.decode("");
                    String lookupMessage = this.logPrefix + lookupSuffix + this.adUnitId + StringDecoder.decode("") + displayName + StringDecoder.decode("") + bidValue + StringDecoder.decode("");
                    RangeLookup.Entry found = RangeLookup.findEntry(this.bidLimit, this.adUnitId, this.maxLoaders, bidValue, curKey);
                    // bestEntry takes lookup results until one is non-null, and the lookup for the
                    // highest bidder's key replaces it when that key comes up, even with null; the
                    // map's iteration order decides which key comes first.
                    if ((bestEntry == null) || (curKey.equals(maxKey))) {
                        bestEntry = found;
                    }
                    // A miss is recorded against the owner's ad type through AdConfigManager2; a
                    // hit is stamped with maxBid, the average and the top key, and passed to the
                    // handler's AdItemChecker.
                    if (found == null) {
                        String missSuffix = StringDecoder.decode("");
                        String missMessage = this.logPrefix + missSuffix + this.adUnitId + StringDecoder.decode("") + displayName + StringDecoder.decode("") + bidValue + StringDecoder.decode("");
                        AdConfigManager2.getInstance().recordShownAd(owner.getAdType());
                    } else {
                        found.min = maxBid;
                        found.max = averageBid;
                        found.code = maxKey;
                        if (usedMax) {
                            found.name = maxKey;
                        }
                        String hitSuffix = StringDecoder.decode("");
                        String hitMessage = this.logPrefix + hitSuffix + this.adUnitId + StringDecoder.decode("") + displayName + StringDecoder.decode("") + bidValue + StringDecoder.decode("") + found.describe();
                        checker.checkEntry(found);
                    }
                    rangeEntry = found;
                }
                entries.put(curKey, rangeEntry);
            }
            // With priority 0 every loader gets the entry for its source type, or a new one built
            // from the maximum, the average and the top key when that source has none.
            if (this.priority == 0) {
                AdLoader current = this.head;
                while (current != null) {
                    RangeLookup.Entry loaderEntry = entries.get(current.getSource().getSourceType());
                    if (loaderEntry == null) {
                        loaderEntry = RangeLookup.Entry.create(this.adUnitId, maxBid, averageBid, maxKey);
                    }
                    current.applyRange(loaderEntry, null);
                    current = current.getNextLoader();
                }
            }
        }
        this.resultMap = entries;
        // Falls back to an entry built from the maximum, the average and the top key when no
        // lookup produced one; the handler then receives it under this chain's slot id.
        if (bestEntry == null) {
            bestEntry = RangeLookup.Entry.create(this.adUnitId, maxBid, averageBid, maxKey);
        }
        if (getHandler() != null) {
            getHandler().applyBidRange(this.slotId, bestEntry);
        }
        // resultMap is copied to the owner and every chain after it; bestEntry goes only to
        // ChildAdChain links after the owner, since the type check comes after the step to next.
        AbstractAdChain chain = owner;
        while (chain != null) {
            chain.resultMap = entries;
            chain = chain.next;
            if (chain instanceof ChildAdChain) {
                ((ChildAdChain) chain).bestEntry = bestEntry;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Among loaders that are loaded and not expired, picks the highest price, then the higher
     * level, then the higher index; a full tie keeps the earlier one. Example: X (1.0, level 2,
     * index 0) and Y (1.0, level 2, index 3) gives Y. Returns null for a null or empty list, or
     * when none qualify.
     */
    public AdLoader selectBest(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        if ((loaders == null) || (loaders.size() == 0)) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return null;
        }
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader candidate = iterator.next();
            if (!candidate.isExpired()) {
                if (!candidate.isLoaded()) {
                    continue;
                }
                if (best == null) {
                    best = candidate;
                } else if (best.getPrice() < candidate.getPrice()) {
                    best = candidate;
                } else if (best.getPrice() == candidate.getPrice()) {
                    if (best.getLevel() < candidate.getLevel()) {
                        best = candidate;
                    } else if (best.getLevel() != candidate.getLevel()) {
                        continue;
                    } else if (best.getIndex() < candidate.getIndex()) {
                        best = candidate;
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return best;
    }

    /**
     * Keeps the highest price seen; null is ignored and an equal price does not replace the
     * current top.
     */
    public void updateTop(final AdLoader cur) {
        long startTime = System.currentTimeMillis();
        if (cur == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        double curPrice = cur.getPrice();
        if (this.topLoader == null) {
            this.topLoader = cur;
        } else if (this.topLoader.getPrice() < curPrice) {
            this.topLoader = cur;
        }
        if (this.priority == 1) {
            StringDecoder.decode("");
            String prefix = StringDecoder.decode("");
            String message = prefix + getAdType() + StringDecoder.decode("") + this.topLoader.getPrice();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Delegates to the loader's own isValid; isValid below calls it once per node it visits.
     */
    public boolean isLoaderValid(AdLoader adBeans) {
        long startTime = System.currentTimeMillis();
        boolean result = adBeans.isValid();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Returns false at the first loader failing isLoaderValid, a test made before the ring check
     * for that node; otherwise true, also after a ring has been cut. Example: A→B→C→B: after A, B
     * and C are visited B comes up again, logChainRange writes A and B, C's next link is set to
     * null, and the list becomes A→B→C.
     */
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.head;
        AdLoader prev = null;
        Set<AdLoader> visited = new HashSet<AdLoader>();
        while (current != null) {
            if (!isLoaderValid(current)) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                long timeLimit = 1720183958872L;
                if (Long.valueOf(elapsedTime) > timeLimit) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            }
            // 节点重复出现说明链表成环，在此处断开并上报
            if (visited.contains(current)) {
                String startMessage = StringDecoder.decode("");
                this.log.append(startMessage);
                logChainRange(this.head, current);
                String endMessage = StringDecoder.decode("");
                this.log.append(endMessage);
                // the link that closes the ring is the one from the node visited last
                if (prev != null) {
                    prev.setNextLoader(null);
                }
                ReportUtils.reportError(1, this.log.toString());
                current = null;
                continue;
            }
            visited.add(current);
            prev = current;
            current = current.getNextLoader();
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return true;
    }

    public void markFilled() {
        long startTime = System.currentTimeMillis();
        filled = true;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * First loader from head that is not finished, or null when the list is empty or every loader
     * is finished.
     */
    public AdLoader findPendingLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.head;
        while (current != null) {
            if (current.isFinished()) {
                current = current.getNextLoader();
                continue;
            }
            break;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return current;
    }

    /**
     * Identity test against peekLoader(false); a null loader never matches, because the peeked
     * value has to be non-null.
     */
    public boolean isPeeked(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        AdLoader peeked = peekLoader(false);
        if ((peeked != null) && (peeked == loader)) {
            result = true;
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Returns true when every loader ahead of stopLoader is finished and none of them is loaded
     * without bidding support. Example: indices 0, 1, 2 with stopLoader at 2 checks 0 and 1; if
     * head is stopLoader nothing is checked. An empty list with a non-null stopLoader throws,
     * since head is dereferenced.
     */
    public boolean isInsertable(AdLoader stopLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.head;
        while (current != stopLoader) {
            if (!current.isFinished()) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                long timeLimit = 1720183958872L;
                if (Long.valueOf(elapsedTime) > timeLimit) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            } else if ((current.isLoaded()) && (!current.supportsBidding())) {
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                long timeLimit = 1720183958872L;
                if (Long.valueOf(elapsedTime) > timeLimit) {
                    System.out.println(elapsedTime + "");
                }
                return false;
            }
            current = current.getNextLoader();
            // The walk also ends at the list end or at the first node whose index is past
            // stopLoader's, so a stopLoader missing from the list still ends the loop.
            if ((current == null) || (current.getIndex() > stopLoader.getIndex())) {
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return true;
    }

    /**
     * Appends each source name plus a separator from startLoader through prev inclusive, or to the
     * list end when prev is not reached; in a ringed list prev has to lie on the path for this to
     * stop, which isValid meets by passing the node it met twice.
     */
    public void logChainRange(@Nullable AdLoader startLoader, @Nullable AdLoader prev) {
        long startTime = System.currentTimeMillis();
        AdLoader current = startLoader;
        while (current != null) {
            String sourceName = current.getSourceName();
            this.log.append(sourceName);
            String separator = StringDecoder.decode("");
            this.log.append(separator);
            if (current == prev) {
                current = null;
            } else {
                current = current.getNextLoader();
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Delegates to AdLoaderSelector.selectBestLoaders with this chain's ad type and handler and
     * the last flag fixed to false.
     */
    public AdLoader[] findLoaders(AdLoader first, boolean allLoaders) {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = AdLoaderSelector.selectBestLoaders(this.adType, this.handler, first, allLoaders, false);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public void notifyLoader(String slot, AdLoader mapping) {
        long startTime = System.currentTimeMillis();
        this.handler.notifyLoaderChanged(slot, mapping);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * In debug mode a non-empty AdPreloadManager.cachedAdKey replaces the unit id on primary
     * itself. When the resulting id is non-empty and AdPreloadManager reports it cached for
     * primary's source, primary gets status 8, is made visible, and true is returned; 8 is the
     * same number createError tests with hasState.
     */
    public boolean tryFallback(AdLoader primary) {
        long startTime = System.currentTimeMillis();
        String unitId = primary.getUnitId();
        if (AppInitializer.isDebugMode()) {
            if (!TextUtils.isEmpty(AdPreloadManager.cachedAdKey)) {
                primary.setUnitId(AdPreloadManager.cachedAdKey);
                unitId = AdPreloadManager.cachedAdKey;
            }
        }
        if (!TextUtils.isEmpty(unitId)) {
            StringDecoder.decode("");
            String checkPrefix = StringDecoder.decode("");
            String checkMessage = checkPrefix + primary.getLabel() + StringDecoder.decode("") + primary.getSourceName() + StringDecoder.decode("");
            if (AdPreloadManager.isCachedFor(primary.getSourceName(), unitId)) {
                String hitMessage = StringDecoder.decode("") + primary.getSourceName() + StringDecoder.decode("") + unitId + StringDecoder.decode("");
                primary.setStatus(8);
                primary.setVisible(true);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                long timeLimit = 1720183958872L;
                if (Long.valueOf(elapsedTime) > timeLimit) {
                    System.out.println(elapsedTime + "");
                }
                return true;
            } else {
                StringDecoder.decode("");
                String missPrefix = StringDecoder.decode("");
                String missMessage = missPrefix + unitId + StringDecoder.decode("");
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return false;
    }

    /**
     * Shortcut for fetchLoader(renew, false), which asks the handler to pick a loader.
     */
    public AdLoader obtainLoader(boolean renew) {
        long startTime = System.currentTimeMillis();
        AdLoader result = fetchLoader(renew, false);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public AdLoader fetchLoader(boolean renew, boolean extra) {
        long startTime = System.currentTimeMillis();
        AdLoader result = this.handler.pickLoader(renew, extra);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = this.head == null;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * Drops the list by nulling head only, so isEmpty is true afterwards; when cancelLoaders is
     * true only the first loader's cancel() is called here. tail keeps its old value, which
     * appendLoader overwrites because it starts again from a null head.
     */
    public void clearLoaders(boolean cancelLoaders) {
        long startTime = System.currentTimeMillis();
        AdLoader first = this.head;
        if (first == null) {
            long endTime = System.currentTimeMillis();
            long elapsedTime = endTime - startTime;
            long timeLimit = 1720183958872L;
            if (Long.valueOf(elapsedTime) > timeLimit) {
                System.out.println(elapsedTime + "");
            }
            return;
        }
        if (cancelLoaders) {
            first.cancel();
        }
        this.head = null;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Asks the handler for a new loader bound to this chain's slot id; adData and gold are passed
     * through unchanged.
     */
    public AdLoader createLoader(String adData, int gold) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = handler.newLoader(adData, slotId, gold);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return loader;
    }

    /**
     * True only when the handler exists and accepts this chain's slot id.
     */
    public boolean canHandleSlot() {
        long startTime = System.currentTimeMillis();
        boolean result = getHandler() != null && getHandler().canHandle(slotId);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * True only when the handler has an observer and that observer is not bound; a missing
     * observer counts as not idle. tryFill passes this value to the cache lookup.
     */
    public boolean isHandlerIdle() {
        long startTime = System.currentTimeMillis();
        boolean result = getHandler() != null && getHandler().getObserver() != null && getHandler().getObserver().isBound() == false;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public boolean getReady() {
        long startTime = System.currentTimeMillis();
        boolean result = ready;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    public boolean getInitialized() {
        long startTime = System.currentTimeMillis();
        boolean result = initialized;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        long timeLimit = 1720183958872L;
        if (Long.valueOf(elapsedTime) > timeLimit) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }
}
