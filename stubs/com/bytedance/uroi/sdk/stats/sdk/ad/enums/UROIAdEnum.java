package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

/** Stands in for the UROI stats SDK's ad enums (served by no registry): the constants the app names. */
public final class UROIAdEnum {

    public enum ADN { bytedance_pangle, gdt, baidu, other }

    public enum Channel { }

    public enum Operate { ad_show, ad_click }

    public enum UnionType { unknown_price, waterfall_target }
}
