// Stands for kotlin.jvm.internal.FunctionAdapter (marker only: the app's SAM observers do not implement getFunctionDelegate).
package e5;

/**
 * Marker with no members: implementing it adds no behaviour at all.
 */
public interface g_2 {
}
