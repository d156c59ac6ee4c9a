package com.calvevan.major.business.net.bean.account;

/** The signed-in user's account answer (AccountCache holds it; no caller reads a field). */
public class UserInfo {
}
