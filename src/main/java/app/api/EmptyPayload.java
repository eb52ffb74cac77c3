/*
 * Field-less BasePayload subtype exposing one shared instance as DEFAULT.
 */
package app.api;

/**
 * 空载荷单例
 */
public final class EmptyPayload extends BasePayload {
    public static final EmptyPayload DEFAULT = new EmptyPayload();

}
