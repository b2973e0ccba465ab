/*
 * Keeps the create-project screen's observable holders for the project name, a resume flag, a
 * pending dialog, navigation and message, and the selected canvas preset, plus the
 * SavedStateHandle that carries the isFromProject flag.
 */
package ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.C_2;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;


import model.CanvasSize;

public final class CreateProjectViewModel extends ViewModel {
    
    public final SavedStateHandle savedState;
    public final C_2 projectName;
    public final C_2 fragmentResumed;
    public final C_2 pendingDialog;
    public final C_2 pendingNavigation;
    public final C_2 pendingMessage;
    public final C_2 selectedPreset;

    public CreateProjectViewModel(SavedStateHandle savedState) {
        Intrinsics.checkNotNullParameter(savedState, "savedStateHandle");
        this.savedState = savedState;
        this.projectName = new C_2();
        this.fragmentResumed = new C_2();
        // Only the preset holder is created with an initial value, 1920 by 1080.
        this.selectedPreset = new C_2(new CanvasSize("YouTube (1080p)", 1920, 1080));
        this.pendingDialog = new C_2();
        this.pendingNavigation = new C_2();
        this.pendingMessage = new C_2();
    }

    public final boolean isFromProject() {
        Boolean value = (Boolean) this.savedState.get("isFromProject");
        // A missing key reads as false.
        return value != null ? value.booleanValue() : false;
    }
}
