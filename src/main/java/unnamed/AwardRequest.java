/*
 * Sends a request that expects an Award response through the inherited sendRequest, using the URL
 * from buildUrl(). getUrl() supplies a decoded string as the URL and times its own decode step.
 */
package unnamed;

import android.content.Context;

import com.cyridor.yun.major.adcore.web.net.Award;

public class AwardRequest extends BaseApiClient {


    public AwardRequest(Context context) {
        super(context);
    }

    public void request(final ResultCallback3<Response2<Award>> resultBack) {

        long time = System.currentTimeMillis();
        // The result arrives through resultBack wrapped in Response2. The elapsed-time check after
        // this call reports only the time sendRequest took to return, not the time to the
        // response.
        sendRequest(buildUrl(), TextHelper.decode(""), Award.class, null, resultBack);
        long dru = System.currentTimeMillis() - time;
        if (dru > 1720183958990L) {
            System.out.println(dru + "");
        }
    }

    @Override
    public String getUrl() {
        long time = System.currentTimeMillis();
        String url= TextHelper.decode("");
        long dru = System.currentTimeMillis() - time;
        if (dru > 1720183958990L) {
            System.out.println(dru + "");
        }
        return  url;
    }
}
