package app.dialog;

import android.content.Context;

import java.io.File;

/**
 * Background clean-up after logging out: removes the cached files (downloaded images, uploads in
 * progress, update packages) that belong to the user who left. kind names the caller's variant.
 */
public final class ClearDataRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ClearDataRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        File[] files = context.getCacheDir().listFiles();
        // listFiles gives null when the directory can't be listed, and then nothing is removed.
        if (files == null) return;
        for (File f : files) delete(f);
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        // Children go first, because File.delete fails on a non-empty directory. Its result is not
        // checked.
        if (children != null) for (File c : children) delete(c);
        f.delete();
    }
}
