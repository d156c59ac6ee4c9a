/*
 * Holds an author's name, code, avatar and rank, each set separately; getSummary and getName both
 * return the name, and getId returns the code.
 */
package unnamed;

/** An author (or owner) of a house ad, as its JSON gives it (ModelParser.parseAuthor). */
public class AuthorModel {
    private String name;
    private String code;
    private String avatar;
    private int rank;

    public void setName(String name) {
        this.name = name;
    }

    /** The line a card shows of its author: the name. */
    public String getSummary() {
        return name;
    }

    /** The author's code is its id. */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Null until setCode has been called.
     */
    public String getId() {
        return code;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getName() {
        return name;
    }
}
