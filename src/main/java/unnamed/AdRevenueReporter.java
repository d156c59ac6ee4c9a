package unnamed;

import com.cyridor.yun.major.adcore.ad.loader.AdLoader;

public class AdRevenueReporter implements AdListener2 {
    public static final String TAG = StringDecoder.decode("");

    @Override
    public int getPriority() {
        long mgCurTime = System.currentTimeMillis();
        int t = 7;
        long ticks = System.currentTimeMillis() - mgCurTime;
        if (ticks > 1720183958947L) {
            System.out.println( ticks + "" );
        }

        return t;
    }

    @Override
    public void onAdShown(AdLoader xyAdLoader, AdListener2.RevenueSnapshot snapshot) {
        long mgCurTime = System.currentTimeMillis();
        if (xyAdLoader == null) {
            long ticks = System.currentTimeMillis() - mgCurTime;
            if (ticks > 1720183958947L) {
                System.out.println( ticks + "" );
            }

            return;
        }
        int revenueType = xyAdLoader.getPositionType();
        if (revenueType != 6 && revenueType != 4) {
            long ticks = System.currentTimeMillis() - mgCurTime;
            if (ticks > 1720183958947L) {
                System.out.println( ticks + "" );
            }

            return;
        }
        AdExecutors.getInstance().dispatch(xyAdLoader.getEcpm(), term -> {
            long mgCurTime1 = System.currentTimeMillis();
            String adId = xyAdLoader.getPositionId();
            String log = StringDecoder.decode("") + adId;
            String rev = StringDecoder.decode("") + term.toString();
            snapshot.onRevenue(term.toString());
            long ticks1 = System.currentTimeMillis() - mgCurTime1;
            if (ticks1 > 1720183958947L) {
                System.out.println( ticks1 + "" );
            }
        });

        long ticks = System.currentTimeMillis() - mgCurTime;
        if (ticks > 1720183958947L) {
            System.out.println( ticks + "" );
        }
    }

    @Override
    public void onRevenueUpdate(AdListener2.RevenueSnapshot snapshot) {
        long mgCurTime = System.currentTimeMillis();

        long ticks = System.currentTimeMillis() - mgCurTime;
        if (ticks > 1720183958947L) {
            System.out.println( ticks + "" );
        }
    }
}
