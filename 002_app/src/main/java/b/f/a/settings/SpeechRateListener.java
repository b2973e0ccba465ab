/*
 * Sets the speech engine's rate live from seekParams.c as the bar moves. In callback b it saves
 * the bar's progress under "speechRate".
 */
package b.f.a.settings;

import com.warkiz.widget.IndicatorSeekBar;

import b.q.a.f;
import b.q.a.k;

public class SpeechRateListener implements f{

    public final TextToSpeechDialog owner;

    public SpeechRateListener(TextToSpeechDialog owner){
        this.owner = owner;
    }

    @Override
    public void c(k seekParams) {
        float rate = seekParams.c;
        // Applied at once but not stored here; storing happens only in b, followed by commit.
        owner.speechEngine.textToSpeech.setSpeechRate(rate);
    }

    @Override
    public void a(IndicatorSeekBar indicatorSeekBar) {

    }

    @Override
    public void b(IndicatorSeekBar indicatorSeekBar) {
        owner.preferencesEditor.putFloat("speechRate", indicatorSeekBar.getProgressFloat());
        owner.preferencesEditor.commit();
    }
}
