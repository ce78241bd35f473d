/*
 * Holds a Class token, not a decoded value; toString prints that class.
 */
package cn.galretra.hangzhouwaizhuan.core.network.api;

public class BaseResponseModel<T> {
    public Class<T> response;

    @Override
    public String toString() {
        return "BaseResponseModel{" +
                "response=" + response +
                '}';
    }
}
