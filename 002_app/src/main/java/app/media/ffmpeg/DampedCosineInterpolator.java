/*
 * Maps animation progress t through 1 − e^(−t/damping)·cos(frequency·t), which starts at 0 and
 * swings around 1 with shrinking overshoots.
 */
package app.media.ffmpeg;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {

    public double damping = 1.0;
    public double frequency = 10.0;

    public DampedCosineInterpolator(double _damping, double _frequency){

        this.damping = _damping;
        this.frequency = _frequency;
    }

    public float getInterpolation(float input){
        // With the defaults, t = 1 gives 1 + 0.368·0.839 ≈ 1.31, which is above 1.
        return (float) (-1 * Math.pow(Math.E, -input/ damping) * Math.cos(frequency * input) + 1);
    }
}
