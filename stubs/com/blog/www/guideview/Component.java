// Stand-in for the guide library's com.blog.www.guideview.Component: a view the guide shows under its target.
package com.blog.www.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** The component's view; the guide adds it to its mask. */
    View getView(LayoutInflater inflater);

    /** Horizontal offset in px from the target's left edge. */
    int getXOffset();

    /** Vertical offset in px from the target's bottom edge (plus the builder's gap). */
    int getYOffset();
}
