/* Stand-in for the shuzilm device-ID SDK's answer listener. */
package cn.shuzilm.core;

public interface Listener {
    void handler(String id);
}
