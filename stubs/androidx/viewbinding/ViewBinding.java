// Stand-in for androidx.viewbinding (not served by the registries here): only what the
// position_cong/databinding classes call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
