/*
 * Finds an object reachable from a start object by reflection and remembers the route taken.
 * resolve first calls findCached, which replays the path stored for the start object's class
 * through resolveChain. When no path is stored, the replay throws, or the replay gives null, it
 * falls back to searchAndCache. That method's depth-first walk in searchFields records each step
 * as a PathEntry and stores the list under the start class on success. The cache map is the only
 * shared state and is keyed by runtime class, so a path found on one instance is replayed for
 * every later instance of that class.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectPathFinder
        implements ObjectResolver<Object>
{
    /**
     * Exclusive limit on recursion depth in searchFields. The start object counts as depth 1, and
     * both field steps and superclass steps add one, so a value of 1 or less makes every search
     * return null at once.
     */
    public final int maxDepth;


    /**
     * Maps a start object's exact runtime class to its recorded path. Entries are written by
     * searchAndCache and removed by findCached when a replay throws; it is an unsynchronised
     * HashMap.
     */
    public final Map<Class<?>, List<PathEntry>> cache;

    public ObjectPathFinder(final int maxDepth)
    {
        this.maxDepth = maxDepth;
        this.cache = new HashMap<>();
    }

    /**
     * Follows a cached path from the start object and applies the matcher to the object it leads to.
     * @param start: Object to start searching from
     * @param matcher: Checker for when an object is found
     * @param path: path entries to guide retrieval
     */
    public final Object resolveChain(final Object start, final TypedReferenceMatcher<Object> matcher, final List<PathEntry> path)
            throws Exception
    {
        long startNanos = System.currentTimeMillis();
        Object current = start;
        // After a superclass step, currentClass differs from the runtime class of current: fields
        // are looked up on the class being walked while the object stays the same instance.
        Class<?> currentClass = current.getClass();
        for (PathEntry step : path)
        {
            // kind 0: start object, 1: step to the superclass, otherwise: step into the named field
            if (step.kind == 0)
            {
                continue;
            }
            if (step.kind == 1)
            {
                if (currentClass != null)
                {
                    currentClass = currentClass.getSuperclass();
                }
                continue;
            }
            if (current == null)
            {
                break;
            }
            // getDeclaredField sees only fields declared on currentClass itself, which is why
            // recorded paths need explicit superclass steps to reach inherited fields; a missing
            // field name throws NoSuchFieldException to the caller.
            final Field field = currentClass.getDeclaredField(step.fieldName);
            field.setAccessible(true);
            current = field.get(current);

            // After a field step the walk continues from the value's runtime class, matching how
            // searchFields recursed into nextClass.
            currentClass = current.getClass();
        }
        if (current != null)
        {
            // Only the object at the end of the path is tested, so a path that no longer ends at a
            // match yields null here rather than a new search.
            final Object result = matcher.find(current, currentClass);
            if (result != null)
            {
                log(StringDecoder.decode("") + currentClass.getCanonicalName() + StringDecoder.decode(""));
                final long endNanos = System.currentTimeMillis();
                final long durationMs = endNanos - startNanos;
                if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
                return result;
            }
        }
        final long endNanos = System.currentTimeMillis();
        final long durationMs = endNanos - startNanos;
        if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
        return null;
    }

    /**
     * Searches for an object that matches the matcher and caches the path to it once found
     */
    public final Object searchAndCache(Object start, TypedReferenceMatcher<Object> matcher)
    {
        long startNanos = System.currentTimeMillis();
        // Collects entries as searchFields descends; a failed call removes its own entry, so on
        // success the list holds only the chain from the root down to the match.
        final List<PathEntry> found = new ArrayList<>();
        Object result = null;
        try
        {
            final Class<?> startClass = start.getClass();
            // Root call: kind 0, empty field name, depth 1.
            result = searchFields(start, startClass, "", 0, 1, matcher, found);
            if (result != null)
            {
                // Replaces any earlier path stored for this class.
                cache.put(startClass, found);
                logChain(found);
            }
        }
        catch (Exception e)
        {
            // Reflection failures and a null start land here; nothing is cached, the partly built
            // list is dropped and null is returned.
            e.printStackTrace();
        }
        long endNanos = System.currentTimeMillis();
        long durationMs = endNanos - startNanos;
        if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
        return result;
    }

    public final void log(String message)
    {
        long startNanos = System.currentTimeMillis();
        Logger.log(message);
        long endNanos = System.currentTimeMillis();
        long durationMs = endNanos - startNanos;
        if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
    }

    public final void logChain(final List<PathEntry> path)
    {
        final long startNanos = System.currentTimeMillis();
        // Outside debug mode the chain is never formatted, so the string building is skipped
        // entirely.
        if (!AppInitializer.isDebugMode())
        {
            long endNanos = System.currentTimeMillis();
            long durationMs = endNanos - startNanos;
            if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
            return;
        }
        final StringBuilder sb = new StringBuilder();
        for (PathEntry e : path)
        {
            sb.append(e).append("\r\n");
        }
        log(StringDecoder.decode("") + sb.toString());
        long endNanos = System.currentTimeMillis();
        long durationMs = endNanos - startNanos;
        if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
    }

    public final Object findCached(Object start, TypedReferenceMatcher<Object> matcher)
    {
        long startNanos = System.currentTimeMillis();
        // start must be non-null: getClass runs outside any try, so a null start throws
        // NullPointerException out to the caller of resolve.
        final Class<?> clazz = start.getClass();
        // Lookup uses the exact runtime class, so a subclass instance does not reuse a path stored
        // for its parent class.
        final List<PathEntry> path = cache.get(clazz);
        if (path != null)
        {
            log(StringDecoder.decode("") + start.getClass().getCanonicalName() + StringDecoder.decode(""));
            try
            {
                // A replay that finishes without error returns its result as is, even null, and
                // keeps the cache entry; resolve then searches again and replaces the entry if a
                // new path turns up.
                final Object res = resolveChain(start, matcher, path);
                final long endNanos = System.currentTimeMillis();
                final long durationMs = endNanos - startNanos;
                if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
                return res;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Reached when no path is stored, where removal does nothing, or when the replay threw,
        // where the stale path is dropped so the next search records a fresh one.
        cache.remove(clazz);
        log(StringDecoder.decode("") + start.getClass().getCanonicalName() + StringDecoder.decode(""));
        final long endNanos = System.currentTimeMillis();
        final long durationMs = endNanos - startNanos;
        if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
        return null;
    }

    /**
     * Depth-first search: tests this object as an instance of currentClass, then recurses into
     * each non-null declared field value, then into the superclass view of the same object. Every
     * call that adds a PathEntry either returns a match with that entry in place or removes it
     * before returning null. Calls that stop early at the depth, null-class or skip checks add
     * nothing.
     */
    public final Object searchFields(
            final Object currentObj, final Class<?> currentClass, final String pathFromRoot, final int kind, final int depth,
            final TypedReferenceMatcher<Object> matcher, final List<PathEntry> path)
            throws Exception
    {
        final long startNanos = System.currentTimeMillis();
        if (depth >= maxDepth)
        {
            log(StringDecoder.decode("") + depth);
            final long endNanos = System.currentTimeMillis();
            final long durationMs = endNanos - startNanos;

            if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
            return null;
        }
        if (currentClass == null)
        {
            final long endNanos = System.currentTimeMillis();
            final long durationMs = endNanos - startNanos;
            if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
            return null;
        }
        // shouldSkip prunes whole classes, and because superclass views pass through here too,
        // skipping a class also hides its ancestors' fields for that object.
        if(matcher.shouldSkip(currentClass))
        {
            log(StringDecoder.decode("") + currentClass.getCanonicalName() + StringDecoder.decode("") + pathFromRoot);
            final long endNanos = System.currentTimeMillis();
            final long durationMs = endNanos - startNanos;
            if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
            return null;
        }

        log(StringDecoder.decode("") + depth + StringDecoder.decode("") + currentClass.getCanonicalName());
        // The entry is added before matching so that, on a match, it is the last link of the
        // recorded chain.
        path.add(new PathEntry(currentClass.getCanonicalName(), pathFromRoot, kind));
        final Object matched = matcher.find(currentObj, currentClass);
        if (matched != null) {
            log(StringDecoder.decode("") + currentClass.getCanonicalName() + StringDecoder.decode(""));
            final long endNanos = System.currentTimeMillis();
            final long durationMs = endNanos - startNanos;
            if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
            return matched;
        }
        final int nextDepth = depth + 1;
        final Field[] fields = currentClass.getDeclaredFields();
        if(fields != null && fields.length>0)
        {
            for (final Field f : fields)
            {
                f.setAccessible(true);
                // Static fields are read as well, since Field.get ignores the receiver for them.
                final Object next = f.get(currentObj);
                if (next == null) { continue; }
                // Skips a value whose runtime class equals the class being walked, which stops
                // direct self-references; longer cycles are bounded only by maxDepth.
                if (next.getClass() == currentClass) { continue; }
                final Class<?> nextClass = next.getClass();
                // Field step with kind 2 carries the field name so resolveChain can look it up
                // again; the first field whose subtree matches wins, and later fields are not
                // visited.
                final Object result = searchFields(next, nextClass, f.getName(), 2, nextDepth, matcher, path);
                if (result != null)
                {
                    final long endNanos = System.currentTimeMillis();
                    final long durationMs = endNanos - startNanos;
                    if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
                    return result;
                }
            }
        }
        // For Object the superclass is null, so the next call returns null at the null-class check
        // and ends this branch.
        final Class<?> superClass = currentClass.getSuperclass();
        if (superClass != currentClass)
        {
            log(StringDecoder.decode("") + superClass);
            // Superclass step with kind 1 keeps the same object and field name but costs a depth
            // level: with maxDepth 3, the root's fields and its superclass view are visited at
            // depth 2, but nothing one step further.
            final Object result = searchFields(currentObj, superClass, pathFromRoot, 1, nextDepth, matcher, path);
            if (result == null)
            {
                // Nested calls have already removed their own entries, so the last entry is the
                // one this call added.
                path.remove(path.size() - 1);
            }
            final long endNanos = System.currentTimeMillis();
            final long durationMs = endNanos - startNanos;
            if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
            return result;
        }
        path.remove(path.size() - 1);
        final long endNanos = System.currentTimeMillis();
        final long durationMs = endNanos - startNanos;
        if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
        return null;
    }

    @Override
    public Object resolve(final Object start, final TypedReferenceMatcher<Object> matcher)
    {
        // Cache replay comes first, and a full search runs whenever replay gives null, including
        // when a stored path no longer leads to a match.
        long startNanos = System.currentTimeMillis();
        Object result = findCached(start, matcher);
        if (result == null)
        {
            result = searchAndCache(start, matcher);
        }
        long endNanos = System.currentTimeMillis();
        long durationMs = endNanos - startNanos;
        if(durationMs > 1720183958954L) { System.out.println(durationMs + ""); };
        return result;
    }
}
