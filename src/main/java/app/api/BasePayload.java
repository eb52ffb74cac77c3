package app.api;

/**
 * 载荷基类
 */
public abstract class BasePayload {
}
