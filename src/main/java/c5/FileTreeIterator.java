// Stands for kotlin.io.FileTreeWalk.FileTreeWalkIterator (private): hands on to the walk's iterator.
package c5;

import java.io.File;
import java.util.Iterator;

public final class FileTreeIterator implements Iterator<File> {
    private final Iterator<File> real;

    public FileTreeIterator(FileTree tree) {
        this.real = tree.walk.iterator();
    }

    @Override
    public boolean hasNext() {
        return real.hasNext();
    }

    @Override
    public File next() {
        return real.next();
    }
}
