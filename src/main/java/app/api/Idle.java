/*
 * A stateless BasePayload variant; share the single INSTANCE rather than creating more.
 */
package app.api;

public final class Idle extends BasePayload {

   public static final Idle INSTANCE = new Idle();
}
