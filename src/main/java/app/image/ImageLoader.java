// coil.ImageLoader under another name; hands on to images.ImageLoader.
package app.image;

public final class ImageLoader extends images.ImageLoader {
    public ImageLoader(coil.ImageLoader loader) {
        super(loader);
    }
}
