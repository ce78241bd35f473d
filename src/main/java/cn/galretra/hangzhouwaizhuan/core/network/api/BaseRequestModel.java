/*
 * Wraps a payload in one public request field, sent as @Body.
 */
package cn.galretra.hangzhouwaizhuan.core.network.api;

public class BaseRequestModel<T> {
    public T request;
}
