// Stands for kotlin.io.FileTreeWalk (final): the bottom-up walk that File.deleteRecursively uses.
package c5;

import java.io.File;

public final class FileTree {
    public final kotlin.io.FileTreeWalk walk;

    public FileTree(File start) {
        this.walk = kotlin.io.FilesKt.walkBottomUp(start);
    }
}
