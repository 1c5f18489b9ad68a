// Stand-in for Lottie's com.airbnb.lottie.LottieOnCompositionLoadedListener, with the failure callback
// the callers implement.
package com.airbnb.lottie;

public interface LottieOnCompositionLoadedListener {

    void onCompositionLoaded(LottieComposition composition);

    void onCompositionLoadFail(Throwable exception);
}
