/*
 * Parses a key/value map into named string fields. The constructor first copies three map entries,
 * chosen by key, into name, list and path. It then splits list into pieces, and for each piece
 * starting with one of four prefixes it strips that prefix and stores the rest in rawValue,
 * altValue, ident or extra, optionally trimmed by normalizeValue. Later pieces overwrite earlier
 * ones for the same field. The getters and toString only read fields, printing the elapsed time
 * when it exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class PropertyBundle {
    public String list;
    public String name;
    public String rawValue;
    public String altValue;
    public String ident;
    public String extra;
    public String path;

    /**
     * @param properties 鍵值表
     * @param strip      是否以 normalizeValue 處理各值
     */
    public PropertyBundle(Map<String, String> properties, boolean strip) {
        // A null map leaves every field null; any field whose key or prefix never matches also
        // stays null.
        if (properties == null)
            return;
        // The key tests run in order, and only the first branch that matches receives the value.
        for (String key : properties.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(""))) {
                name = properties.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                list = properties.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                path = properties.get(key);
            }
        }
        // Without a list entry the four derived fields stay null.
        if (list == null)
            return;
        for (String property : list.split(StringDecoder.decode(""))) {
            // Prefixes are tested in order and only the first match counts, so a piece matching an
            // earlier prefix never reaches a later field.
            if (property.startsWith(StringDecoder.decode(""))) {
                rawValue = normalizeValue(stripPrefix(StringDecoder.decode(""), property), strip);
            } else if (property.startsWith(StringDecoder.decode(""))) {
                altValue = normalizeValue(stripPrefix(StringDecoder.decode(""), property), strip);
            } else if (property.startsWith(StringDecoder.decode(""))) {
                ident = normalizeValue(stripPrefix(StringDecoder.decode(""), property), strip);
            } else if (property.startsWith(StringDecoder.decode(""))) {
                extra = normalizeValue(stripPrefix(StringDecoder.decode(""), property), strip);
            }
        }
    }

    @Override
    public String toString() {
        long enterTime = System.currentTimeMillis();
        // Null fields appear as the text "null" through string concatenation.
        String str =  StringDecoder.decode("") + ident + StringDecoder.decode("") + name + StringDecoder.decode("") + path + StringDecoder.decode("") + list + StringDecoder.decode("");
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1720183958254L) {
            System.out.println("" + (leaveTime - enterTime));
        }
        return str;
    }

    public String getAltValue() {
        long enterTime = System.currentTimeMillis();
        String localVariable = altValue;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1720183958254L) {
            System.out.println("" + (leaveTime - enterTime));
        }
        return localVariable;
    }

    public String getPath() {
        long enterTime = System.currentTimeMillis();
        String localVariable = path;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1720183958254L) {
            System.out.println("" + (leaveTime - enterTime));
        }
        return localVariable;
    }

    /**
     * Drops the first prefix.length() characters without comparing them, so callers check
     * startsWith first; for example, a prefix of length 3 with "abcXYZ" gives "XYZ".
     */
    public final String stripPrefix(String prefix, String property) {
        long enterTime = System.currentTimeMillis();
        String localVariable = property.substring(prefix.length(), property.length());
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1720183958254L) {
            System.out.println("" + (leaveTime - enterTime));
        }
        return localVariable;
    }

    /**
     * With strip false, or a null or empty value, the value is returned unchanged; otherwise one
     * leading match and one trailing character may be removed.
     */
    public final String normalizeValue(String value, boolean strip) {
        long enterTime = System.currentTimeMillis();
        if (strip) {
            if (!TextUtils.isEmpty(value)) {
                if (value.startsWith(StringDecoder.decode(""))) {
                    // replaceFirst treats its first argument as a regular expression and replaces
                    // only the first match with empty text.
                    value = value.replaceFirst(StringDecoder.decode(""), "");
                }
                if (value.endsWith(StringDecoder.decode(""))) {
                    // Exactly one trailing character is removed, whatever the length of the tested
                    // suffix.
                    value = value.substring(0, value.length() - 1);
                }
            }
        }
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1720183958254L) {
            System.out.println("" + (leaveTime - enterTime));
        }
        return value;
    }

    public String getName() {
        long enterTime = System.currentTimeMillis();
        String localVariable = name;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1720183958254L) {
            System.out.println("" + (leaveTime - enterTime));
        }
        return localVariable;
    }

    public String getRawValue() {
        long enterTime = System.currentTimeMillis();
        String localVariable = rawValue;
        long leaveTime = System.currentTimeMillis();
        if (leaveTime - enterTime > 1720183958254L) {
            System.out.println("" + (leaveTime - enterTime));
        }
        return localVariable;
    }

}
