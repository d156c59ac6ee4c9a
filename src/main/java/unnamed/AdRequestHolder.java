/*
 * Bundles an XYAdRequest, a placement code, an AdContainer2, an AdListener, an ad unit id and a
 * channel name into one object. Instances are made through the nested Builder: its with methods
 * chain, and build copies each staged field into a new holder, which offers getters but no
 * setters.
 */
package unnamed;

import com.cyridor.yun.common.base.common.ad.XYAdRequest;

public class AdRequestHolder {
  private XYAdRequest request;
  private String placementCode;
  private AdContainer2 listener;
  private AdListener config;
  /**
   * These two fields are package-private and have no getter, so only code in this package reads
   * them.
   */
  String adUnitId;
  String channelName;

  public AdListener getConfig() {
    return config;
  }

  public XYAdRequest getRequest() {
    return request;
  }

  public String getPlacementCode() {
    return placementCode;
  }

  public AdContainer2 getListener() {
    return listener;
  }

  public static final class Builder {
    private XYAdRequest request;
    private String placementCode;
    private String adUnitId;
    private String channelName;
    private AdContainer2 listener;
    private AdListener config;

    public Builder() {
    }

    /**
     * Returns this builder so calls chain, e.g. new
     * Builder().withPlacementCode(code).withListener(l).build().
     */
    public Builder withPlacementCode(String placementCode) {
      this.placementCode = placementCode;
      return this;
    }

    public Builder withListener(AdContainer2 listener) {
      this.listener = listener;
      return this;
    }

    public Builder withConfig(AdListener config) {
      this.config = config;
      return this;
    }

    /**
     * Each call makes a fresh holder from the builder's current values, so one builder can produce
     * several holders; fields never set stay null.
     */
    public AdRequestHolder build() {
      AdRequestHolder adRequestHolder = new AdRequestHolder();
      adRequestHolder.placementCode = this.placementCode;
      adRequestHolder.listener = this.listener;
      adRequestHolder.request = this.request;
      adRequestHolder.config = this.config;
      adRequestHolder.adUnitId = this.adUnitId;
      adRequestHolder.channelName = this.channelName;
      return adRequestHolder;
    }
  }
}
