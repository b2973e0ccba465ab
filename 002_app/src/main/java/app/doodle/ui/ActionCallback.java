/*
 * Implements u.e's nested c type without adding any methods, only holding the VoiceOverController
 * passed in.
 */
package app.doodle.ui;

import u.e;

public class ActionCallback implements e.c {
    public final VoiceOverController owner;

    public ActionCallback(VoiceOverController owner) {
        this.owner = owner;
    }
}
