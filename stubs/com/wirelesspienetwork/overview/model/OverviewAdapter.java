// Stand-in for the Overview library's com.wirelesspienetwork.overview.model.OverviewAdapter: gives the
// Overview one card view per item (a tab).
package com.wirelesspienetwork.overview.model;

import android.view.View;
import android.view.ViewGroup;

import com.wirelesspienetwork.overview.views.Overview;

public abstract class OverviewAdapter {

    private Overview overview;

    public abstract int getNumberOfItems();

    /** The card view of the item at position (not yet added to parent). */
    public abstract View onCreateCardView(ViewGroup parent, int position);

    /** Called by Overview.setTaskStack. */
    public void setOverview(Overview overview) {
        this.overview = overview;
    }

    /** Rebuilds the Overview's cards from the items. */
    public void notifyDataSetChanged() {
        if (overview != null) {
            overview.setTaskStack(this);
        }
    }

    /** Dismisses the given card view as a swipe does (e.g. from the card's close control). */
    protected void dismissCard(View cardView) {
        if (overview != null) {
            overview.dismissCard(cardView);
        }
    }
}
