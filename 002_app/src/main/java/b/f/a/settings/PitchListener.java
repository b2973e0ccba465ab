/*
 * Sets the speech engine's pitch live as the seek bar moves. In callback b it saves the bar's
 * final progress under "speechPitch".
 */
package b.f.a.settings;

import com.warkiz.widget.IndicatorSeekBar;

import b.q.a.f;
import b.q.a.k;

public class PitchListener implements f{

    public final TextToSpeechDialog owner;

    public PitchListener(TextToSpeechDialog owner){
        this.owner = owner;
    }
    @Override
    public void c(k seekParams) {
        float pitch = seekParams.c;
        owner.speechEngine.textToSpeech.setPitch(pitch);
    }

    @Override
    public void a(IndicatorSeekBar indicatorSeekBar) {

    }

    @Override
    public void b(IndicatorSeekBar indicatorSeekBar) {
        // The stored value is read from the bar itself rather than from the last seekParams.
        owner.preferencesEditor.putFloat("speechPitch", indicatorSeekBar.getProgressFloat());
        owner.preferencesEditor.commit();
    }
}
