package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.databinding:viewbinding (not served by any registry here): the interface
 * every generated binding class implements.
 */
public interface ViewBinding {
    View getRoot();
}
