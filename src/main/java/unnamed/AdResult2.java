/*
 * Stores the parsed summary through setters and reads it back under other names: rank is returned
 * as the code, title as the message and score as the ecpm. getEcpm boxes the double, so it is
 * never null; an unset score gives 0.0.
 */
package unnamed;

/** A house ad's summary block, as its JSON gives it (ModelParser.parseSummary). */
public class AdResult2 {
    private String title;
    private double score;
    private int rank;
    private String url;
    private String packageName;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** The summary's rank is the server's result code, its title the message. */
    public int getCode() {
        return rank;
    }

    public String getMessage() {
        return title;
    }

    /** A bid's summary scores it: its price. */
    public Double getEcpm() {
        return score;
    }
}
