/*
 * The model is three levels of plain beans: a Book holds Sections, and a Section holds Metrics,
 * each filled through setters. Nothing here validates a range, so high and low bounds are kept
 * exactly as given. Chapters and appendices are two separate Book lists of the same shape.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The show-count model: the strategies (books) of the positions, each with its tables of bid
 * prices (sections) and their ecpm-gap rows (metrics). Lookups search the chapters, then the
 * appendices.
 */
public class Catalog {
    private ArrayList<Book> chapters;
    /**
     * This class has no setter for appendices, so code reading it must handle null.
     */
    private ArrayList<Book> appendices;

    public ArrayList<Book> getChapters() {
        return chapters;
    }

    public void setChapters(ArrayList<Book> chapters) {
        this.chapters = chapters;
    }

    public ArrayList<Book> getAppendices() {
        return appendices;
    }

    /** One strategy: its id (author), its position type (year) and its file name (title). */
    public static class Book {
        private String author;
        private int year;
        private String title;
        /**
         * Null until setSections is called, so readers must check it before iterating.
         */
        private ArrayList<Section> sections;

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public ArrayList<Section> getSections() {
            return sections;
        }

        public void setSections(ArrayList<Section> sections) {
            this.sections = sections;
        }
    }

    /** One table: its abscissa (position), bid price range (rank high, level low), platforms (tags). */
    public static class Section {
        private int position;
        /**
         * rank is the upper and level the lower bound of the bid price; e.g. level 100 and rank
         * 200 cover a price of 150.
         */
        private int rank;
        private int level;
        private ArrayList<Metrics> metrics;
        /**
         * Declared as List, not ArrayList like the other collections, so any List implementation
         * may be set.
         */
        private List<String> tags;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public ArrayList<Metrics> getMetrics() {
            return metrics;
        }

        public void setMetrics(ArrayList<Metrics> metrics) {
            this.metrics = metrics;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /** One row: its ecpm gap range (depth high, width low), ordinate (height) and probability (weight). */
    public static class Metrics {
        /**
         * depth is the upper and width the lower bound of the ecpm gap; e.g. width 10 and depth 50
         * cover a gap of 30.
         */
        private int depth;
        private int width;
        /**
         * The ordinate value this row yields when its gap range matches.
         */
        private int height;
        /**
         * Stored as given; this class enforces no range on the probability.
         */
        private double weight;

        public int getDepth() {
            return depth;
        }

        public void setDepth(int depth) {
            this.depth = depth;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
