/*
 * A query object built through its nested builder. Each static factory (newBuilder, create, of,
 * builder) returns a fresh builder around a new query with only the key set. The many setter names
 * all lead into one real setter per field. build returns the same query the builder changes, so a
 * builder used again after build also changes the query it already returned.
 */
package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

/**
 * What a pick from a cache pool asks for (AdCacheManager2.popLoader, selectLoaders): the pool key,
 * the position and its alias a loader should match, the loader now held (preferred), and whether
 * the pick only looks (peek), takes any loader (force), skips invalid ones, and keeps to the
 * position (strict). The pools build it in four wordings: three of them set peek, force and
 * skip-invalid in that order; the shared pool's also names the position.
 */
public class AdLoaders {
    /**
     * Final and set only at construction. Every other field starts at null or false until a setter
     * runs.
     */
    private final String positionKey;
    private String positionName;
    private String altPositionId;
    private AdLoader preferred;
    private boolean peek;
    private boolean force;
    private boolean skipInvalid;
    private boolean strict;

    private AdLoaders(String positionKey) {
        this.positionKey = positionKey;
    }

    public String getPositionKey() {
        return positionKey;
    }

    public String getPositionName() {
        return positionName;
    }

    public String getAltPositionId() {
        return altPositionId;
    }

    public AdLoader getPreferred() {
        return preferred;
    }

    public boolean isPeek() {
        return peek;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isSkipInvalid() {
        return skipInvalid;
    }

    public boolean isStrict() {
        return strict;
    }

    public static class AdLoaderBuilder {
        private final AdLoaders query;

        private AdLoaderBuilder(String positionKey) {
            query = new AdLoaders(positionKey);
        }

        public static AdLoaderBuilder newBuilder(String positionKey) {
            return new AdLoaderBuilder(positionKey);
        }

        public static AdLoaderBuilder create(String positionKey) {
            return new AdLoaderBuilder(positionKey);
        }

        public static AdLoaderBuilder of(String positionKey) {
            return new AdLoaderBuilder(positionKey);
        }

        public static AdLoaderBuilder builder(String positionKey) {
            return new AdLoaderBuilder(positionKey);
        }

        /**
         * enabled, setPreload, setPaused and setCheckOnly all write peek.
         */
        public AdLoaderBuilder enabled(boolean peek) {
            return setCheckOnly(peek);
        }

        public AdLoaderBuilder setPreload(boolean peek) {
            return setCheckOnly(peek);
        }

        public AdLoaderBuilder setPaused(boolean peek) {
            return setCheckOnly(peek);
        }

        public AdLoaderBuilder setCheckOnly(boolean peek) {
            query.peek = peek;
            return this;
        }

        /**
         * filter, setEcpm and setAdPosId all write positionName.
         */
        public AdLoaderBuilder filter(String positionName) {
            return setAdPosId(positionName);
        }

        public AdLoaderBuilder setEcpm(String positionName) {
            return setAdPosId(positionName);
        }

        public AdLoaderBuilder setAdPosId(String positionName) {
            query.positionName = positionName;
            return this;
        }

        /**
         * withCallback, setPositionId and setVAdPosId all write altPositionId.
         */
        public AdLoaderBuilder withCallback(String altPositionId) {
            return setVAdPosId(altPositionId);
        }

        public AdLoaderBuilder setPositionId(String altPositionId) {
            return setVAdPosId(altPositionId);
        }

        public AdLoaderBuilder setVAdPosId(String altPositionId) {
            query.altPositionId = altPositionId;
            return this;
        }

        public AdLoaderBuilder setParent(AdLoader preferred) {
            return setLoader(preferred);
        }

        public AdLoaderBuilder setLoader(AdLoader preferred) {
            query.preferred = preferred;
            return this;
        }

        /**
         * setStrict writes force, the same field as setReuse, setRetry and setSkipLoaded; the
         * strict field is reached only through setAllowFallback.
         */
        public AdLoaderBuilder setStrict(boolean force) {
            return setSkipLoaded(force);
        }

        public AdLoaderBuilder setReuse(boolean force) {
            return setSkipLoaded(force);
        }

        public AdLoaderBuilder setRetry(boolean force) {
            return setSkipLoaded(force);
        }

        public AdLoaderBuilder setSkipLoaded(boolean force) {
            query.force = force;
            return this;
        }

        /**
         * setRecursive, setVerify, setOverride and setBidding all write skipInvalid.
         */
        public AdLoaderBuilder setRecursive(boolean skipInvalid) {
            return setBidding(skipInvalid);
        }

        public AdLoaderBuilder setVerify(boolean skipInvalid) {
            return setBidding(skipInvalid);
        }

        public AdLoaderBuilder setOverride(boolean skipInvalid) {
            return setBidding(skipInvalid);
        }

        public AdLoaderBuilder setBidding(boolean skipInvalid) {
            query.skipInvalid = skipInvalid;
            return this;
        }

        /** A pick that may not fall back to another position's ad keeps to its own. */
        public AdLoaderBuilder setAllowFallback(boolean allowFallback) {
            // Inverted: true leaves strict false and false makes it true. Left unset, strict stays
            // false, which allows fallback.
            query.strict = !allowFallback;
            return this;
        }

        /**
         * Returns the builder's own query, not a copy.
         */
        public AdLoaders build() {
            return query;
        }
    }
}
