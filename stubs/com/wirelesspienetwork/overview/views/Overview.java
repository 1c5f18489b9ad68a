// Stand-in for the Overview library's com.wirelesspienetwork.overview.views.Overview: a vertical list of
// the adapter's cards; a horizontal swipe of a card (or OverviewAdapter.dismissCard) dismisses it and
// reports it through RecentsViewCallbacks, and after the last card "all cards dismissed".
package com.wirelesspienetwork.overview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.wirelesspienetwork.overview.model.OverviewAdapter;

public class Overview extends ScrollView {

    public interface RecentsViewCallbacks {
        void onAllCardsDismissed();

        void onCardDismissed(int index);

        /** false once the cards are shown and take touches */
        void onBlockTouchEvent(boolean blockTouchEvent);

        /** the adapter gave no view for a card */
        void onErrorExit();
    }

    private final LinearLayout cards;
    private final int touchSlop;
    private RecentsViewCallbacks callbacks;
    private View swipeCard;
    private boolean swiping;
    private float downX;
    private float downY;

    public Overview(Context context) {
        this(context, null);
    }

    public Overview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        cards = new LinearLayout(context);
        cards.setOrientation(LinearLayout.VERTICAL);
        addView(cards, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setCallbacks(RecentsViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void setTaskStack(OverviewAdapter adapter) {
        adapter.setOverview(this);
        cards.removeAllViews();
        for (int i = 0; i < adapter.getNumberOfItems(); i++) {
            View card = adapter.onCreateCardView(cards, i);
            if (card == null) {
                if (callbacks != null) {
                    callbacks.onErrorExit();
                }
                return;
            }
            cards.addView(card);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (callbacks != null) {
                    callbacks.onBlockTouchEvent(false);
                }
            }
        });
    }

    public void dismissCard(View card) {
        int index = cards.indexOfChild(card);
        if (index < 0) {
            return;
        }
        cards.removeViewAt(index);
        if (callbacks != null) {
            callbacks.onCardDismissed(index);
            if (cards.getChildCount() == 0) {
                callbacks.onAllCardsDismissed();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleSwipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return handleSwipe(ev) || super.onTouchEvent(ev);
    }

    private boolean handleSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                swipeCard = null;
                float y = ev.getY() + getScrollY();
                for (int i = 0; i < cards.getChildCount(); i++) {
                    View card = cards.getChildAt(i);
                    if (y >= card.getTop() && y < card.getBottom()) {
                        swipeCard = card;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!swiping && swipeCard != null && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    swiping = true;
                }
                if (swiping) {
                    swipeCard.setTranslationX(dx);
                }
                return swiping;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!swiping) {
                    return false;
                }
                swiping = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(swipeCard.getTranslationX()) > swipeCard.getWidth() / 3f) {
                    dismissCard(swipeCard);
                } else {
                    swipeCard.setTranslationX(0);
                }
                return true;
            default:
                return swiping;
        }
    }
}
