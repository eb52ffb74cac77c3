/*
 * Holds an asset path and a cache file together with the executor and callback used for reporting.
 * The constructor picks a header byte table by platform version. openStream opens an asset through
 * a file descriptor and tells the callback when the asset is stored compressed. postCallback
 * delivers an event to the callback by running a DispatchTask on the executor.
 */
package app.storage.asset;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import app.storage.asset.executor.CopyExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetCopier {
    public final Executor executor;
    public final CopyCallback listener;
    public final String assetPath;
    public final File cacheFile;
    public final byte[] header;
    public AssetEntry[] entries;
    public byte[] buffer;
    public boolean ready = false;

    public AssetCopier(AssetManager assetManager, CopyExecutor copyExecutor, CopyCallback copyCallback, String assetPath, File cacheFile) {
        this.executor = copyExecutor;
        this.listener = copyCallback;
        this.assetPath = assetPath;
        this.cacheFile = cacheFile;

        // Header depends on the platform version; unsupported versions get none
        byte[] selectedHeader;
        // Versions 26 and 27 get their own tables, 28 to 30 share one and 31 to 34 share another;
        // below 26 or above 34 the header stays null.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt > 34) {
            selectedHeader = null;
        } else {
            switch (sdkInt) {
                default:
                    selectedHeader = null;
                    break;
                case 26:
                    selectedHeader = HeaderTables.O_HEADER;
                    break;
                case 27:
                    selectedHeader = HeaderTables.O_MR1_HEADER;
                    break;
                case 28:
                case 29:
                case 30:
                    selectedHeader = HeaderTables.P_HEADER;
                    break;
                case 31:
                case 32:
                case 33:
                case 34:
                    selectedHeader = HeaderTables.S_HEADER;
                    break;
            }
        }
        this.header = selectedHeader;
    }

    public final FileInputStream openStream(AssetManager assetManager, String path) throws IOException {
        FileInputStream stream;
        try {
            // openFd works only for assets stored uncompressed; a compressed one fails with a
            // FileNotFoundException whose message mentions compression.
            AssetFileDescriptor fd = assetManager.openFd(path);
            FileInputStream inputStream = fd.createInputStream();
            stream = inputStream;
        } catch (FileNotFoundException exception) {
            String message = exception.getMessage();
            // Either way the result is null, so callers must check it; only the compressed case
            // reaches the callback, and other IOExceptions propagate.
            if (message != null && message.contains("compressed")) {
                this.listener.onCompressedAsset();
                stream = null;
            } else {
                stream = null;
            }
        }
        return stream;
    }

    public final void postCallback(int n, Serializable serializable) {
        Runnable r = new DispatchTask(n, 0, this, serializable);
        this.executor.execute(r);
    }
}
