/*
 * Holds one ad-report record made through the nested Builder. Callers chain setters, each
 * returning the same Builder, then call build, whose constructor copies every Builder field into
 * the matching public field of AdReport. Several setter and getter names differ from the field
 * they touch, so check each pairing before renaming anything. Nothing is validated, so any
 * reference left unset stays null in the report.
 */
package unnamed;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;

import java.util.HashMap;
import java.util.Map;

public final class AdReport {
	public final static class Builder {
		public String platform = null;
		public String appName =null;
		public String slotIdText = "";
		/**
		 * Holds the Operate value written by setOperate and read by getOperate; setSlotId writes
		 * slotIdText instead.
		 */
		public UROIAdEnum.Operate slotId =null ;
		public String sdkVersion = "";
		public String adType = "";
		/**
		 * Holds the ADN value; setAdn writes it and getAdn reads it, not the UnionType methods.
		 */
		public UROIAdEnum.ADN unionType =null;
		public String networkName = "";
		/**
		 * Holds the UnionType value, written by setUnionType and read by getUnionType.
		 */
		public UROIAdEnum.UnionType adn =null ;
		public String packageName = "";
		public UROIAdEnum.Channel channel = null;
		public String extraInfo = "";
		public Boolean enabled = null;
		/**
		 * Each Builder starts with its own empty map; setExtras replaces it with the caller's map,
		 * and build passes that same instance on.
		 */
		public Map<String, Object> extras = new HashMap<>();

		public Builder setAppName(String mAppName) {
			this.appName = mAppName;
			return this;
		}

		public Builder setSlotId(String mSlotIdText) {
			this.slotIdText = mSlotIdText;
			return this;
		}

		public Builder setUnionType(UROIAdEnum.UnionType mAdn) {
			this.adn = mAdn;
			return this;
		}

		public Builder setAdn(UROIAdEnum.ADN mUnionType) {
			this.unionType = mUnionType;
			return this;
		}

		public Builder setNetworkName(String mNetworkName) {
			this.networkName = mNetworkName;
			return this;
		}

		public Builder setEnabled(Boolean mEnabled) {
			this.enabled = mEnabled;
			return this;
		}

		public Builder setPackageName(String mPackageName) {
			this.packageName = mPackageName;
			return this;
		}

		public Builder setSdkVersion(String mSdkVersion) {
			this.sdkVersion = mSdkVersion;
			return this;
		}

		/**
		 * Stores the string in extraInfo, which getExtraInfo returns.
		 */
		public Builder setChannel(String mExtraInfo) {
			this.extraInfo = mExtraInfo;
			return this;
		}

		public Builder setExtras(Map<String, Object> mExtras) {
			this.extras = mExtras;
			return this;
		}

		/**
		 * Each call makes a new AdReport, but every report built from one Builder holds the same
		 * extras map, so a later change to it shows in all of them.
		 */
		public AdReport build() {
			return new AdReport(this);
		}

		public Builder setOperate(UROIAdEnum.Operate slotId) {
			this.slotId = slotId;
			return this;
		}

		public Builder setPlatform(String mPlatform) {
			this.platform = mPlatform;
			return this;
		}
	}


	public String appName;
	public String slotIdText;
	public UROIAdEnum.Operate slotId;
	public String networkName;
	public UROIAdEnum.UnionType adn;
	public String packageName;
	public UROIAdEnum.Channel channel;
	public Boolean enabled;
	public String extraInfo;
	public String sdkVersion;
	public String adType;
	public UROIAdEnum.ADN unionType;
	public String platform;
	public Map<String, Object> extras;

	/**
	 * Expects a non-null builder; fields are copied by assignment, so later setter calls on the
	 * Builder leave this report unchanged.
	 */
	public AdReport(Builder builder) {

		this.platform = builder.platform;
		this.appName = builder.appName;
		this.slotIdText = builder.slotIdText;
		this.slotId = builder.slotId;
		this.networkName = builder.networkName;
		this.adn = builder.adn;
		this.packageName = builder.packageName;
		this.channel = builder.channel;
		this.extraInfo = builder.extraInfo;
		this.enabled = builder.enabled;
		this.sdkVersion = builder.sdkVersion;
		this.adType = builder.adType;
		this.unionType = builder.unionType;
		this.extras = builder.extras;
	}

	public String getAppName() {
		return appName;
	}

	public String getSdkVersion() {
		return sdkVersion;
	}

	public String getNetworkName() {
		return networkName;
	}

	public UROIAdEnum.Operate getOperate() {
		return slotId;
	}

	public String getAdType() {
		return adType;
	}

	public Boolean getEnabled() {
		return enabled;
	}

	public String getPlatform() {
		return platform;
	}

	public String getPackageName() {
		return packageName;
	}

	public  Map<String, Object> getExtras() {
		return extras;
	}

	public UROIAdEnum.UnionType getUnionType() {
		return adn;
	}

	public  String getSlotId() {
		return slotIdText;
	}

	public UROIAdEnum.Channel getChannel() {
		return channel;
	}

	public UROIAdEnum.ADN getAdn() {
		return unionType;
	}

	public String getExtraInfo() {
		return extraInfo;
	}
}
