/*
 * Receives coded events, and a notice when an asset is compressed.
 */
package app.storage.asset;

public interface CopyCallback {
    void onEvent(int code, Object payload);

    void onCompressedAsset();
}
