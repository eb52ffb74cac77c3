/*
 * Declares a no-argument method c and four getters: two returning a Uri, one a ClipDescription and
 * one an Object.
 */
package n0;

import android.content.ClipDescription;
import android.net.Uri;

public interface d_2 {
    void c();

    Uri h();

    ClipDescription q();

    Object t();

    Uri u();
}
