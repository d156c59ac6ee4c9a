// Stand-in for the GDT (Tencent Youlianghui) ad SDK, which no registry serves: no network; answers on the main looper.
package com.qq.e.ads;

import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

/** The base of the SDK's ads: bid notices and the ad's price (-1: the slot does not bid). */
public abstract class LiteAbstractAD implements IBidding {
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected int ecpm = -1;
    public int winPrice = -1;
    public int lossPrice = -1;

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        lossPrice = price;
    }

    public void destroy() {
    }
}
