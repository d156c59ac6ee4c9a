/*
 * Holds the fields of a signed card request, read only through getters. Nothing in this class sets
 * them.
 */
package unnamed;

/** A signed house-ad card request: who asks, and its signature (VolleyRequests.sendRequest). */
public class ApiRequest2 {
    private String name;
    private String version;
    private String sign;
    private String nonce;
    private String token;
    private String device;

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    public String getSign() {
        return sign;
    }

    public String getNonce() {
        return nonce;
    }

    public String getToken() {
        return token;
    }

    public String getDevice() {
        return device;
    }
}
