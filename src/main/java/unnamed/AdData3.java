package unnamed;

/** A house ad's bid record: the ad's info, its source and author. */
public class AdData3 {
    private Integer count;
    private Info info;
    private AuthorModel source;
    private AuthorModel author;
    private Object extra;

    public Integer getCount() {
        return count;
    }

    public Info getInfo() {
        return info;
    }

    public AuthorModel getSource() {
        return source;
    }

    public AuthorModel getAuthor() {
        return author;
    }

    public Object getExtra() {
        return extra;
    }

    public static class Info {
        private String id;
        private String name;
        private String packageName;
        private Integer weight;
        private String code;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }

        public Integer getWeight() {
            return weight;
        }

        public String getCode() {
            return code;
        }
    }
}
