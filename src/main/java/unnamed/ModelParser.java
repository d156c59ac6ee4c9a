/*
 * Turns JSON objects into AdInfo2, AdResult2, AuthorModel and MetaModel records, and reads fields
 * from AdData3 and AdInfo2 with null guards. parseCard is the main entry point: it reads each
 * field by a key from StringDecoder, cleans text through valueOrDefault, and calls parseMeta and
 * parseAuthor for nested objects, which return null when the nested object is absent. The AdData3
 * accessors return an empty string, false or a generated number instead of throwing when the data
 * or a nested part is null. Most methods time themselves and print the elapsed milliseconds only
 * past a fixed threshold, which leaves the result untouched.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ModelParser {

    /**
     * True only when the data and its count are present and the count is above 1, so a count of 1
     * or 0 gives false. The null checks run before the comparison, so unboxing the count cannot
     * fail.
     */
    public static boolean isMultiple(AdData3 adData3) {
        long start = System.currentTimeMillis();
        boolean result = adData3 != null && adData3.getCount() != null && adData3.getCount() > 1;
        long time = System.currentTimeMillis() - start;

        // The timing check only prints, and the returned value never depends on it.
        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Returns the id of the data's info, not its name (getInfoName gives the name). Missing data
     * or info gives an empty string.
     */
    public static String getTitle(AdData3 adData3) {
        long start = System.currentTimeMillis();
        String result = "";
        if (adData3 != null && adData3.getInfo() != null) {
            result = adData3.getInfo().getId();
        }
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Text fields pass through here. A null or empty value, or one equal to the decoded sentinel
     * when case is ignored, is replaced by default_value, and anything else comes back unchanged.
     * Example: valueOrDefault(null, "x") returns "x".
     */
    public static String valueOrDefault(String value, String default_value) {
        long start = System.currentTimeMillis();
        String result = value;
        if (TextUtils.isEmpty(value) || StringDecoder.decode("").equalsIgnoreCase(value)) {
            result = default_value;
        }
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    public static AdInfo2 parseCard(JSONObject object, boolean isList) {
        long start = System.currentTimeMillis();
        // A null object yields null rather than an empty card, so callers must check the result.
        if (object == null) {
            long time = System.currentTimeMillis() - start;

            if (time > 1720183952351L) {
                System.out.println(time + "");
            }
            return null;
        }
        AdInfo2 result = new AdInfo2();
        // fill runs only for list entries and runs before the explicit reads below, so any field
        // it sets that is read again below is overwritten by the value read here.
        if (isList) {
            result.fill(object);
        }
        // Missing numeric keys fall back to fixed values: ratio -1.0, type and level 1, and size,
        // rating, version code, flags and timestamp 0.
        result.setRatio(object.optDouble(StringDecoder.decode(""), -1.0));
        result.setName(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setDesc(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setIcon(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setImage(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        // Nested objects go through parseMeta and parseAuthor, so a missing nested object leaves
        // that field null. Author, owner and author info are each parsed with parseAuthor from a
        // decoded key.
        result.setMeta(parseMeta(object.optJSONObject(StringDecoder.decode(""))));
        result.setUrl(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setType(object.optInt(StringDecoder.decode(""), 1));
        result.setAction(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setTarget(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setLevel(object.optInt(StringDecoder.decode(""), 1));
        result.setTag(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setAuthor(parseAuthor(object.optJSONObject(StringDecoder.decode(""))));
        result.setOwner(parseAuthor(object.optJSONObject(StringDecoder.decode(""))));
        result.setVersion(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setSize(object.optLong(StringDecoder.decode(""), 0L));
        result.setChecksum(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setRating(object.optDouble(StringDecoder.decode(""), 0.0));
        result.setSignature(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setHash(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setVersionCode(object.optInt(StringDecoder.decode(""), 0));
        result.setAuthorInfo(parseAuthor(object.optJSONObject(StringDecoder.decode(""))));
        result.setFlags(object.optInt(StringDecoder.decode(""), 0));
        result.setTimestamp(object.optLong(StringDecoder.decode(""), 0L));
        // The whole source object is kept as extra data alongside the parsed fields.
        result.setExtraData(object);
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Returns the info's name, or an empty string when the data or its info is missing.
     */
    public static String getInfoName(AdData3 adData3) {
        long start = System.currentTimeMillis();
        String result = "";
        if (adData3 != null && adData3.getInfo() != null) {
            result = adData3.getInfo().getName();
        }
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Returns the source's id, or an empty string when the data or its source is missing.
     */
    public static String getSourceName(AdData3 adData3) {
        long start = System.currentTimeMillis();
        String result = "";
        if (adData3 != null && adData3.getSource() != null) {
            result = adData3.getSource().getId();
        }
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Fills an AdResult2 from decoded keys. Score and rank default to -1 when their keys are
     * absent, text fields go through valueOrDefault, and a null object gives null.
     */
    public static AdResult2 parseSummary(JSONObject object) {
        long start = System.currentTimeMillis();
        if (object == null) {
            long time = System.currentTimeMillis() - start;

            if (time > 1720183952351L) {
                System.out.println(time + "");
            }
            return null;
        }
        AdResult2 result = new AdResult2();
        result.setTitle(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setScore(object.optDouble(StringDecoder.decode(""), -1.0));
        result.setRank(object.optInt(StringDecoder.decode(""), -1));
        result.setUrl(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setPackageName(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Picks one of three decoded strings: one for app data whose package is installed, one for app
     * data that is not installed, and one for anything isApp rejects, including null data. A true
     * result from isApp guarantees that info is non-null, so reading the package name here cannot
     * throw.
     */
    public static String getPackage(AdData3 adData3) {
        long start = System.currentTimeMillis();
        if (isApp(adData3)) {
            if (AppLauncher.isInstalled(AppLauncher.getApplication(), adData3.getInfo().getPackageName())) {
                String res = StringDecoder.decode("");
                long time = System.currentTimeMillis() - start;

                if (time > 1720183952351L) {
                    System.out.println(time + "");
                }
                return res;
            } else {
                String res = StringDecoder.decode("");
                long time = System.currentTimeMillis() - start;

                if (time > 1720183952351L) {
                    System.out.println(time + "");
                }
                return res;
            }
        } else {
            String res = StringDecoder.decode("");
            long time = System.currentTimeMillis() - start;

            if (time > 1720183952351L) {
                System.out.println(time + "");
            }
            return res;
        }
    }

    /**
     * Uses the info's weight when present. Otherwise it returns a random value from 5000 to 49999,
     * because Math.random() is below 1 and the cast truncates. Example: 0.5 gives 0.5*45000+5000 =
     * 27500. Each call without a weight can return a different number.
     */
    public static int getWeight(AdData3 adData3) {
        long start = System.currentTimeMillis();
        int result = adData3 != null && adData3.getInfo() != null && adData3.getInfo().getWeight() != null
            ? adData3.getInfo().getWeight()
            : (int) ((Math.random() * 45000) + 5000);
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Returns the author's id, or an empty string when the data or its author is missing.
     */
    public static String getAuthorId(AdData3 adData3) {
        long start = System.currentTimeMillis();
        String result = "";
        if (adData3 != null && adData3.getAuthor() != null) {
            result = adData3.getAuthor().getId();
        }
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Goes only by whether the extra part is present, and makes no package check here.
     */
    public static boolean isInstalled(AdData3 adData3) {
        long start = System.currentTimeMillis();
        boolean result = adData3 != null && adData3.getExtra() != null;
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * A null object gives null. Otherwise name, code and avatar go through valueOrDefault, and
     * rank defaults to 0.
     */
    public static AuthorModel parseAuthor(JSONObject object) {
        long start = System.currentTimeMillis();
        if (object == null) {
            long time = System.currentTimeMillis() - start;

            if (time > 1720183952351L) {
                System.out.println(time + "");
            }
            return null;
        }
        AuthorModel result = new AuthorModel();
        result.setName(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setCode(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setAvatar(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setRank(object.optInt(StringDecoder.decode(""), 0));
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Calling equalsIgnoreCase on the decoded constant means a null info code gives false rather
     * than an exception.
     */
    public static boolean isApp(AdData3 adData3) {
        long start = System.currentTimeMillis();
        boolean result = adData3 != null && adData3.getInfo() != null && StringDecoder.decode("").equalsIgnoreCase(adData3.getInfo().getCode());
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Each field is read by a decoded key. Status and count default to 0 when missing, and text
     * fields default to an empty string.
     */
    public static MetaModel parseMeta(JSONObject object) {
        long start = System.currentTimeMillis();
        if (object == null) {
            long time = System.currentTimeMillis() - start;

            if (time > 1720183952351L) {
                System.out.println(time + "");
            }
            return null;
        }
        MetaModel result = new MetaModel();
        result.setSource(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setCategory(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setSubtitle(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setPackage(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setDevice(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setVersionName(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setStatus(object.optInt(StringDecoder.decode(""), 0));
        result.setCover(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        result.setCount(object.optInt(StringDecoder.decode(""), 0));
        result.setUrl(valueOrDefault(object.optString(StringDecoder.decode("")), ""));
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * True when the data carries an author object, whatever its fields hold.
     */
    public static boolean hasAuthor(AdData3 adData3) {
        long start = System.currentTimeMillis();
        boolean result = adData3 != null && adData3.getAuthor() != null;
        long time = System.currentTimeMillis() - start;

        if (time > 1720183952351L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * The helpers from here on are not timed. A video ad needs a video part with a non-empty URL,
     * so a video with a null or empty URL counts as no video.
     */
    public static boolean isVideoAd(AdInfo2 adInfo) {
        return adInfo != null && adInfo.getVideo() != null && !TextUtils.isEmpty(adInfo.getVideo().getUrl());
    }

    /**
     * Image presence is judged by the card's image text alone, so one ad can count as both an
     * image ad and a video ad.
     */
    public static boolean isImageAd(AdInfo2 adInfo) {
        return adInfo != null && !TextUtils.isEmpty(adInfo.getImage());
    }

    public static String parseImageUrl(AdInfo2 adInfo) {
        return adInfo != null ? adInfo.getImage() : "";
    }

    public static String parseTitle(AdInfo2 adInfo) {
        return adInfo != null ? adInfo.getName() : "";
    }

    /**
     * The app name and icon URL come from the app part and give an empty string when that part is
     * absent. The plain icon comes from the card itself.
     */
    public static String parseAppName(AdInfo2 adInfo) {
        return adInfo != null && adInfo.getApp() != null ? adInfo.getApp().getName() : "";
    }

    public static String parseButtonText(AdInfo2 adInfo) {
        return adInfo != null ? adInfo.getAction() : "";
    }

    public static String parseIcon(AdInfo2 adInfo) {
        return adInfo != null ? adInfo.getIcon() : "";
    }

    public static String parseDescription(AdInfo2 adInfo) {
        return adInfo != null ? adInfo.getDesc() : "";
    }

    public static String parseIconUrl(AdInfo2 adInfo) {
        return adInfo != null && adInfo.getApp() != null ? adInfo.getApp().getIconUrl() : "";
    }

    /** The ad comes with the card animation. */
    public static boolean hasCard(AdInfo2 adInfo) {
        // The null check guards the unboxing. Any type other than 2, including the default 1 from
        // parseCard, gives false.
        return adInfo != null && adInfo.getType() != null && adInfo.getType() == 2;
    }

    /**
     * A missing ad or app part gives 0, the same result as an app with no scores.
     */
    public static int getScoreCount(AdInfo2 adInfo) {
        return adInfo != null && adInfo.getApp() != null ? adInfo.getApp().getScoreCount() : 0;
    }
}
