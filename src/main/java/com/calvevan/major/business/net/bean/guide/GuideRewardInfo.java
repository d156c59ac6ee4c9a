package com.calvevan.major.business.net.bean.guide;

/** The server's answer to the guide-reward request (the main screen asks for it; it reads no field). */
public class GuideRewardInfo {
}
