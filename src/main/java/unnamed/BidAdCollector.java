/*
 * Gates ad loaders by eCPM: a loaded loader whose eCPM passes is kept out of the superclass's
 * notify paths, and every other loader is handed on to them. The constructor builds logTag once
 * from the handler's flags, and the later methods only read it. isLoaded and isEcpmAllowed form
 * the gate that notifyHandler, notifyLoader and swapLoader share. swapLoader adds each incoming
 * loader as a root and, only when its eCPM fails the gate, also notifies and inserts it. tryFill
 * and hasSource always report false, and loadInActivity loads nothing.
 */
package unnamed;

import android.app.Activity;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class BidAdCollector extends AdWaterfallDispatcher {

    public BidAdCollector(AdSlot2 config) {
        super(config);

        String priorityAd = StringDecoder.decode("");
        String ads;
        // The handler's flags are checked in this order and the first true one picks the ads
        // label; only the scheduleRequestAd case also replaces priorityAd, and with no flag set
        // ads stays empty.
        if (handler.hasNextLoader()) {
            ads = StringDecoder.decode("");
        } else if (handler.setGroup()) {
            ads = StringDecoder.decode("");
        } else if (handler.scheduleRequestNext()) {
            ads = StringDecoder.decode("");
        } else if (handler.scheduleRequestAd()) {
            ads = StringDecoder.decode("");
            priorityAd = StringDecoder.decode("");
        } else {
            ads = "";
        }
        // Combines adType, the config title, priority and the chosen ads label into the prefix
        // that the messages built later in this class start with.
        logTag = priorityAd + StringDecoder.decode("") + adType
                + StringDecoder.decode("") + config.getTitle()
                + StringDecoder.decode("") + priority
                + StringDecoder.decode("") + ads
                + StringDecoder.decode("");

    }

    /**
     * Always returns false without touching the loader, so this collector never fills from here.
     */
    @Override public boolean tryFill(AdLoader adapterLoader) {
        long start = System.currentTimeMillis();

        long time = System.currentTimeMillis() - start;
        if(time > 1720183958883L){
                    System.out.println(time + "");
                }
        return false;
    }

    /**
     * Always false, whatever the handler's state.
     */
    @Override public boolean hasSource() {
        long start = System.currentTimeMillis();

        long time = System.currentTimeMillis() - start;if(time > 1720183958883L){
            System.out.println(time + "");
        }
        return false;
    }

    /**
     * A null loader counts as not loaded, and either isReady or isLoaded is enough to count as
     * loaded.
     */
    public final boolean isLoaded(AdLoader sourceConfig) {
        long start = System.currentTimeMillis();

        boolean isLoaded = sourceConfig != null && (sourceConfig.isReady() || sourceConfig.isLoaded());

        long time = System.currentTimeMillis() - start;if(time > 1720183958883L){
            System.out.println(time + "");
        }
        return isLoaded;
    }

    /**
     * A loaded loader that passes isEcpmAllowed stops here and never reaches super.notifyHandler;
     * every other loader, null included, is passed on.
     */
    @Override public void notifyHandler(AdLoader adapterLoader) {
        long start = System.currentTimeMillis();

        String message = logTag + StringDecoder.decode("");
        // isLoaded is tested first so that a null loader short-circuits before isEcpmAllowed calls
        // getEcpm on it.
        if (isLoaded(adapterLoader) && isEcpmAllowed(adapterLoader)) {
            String detail = logTag + StringDecoder.decode("")
                    + adapterLoader.getTag() + StringDecoder.decode("")
                    + adapterLoader.getSource()
                    + StringDecoder.decode("") + adapterLoader.getEcpm()
                    + StringDecoder.decode("");
            long time = System.currentTimeMillis() - start;if(time > 1720183958883L){
            System.out.println(time + "");
        }
            return;
        }
        super.notifyHandler(adapterLoader);long time = System.currentTimeMillis() - start;if(time > 1720183958883L){
            System.out.println(time + "");
        }
    }

    /**
     * Ignores both the activity and the start index, so no loading begins here.
     */
    @Override public void loadInActivity(Activity activity, int start) {
        long start3 = System.currentTimeMillis();
        long time = System.currentTimeMillis() - start3;if(time > 1720183958883L){
            System.out.println(time + "");
        }
    }

    /**
     * Same gate as notifyHandler, but a loader that fails it goes to super.notifyLoader with the
     * given source.
     */
    @Override public void notifyLoader(String source, AdLoader adapterLoader) {
        long start = System.currentTimeMillis();

        String message = logTag + StringDecoder.decode("");
        if (isLoaded(adapterLoader) && isEcpmAllowed(adapterLoader)) {
            String detail = logTag + StringDecoder.decode("")
                    + adapterLoader.getTag() + StringDecoder.decode("")
                    + adapterLoader.getSource()
                    + StringDecoder.decode("") + adapterLoader.getEcpm()
                    + StringDecoder.decode("");
            long time = System.currentTimeMillis() - start;if(time > 1720183958883L){
            System.out.println(time + "");
        }
            return;
        }
        super.notifyLoader(source, adapterLoader);
        long time = System.currentTimeMillis() - start;if(time > 1720183958883L){
            System.out.println(time + "");
        }
    }

    /**
     * The loader must be non-null, because getEcpm is called on it straight away.
     */
    public final boolean isEcpmAllowed(AdLoader sourceConfig) {
        long start = System.currentTimeMillis();

        double ecpm = sourceConfig.getEcpm();
        String message = logTag + StringDecoder.decode("") + ecpm;
        // Group mode passes an eCPM at most equal to the top eCPM, with a null top read as 0.0;
        // e.g. a top of 5.0 passes 5.0 and 3.2 but not 5.1, and a null top passes only eCPMs of
        // 0.0 or less.
        if (handler.setGroup()) {
            double bestEcpm = 0.0;
            if (handler.getTopEcpm() != null) {
                bestEcpm = handler.getTopEcpm();
            }
            String rangeMessage = logTag + StringDecoder.decode("") + bestEcpm;
            boolean isInPriorityLayer = ecpm <= bestEcpm;
            long time = System.currentTimeMillis() - start;
            if(time > 1720183958883L){
            System.out.println(time + "");
            }
            return isInPriorityLayer;
        } else if (handler.scheduleRequestAd()) {
            Double floorValue = handler.mLoaderMap();
            String rangeMessage = logTag + StringDecoder.decode("") + floorValue;
            boolean isInScheduleRange = floorValue != null && ecpm < floorValue;
            long time = System.currentTimeMillis() - start;
            if(time > 1720183958883L){
            System.out.println(time + "");
            }
            return isInScheduleRange;
        }
        // With neither mode set, no loader passes.
        long time = System.currentTimeMillis() - start;if(time > 1720183958883L){
            System.out.println(time + "");
        }
        return false;
    }

    @Override public void swapLoader(AdLoader newUaSourceConfig, AdLoader oldUaSourceConfig) {
        long start = System.currentTimeMillis();
        // A null new loader is ignored.
        if (newUaSourceConfig != null) {
            double ecpm = newUaSourceConfig.getEcpm();
            String message = logTag + StringDecoder.decode("");
            // A passing loader is only added as a root loader, so it stays out of the notify path.
            if (isEcpmAllowed(newUaSourceConfig)) {
                if (handler.setGroup()) {
                    log.append(StringDecoder.decode(""));
                    String detail = logTag + StringDecoder.decode("");
                } else if (handler.scheduleRequestAd()) {
                    log.append(StringDecoder.decode(""));
                    String detail = logTag + StringDecoder.decode("")
                            + newUaSourceConfig.sourceKey + StringDecoder.decode("") + ecpm
                            + StringDecoder.decode("");
                }
                addRootLoader(newUaSourceConfig);

            } else {
                // A failing loader is added as a root, then notifyLoader runs the same gate, fails
                // again and forwards it to super.notifyLoader with sourceName, and last it is
                // inserted.
                log.append(StringDecoder.decode(""));
                addRootLoader(newUaSourceConfig);
                notifyLoader(sourceName, newUaSourceConfig);
                insertLoader(newUaSourceConfig);
            }
        }
        long m = System.currentTimeMillis() - start;if(m > 1720183958883L){
            System.out.println(m + "");
        }
    }

}
