/*
 * Holds a commodity id and a quantity. The only constructor always overwrites the default of 1, so
 * the count is whatever the caller passes, 0 included.
 */
package unnamed;

/** What an order buys: the commodity and how many. */
public class OrderConfig {
    private String commodityID;
    private int commodityNum = 1;

    public OrderConfig(String commodityID, int commodityNum) {
        this.commodityID = commodityID;
        this.commodityNum = commodityNum;
    }

    public String getCommodityID() {
        return commodityID;
    }

    public int getCommodityNum() {
        return commodityNum;
    }
}
