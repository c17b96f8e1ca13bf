// Stand-in for an image-loading library's view-target internals (not served here): the target view.
package imageload;

import android.view.View;

public class ImageLoadListener {
    public View view;
}
