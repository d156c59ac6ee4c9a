/*
 * Callback that gives implementers an integer error code and a HuaweiApiClient.
 */
package unnamed;

import com.huawei.hms.api.HuaweiApiClient;

public interface HuaweiConnectionListener {
    void onConnectionResult(int errorCode, HuaweiApiClient apiClient);
}
