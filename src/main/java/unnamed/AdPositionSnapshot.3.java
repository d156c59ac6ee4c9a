/*
 * Holds a flat snapshot of an ad position as public fields on top of BaseSettings, and overrides
 * hashCode to fold super.hashCode() and a long, fixed sequence of inherited getter values into one
 * int. Callers read and write the fields declared here directly, but hashCode reads none of them,
 * so a new field changes the hash only if a line for it is added there. Every step of the hash
 * multiplies by 59 and adds the next value, with fixed constants for null references and for
 * primitive booleans. hashCode also times itself and prints the elapsed milliseconds when they
 * pass a limit.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Inherited values feed the hash and can change after construction, so an instance used as a key
 * in a hash-based collection must not have those values changed while it is stored.
 */
public class AdPositionSnapshot extends BaseSettings {

  /**
   * No field here has an initializer, so references start as null and primitives as 0, 0.0 or
   * false until a caller assigns them.
   */
  public String group;

  public String vendor;

  public String appName;

  public String packageName;

  public double price;

  public boolean debugMode;

  public String adPositionType;

  public boolean enabled;

  public double ratio;

  public double discount;

  public String title;

  @Deprecated
  public String legacyFlag;

  public long createdAt;

  public String creativeId;

  public String description;

  public String iconUrl;

  public String imageUrl;

  /**
   * Free-form JSON payload that stays null unless assigned, so readers must check it before
   * calling into it.
   */
  public JSONObject extra;

  public String adSourceId;

  /**
   * Boxed Boolean, so unlike the primitive enabled it can hold null as a third state besides true
   * and false; unboxing a null here throws NullPointerException.
   */
  public Boolean active;

  public String adSourceName;

  public String deviceModel;

  public String brand;

  public String osVersion;

  public long expireTime;

  public long lastUpdate;

  public int priority;

  public String category;

  public long duration;

  public String summary;

  public long sequence;

  public boolean autoPlay;

  public String token;

  public int level;

  public String keyId;

  public Boolean verified;

  public String code;

  public String caption;

  public long expiresAt;

  public boolean locked;

  public int capacity;

  public String landingUrl;

  public String videoUrl;

  /**
   * Assigning this field stores the caller's list reference, so later changes the caller makes to
   * that list are seen through this field.
   */
  public List<String> tags;

  public String mode;

  public String hint;

  public String label;

  public int width;

  public boolean visible;

  public String signature;

  public String signType;

  public int height;

  public int count;

  public String appId;

  public boolean removed;

  public String message;

  public String path;

  public String hash;

  public String digest;

  public String template;

  public int offset;

  public double minPrice;

  public String externalId;

  public boolean editable;

  public String poster;

  public String subtitle;

  public String footer;

  public int version;

  public List<String> aliases;

  public int rank;

  public Boolean selected;

  public int state;

  public int total;

  public String header;

  public String content;

  public String policy;

  public String slug;

  /**
   * Boxed Long that may be null, unlike primitive long times such as createdAt, which default to
   * 0.
   */
  public Long timestamp;

  public String author;

  public String draft;

  /**
   * Boxed Double that may be null; unboxing it into arithmetic without a check throws
   * NullPointerException.
   */
  public Double bonus;

  public String marker;

  public long cacheTime;

  public String suffix;

  public String highlight;

  public String destUrl;

  public int maxRetries;

  public String stack;

  public int rows;

  public String styleName;

  public Double zoom;

  public double speed;

  /**
   * Builds the hash by starting from super.hashCode() and, for each value in a fixed order,
   * multiplying the running int by 59 and adding that value's int form. Int overflow simply wraps,
   * so the result can be any int, including negative ones. Reordering, adding or dropping a step
   * changes every hash this method returns.
   */
  @Override
  public int hashCode() {
    // Start of the timing probe reported at the end
    long startMillis = System.currentTimeMillis();
    // Primes the running hash with the parent's hash and the retry count, e.g. a parent hash of 1
    // and a retry count of 2 give 1 * 59 + 2 = 61.
    final int PRIME = 59;
    int result = super.hashCode() * PRIME + getRetryCount();
    long startTime = getStartTime();
    // Folds a 64-bit value into 32 bits by XOR-ing its high half into its low half before the int
    // cast keeps only the low 32 bits, e.g. 0x1_0000_0002 becomes 0x1_0000_0003 and then 3.
    result = result * PRIME + (int) (startTime ^ startTime >>> 32);
    result = result * PRIME + getSortOrder();
    result = result * PRIME + getMinLevel();
    result = result * PRIME + getMaxLevel();
    result = result * PRIME + getPageSize();
    result = result * PRIME + getPageIndex();
    // Doubles are hashed through their raw bit pattern, so 0.0 and -0.0 hash differently, and
    // doubleToLongBits maps every NaN to one pattern so all NaNs hash alike. For -0.0 the bits are
    // 0x8000000000000000, and folding them yields Integer.MIN_VALUE.
    long latitudeBits = Double.doubleToLongBits(getLatitude());
    long longitudeBits = Double.doubleToLongBits(getLongitude());
    long endTime = getEndTime();
    long updateTime = getUpdateTime();
    long createTime = getCreateTime();
    long budget = getBudget();
    long dailyBudget = getDailyBudget();
    long totalBudget = getTotalBudget();
    long bidPriceBits = Double.doubleToLongBits(getBidPrice());
    long floorPriceBits = Double.doubleToLongBits(getFloorPrice());
    // The getter results were all read above, and they are folded here in a fixed order. Swapping
    // two of these lines changes the hash even though the inputs are the same.
    result = result * PRIME + (int) (latitudeBits ^ latitudeBits >>> 32);
    result = result * PRIME + (int) (longitudeBits ^ longitudeBits >>> 32);
    result = result * PRIME + (int) (endTime ^ endTime >>> 32);
    result = result * PRIME + (int) (updateTime ^ updateTime >>> 32);
    result = result * PRIME + (int) (createTime ^ createTime >>> 32);
    result = result * PRIME + (int) (budget ^ budget >>> 32);
    result = result * PRIME + (int) (dailyBudget ^ dailyBudget >>> 32);
    result = result * PRIME + (int) (totalBudget ^ totalBudget >>> 32);
    result = result * PRIME + (int) (bidPriceBits ^ bidPriceBits >>> 32);
    result = result * PRIME + (int) (floorPriceBits ^ floorPriceBits >>> 32);
    result = result * PRIME + getDisplayCount();
    result = result * PRIME + getClickCount();
    result = result * PRIME + getShowLimit();
    long userId = getUserId();
    long weightBits = Double.doubleToLongBits(getWeight());
    long altitudeBits = Double.doubleToLongBits(getAltitude());
    result = result * PRIME + (int) (userId ^ userId >>> 32);
    result = result * PRIME + (int) (weightBits ^ weightBits >>> 32);
    result = result * PRIME + (int) (altitudeBits ^ altitudeBits >>> 32);
    result = result * PRIME + getDurationSeconds();
    result = result * PRIME + getIntervalSeconds();
    // Primitive booleans add 79 when true and 97 when false, so a single flip changes the hash by
    // 18 at this step before later multiplications spread the difference.
    result = result * PRIME + (isClosable() ? 79 : 97);
    result = result * PRIME + (isMuted() ? 79 : 97);
    result = result * PRIME + (isFullScreen() ? 79 : 97);
    result = result * PRIME + getOrientation();
    result = result * PRIME + getFrequency();
    result = result * PRIME + getTimeout();
    result = result * PRIME + (isPreload() ? 79 : 97);
    result = result * PRIME + (isCached() ? 79 : 97);
    result = result * PRIME + getStatus();
    result = result * PRIME + (isDeleted() ? 79 : 97);
    result = result * PRIME + (isTest() ? 79 : 97);
    result = result * PRIME + (isDefault() ? 79 : 97);
    long ctrBits = Double.doubleToLongBits(getCtr());
    long cvrBits = Double.doubleToLongBits(getCvr());
    result = result * PRIME + (int) (ctrBits ^ ctrBits >>> 32);
    result = result * PRIME + (int) (cvrBits ^ cvrBits >>> 32);
    result = result * PRIME + getAge();
    result = result * PRIME + getGender();
    result = result * PRIME + getNetworkType();
    result = result * PRIME + getOsType();
    result = result * PRIME + getPlatform();
    long ecpmBits = Double.doubleToLongBits(getEcpm());
    Long accountId = getAccountId();
    result = result * PRIME + (int) (ecpmBits ^ ecpmBits >>> 32);
    // Boxed values add 43 when null and their own hashCode otherwise. Long.hashCode folds the same
    // way as the primitive lines above, so a non-null account id contributes as a primitive long
    // would.
    result = result * PRIME + (accountId == null ? 43 : accountId.hashCode());
    Double minEcpm = getMinEcpm();
    result = result * PRIME + (minEcpm == null ? 43 : minEcpm.hashCode());
    Boolean budgetControl = getBudgetControl();
    // A non-null Boolean contributes Boolean.hashCode, which is 1231 or 1237, not the 79 or 97
    // used for primitive booleans, and null contributes 43.
    result = result * PRIME + (budgetControl == null ? 43 : budgetControl.hashCode());
    Boolean autoControl = getAutoControl();
    result = result * PRIME + (autoControl == null ? 43 : autoControl.hashCode());
    Boolean trafficCheck = getTrafficCheck();
    result = result * PRIME + (trafficCheck == null ? 43 : trafficCheck.hashCode());
    Double maxEcpm = getMaxEcpm();
    result = result * PRIME + (maxEcpm == null ? 43 : maxEcpm.hashCode());
    Boolean downloadPopup = getDownloadPopup();
    result = result * PRIME + (downloadPopup == null ? 43 : downloadPopup.hashCode());
    String province = getProvince();
    // Each String adds String.hashCode, which depends on content, so equal text gives the same
    // contribution, and null adds 43.
    result = result * PRIME + (province == null ? 43 : province.hashCode());
    String city = getCity();
    result = result * PRIME + (city == null ? 43 : city.hashCode());
    String cityCode = getCityCode();
    result = result * PRIME + (cityCode == null ? 43 : cityCode.hashCode());
    String district = getDistrict();
    result = result * PRIME + (district == null ? 43 : district.hashCode());
    String districtCode = getDistrictCode();
    result = result * PRIME + (districtCode == null ? 43 : districtCode.hashCode());
    String interestList = getInterestList();
    result = result * PRIME + (interestList == null ? 43 : interestList.hashCode());
    String industryList = getIndustryList();
    result = result * PRIME + (industryList == null ? 43 : industryList.hashCode());
    String osName = getOsName();
    result = result * PRIME + (osName == null ? 43 : osName.hashCode());
    String carrier = getCarrier();
    result = result * PRIME + (carrier == null ? 43 : carrier.hashCode());
    String deviceName = getDeviceName();
    result = result * PRIME + (deviceName == null ? 43 : deviceName.hashCode());
    String deviceBrand = getDeviceBrand();
    result = result * PRIME + (deviceBrand == null ? 43 : deviceBrand.hashCode());
    String ip = getIp();
    result = result * PRIME + (ip == null ? 43 : ip.hashCode());
    String phone = getPhone();
    result = result * PRIME + (phone == null ? 43 : phone.hashCode());
    String openId = getOpenId();
    result = result * PRIME + (openId == null ? 43 : openId.hashCode());
    String nickname = getNickname();
    result = result * PRIME + (nickname == null ? 43 : nickname.hashCode());
    String avatar = getAvatar();
    result = result * PRIME + (avatar == null ? 43 : avatar.hashCode());
    String region = getRegion();
    result = result * PRIME + (region == null ? 43 : region.hashCode());
    String country = getCountry();
    result = result * PRIME + (country == null ? 43 : country.hashCode());
    String language = getLanguage();
    result = result * PRIME + (language == null ? 43 : language.hashCode());
    String timezone = getTimezone();
    result = result * PRIME + (timezone == null ? 43 : timezone.hashCode());
    String sdkVersion = getSdkVersion();
    result = result * PRIME + (sdkVersion == null ? 43 : sdkVersion.hashCode());
    String userAgent = getUserAgent();
    result = result * PRIME + (userAgent == null ? 43 : userAgent.hashCode());
    String screenSize = getScreenSize();
    result = result * PRIME + (screenSize == null ? 43 : screenSize.hashCode());
    String resolution = getResolution();
    result = result * PRIME + (resolution == null ? 43 : resolution.hashCode());
    String bundleId = getBundleId();
    result = result * PRIME + (bundleId == null ? 43 : bundleId.hashCode());
    String positionName = getPositionName();
    result = result * PRIME + (positionName == null ? 43 : positionName.hashCode());
    String positionCode = getPositionCode();
    result = result * PRIME + (positionCode == null ? 43 : positionCode.hashCode());
    String creativeType = getCreativeType();
    result = result * PRIME + (creativeType == null ? 43 : creativeType.hashCode());
    String creativeSize = getCreativeSize();
    result = result * PRIME + (creativeSize == null ? 43 : creativeSize.hashCode());
    String materialUrl = getMaterialUrl();
    result = result * PRIME + (materialUrl == null ? 43 : materialUrl.hashCode());
    String clickUrl = getClickUrl();
    result = result * PRIME + (clickUrl == null ? 43 : clickUrl.hashCode());
    String deepLink = getDeepLink();
    result = result * PRIME + (deepLink == null ? 43 : deepLink.hashCode());
    String trackingUrl = getTrackingUrl();
    result = result * PRIME + (trackingUrl == null ? 43 : trackingUrl.hashCode());
    String remark = getRemark();
    result = result * PRIME + (remark == null ? 43 : remark.hashCode());
    String operator = getOperator();
    result = result * PRIME + (operator == null ? 43 : operator.hashCode());
    String sourceChannel = getSourceChannel();
    result = result * PRIME + (sourceChannel == null ? 43 : sourceChannel.hashCode());
    String scope = getScope();
    result = result * PRIME + (scope == null ? 43 : scope.hashCode());
    String actionType = getActionType();
    result = result * PRIME + (actionType == null ? 43 : actionType.hashCode());
    String certSerial = getCertSerial();
    result = result * PRIME + (certSerial == null ? 43 : certSerial.hashCode());
    String certIssuer = getCertIssuer();
    result = result * PRIME + (certIssuer == null ? 43 : certIssuer.hashCode());
    String certSubject = getCertSubject();
    result = result * PRIME + (certSubject == null ? 43 : certSubject.hashCode());
    JSONObject extInfo = getExtInfo();
    result = result * PRIME + (extInfo == null ? 43 : extInfo.hashCode());
    String nonce = getNonce();
    result = result * PRIME + (nonce == null ? 43 : nonce.hashCode());
    String sign = getSign();
    result = result * PRIME + (sign == null ? 43 : sign.hashCode());
    String algorithm = getAlgorithm();
    result = result * PRIME + (algorithm == null ? 43 : algorithm.hashCode());
    String keywords = getKeywords();
    result = result * PRIME + (keywords == null ? 43 : keywords.hashCode());
    List<String> categoryIds = getCategoryIds();
    // List.hashCode depends on each element and on their order, so the same ids in a different
    // order give a different hash, an empty list gives 1, and null gives 43.
    result = result * PRIME + (categoryIds == null ? 43 : categoryIds.hashCode());
    List<String> strategies = getStrategies();
    result = result * PRIME + (strategies == null ? 43 : strategies.hashCode());
    String orderId = getOrderId();
    result = result * PRIME + (orderId == null ? 43 : orderId.hashCode());
    String companyName = getCompanyName();
    result = result * PRIME + (companyName == null ? 43 : companyName.hashCode());
    String customerId = getCustomerId();
    result = result * PRIME + (customerId == null ? 43 : customerId.hashCode());
    String customerName = getCustomerName();
    result = result * PRIME + (customerName == null ? 43 : customerName.hashCode());
    String department = getDepartment();
    result = result * PRIME + (department == null ? 43 : department.hashCode());
    String fileSize = getFileSize();
    result = result * PRIME + (fileSize == null ? 43 : fileSize.hashCode());
    String bidResult = getBidResult();
    result = result * PRIME + (bidResult == null ? 43 : bidResult.hashCode());
    String icpNumber = getIcpNumber();
    result = result * PRIME + (icpNumber == null ? 43 : icpNumber.hashCode());
    String contactType = getContactType();
    result = result * PRIME + (contactType == null ? 43 : contactType.hashCode());
    String freezeReason = getFreezeReason();
    result = result * PRIME + (freezeReason == null ? 43 : freezeReason.hashCode());
    String unfreezeTime = getUnfreezeTime();
    // The test is written the other way round from the lines above, but the result is the same: 43
    // for null, otherwise the string's hash.
    result = result * PRIME + (unfreezeTime != null ? unfreezeTime.hashCode() : 43);
    // Measures the time from the start of the method, so it counts all the getter calls and
    // hashing above.
    long elapsed = System.currentTimeMillis() - startMillis;
    if (elapsed > 1720183958926L) {
      // Prints the elapsed count followed by the literal text "ms)" to standard output.
      System.out.println(elapsed + "ms)");
    }
    // The returned value ignores the timing block above; only the folded getter values and the
    // parent hash decide it.
    return result;
  }
}
