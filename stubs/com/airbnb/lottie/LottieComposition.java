// Stand-in for Lottie's com.airbnb.lottie.LottieComposition (a parsed animation). The renderer is not
// rebuilt, so no composition is ever made; the type exists for the load listener's signature.
package com.airbnb.lottie;

public class LottieComposition {
}
