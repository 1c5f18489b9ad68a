// Stand-in for Lottie's com.airbnb.lottie.LottieAnimationView. The renderer is not rebuilt: it is a plain
// ImageView that loads no animation (setAnimationFromUrl reports a load failure and leaves no composition);
// playAnimation / pauseAnimation only toggle isAnimating.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class LottieAnimationView extends ImageView {

    private final List<LottieOnCompositionLoadedListener> loadedListeners = new ArrayList<>();
    private LottieComposition composition;
    private boolean loop;
    private boolean animating;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLottieLoop(boolean loop) {
        this.loop = loop;
    }

    public void addLottieOnCompositionLoadedListener(LottieOnCompositionLoadedListener listener) {
        loadedListeners.add(listener);
    }

    /**
     * Listeners hear of the failure synchronously, before this call returns, whereas Lottie
     * fetches the URL in the background and reports the outcome later.
     */
    public void setAnimationFromUrl(String url) {
        composition = null;
        animating = false;
        Throwable failure = new UnsupportedOperationException("animation not loaded: " + url);
        for (LottieOnCompositionLoadedListener listener : new ArrayList<>(loadedListeners)) {
            listener.onCompositionLoadFail(failure);
        }
    }

    public LottieComposition getComposition() {
        return composition;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void playAnimation() {
        animating = true;
    }

    public void pauseAnimation() {
        animating = false;
    }
}
