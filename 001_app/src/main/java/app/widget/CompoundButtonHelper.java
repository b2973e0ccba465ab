/*
 * Serves three jobs, and the constructor used decides what the fields mean. The no-argument form
 * is a saved-state registry: target maps keys to SavedStateProvider in insertion order, primary
 * holds the restored Bundle and secondary a RecreationProvider, while ready and allowSaving gate
 * reads and recreation. The TextView form tints a button or check mark, with primary the tint
 * list, secondary the mode, and active and ready marking which is set. The Activity form adds a
 * global layout listener once, with active marking it done. Methods cast fields to their own
 * form's types, so crossing forms throws ClassCastException.
 */
package app.widget;

import kotlin.jvm.internal.Intrinsics;
import viewcompat.StyleAttributeHelper;

import services.AppServices;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.j_2;

import com.google.android.gms.internal.ads.Qd;
import com.google.android.gms.internal.ads.ma;
import com.google.android.gms.internal.play_billing.C_2;


import attrs.ButtonAttrs;

import drawables.DrawableTintHelper;

import buttoncompat.CompoundButtonCompat;
import buttoncompat.ViewTintHelper;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import styling.AudioPlaybackController;
import styling.PorterDuffConverter;

import collection.EntryIterator;
import collection.LinkedEntryMap;
import collection.MapEntry;

// Shared helper: button tinting, saved-state providers and global layout listener registration.
public final class CompoundButtonHelper {
    public final Object target;
    public Object primary;
    public Object secondary;
    public boolean active;
    public boolean ready;
    public boolean allowSaving;

    public CompoundButtonHelper() {
        this.target = new LinkedEntryMap();
        this.allowSaving = true;
    }

    public CompoundButtonHelper(TextView textView) {
        this.primary = null;
        this.secondary = null;
        this.active = false;
        this.ready = false;
        this.target = textView;
    }

    public CompoundButtonHelper(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener) {
        this.primary = activity;
        this.target = view;
        this.secondary = onGlobalLayoutListener;
    }

    /**
     * Does nothing once active is set, so repeated calls register the listener only once. The
     * listener is added to the activity's decor view observer when the window and decor view
     * exist. Separately, it is handed together with the target view to a Qd object.
     */
    public void addLayoutListener() {
        ViewTreeObserver viewTreeObserver;
        if (this.active) {
            return;
        }
        Activity activity = (Activity) this.primary;
        ViewTreeObserver aliveObserver = null;
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = (ViewTreeObserver.OnGlobalLayoutListener) this.secondary;
        if (activity != null) {
            Window window = activity.getWindow();
            View decorView;
            if (window == null || (decorView = window.getDecorView()) == null
                    || (viewTreeObserver = decorView.getViewTreeObserver()) == null) {
                viewTreeObserver = null;
            } else {
                viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
            }
        }
        ma adConfig = AppServices.instance.adConfig;
        Qd qd = new Qd((View) this.target, onGlobalLayoutListener);
        View view = (View) ((WeakReference) qd.b).get();
        // If the target view is gone or its observer is no longer alive, qd.u1 is not called; only
        // a live observer is passed on.
        if (view != null) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer == null || !observer.isAlive()) {
                observer = aliveObserver;
            }
            if (observer != null) {
                qd.u1(observer);
            }
        }
        this.active = true;
    }

    /**
     * Needs ready to be set; otherwise it throws IllegalStateException. Each key is handed out
     * once: its bundle is returned and removed, and when the restored Bundle empties it is
     * dropped. With keys a and b, consuming a returns a's bundle and consuming b then clears
     * primary. A later call for either key returns null.
     */
    public Bundle consumeRestoredStateForKey(String str) {
        if (!this.ready) {
            throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component".toString());
        }
        Bundle bundle = (Bundle) this.primary;
        Bundle bundle2 = null;
        if (bundle != null) {
            bundle2 = bundle.getBundle(str);
            Bundle bundle3 = (Bundle) this.primary;
            if (bundle3 != null) {
                bundle3.remove(str);
            }
            Bundle bundle4 = (Bundle) this.primary;
            if (bundle4 == null || bundle4.isEmpty()) {
                this.primary = null;
            }
        }
        return bundle2;
    }

    /**
     * Walks the entries in insertion order and returns the provider of the first entry whose key
     * passes the loop test against the SavedStateHandlesProvider name. An empty map, or no entry
     * passing, gives null.
     */
    public SavedStateProvider getSavedStateHandlesProvider() {
        SavedStateProvider provider;
        String str;
        Iterator it = ((LinkedEntryMap) this.target).iterator();
        do {
            EntryIterator entries = (EntryIterator) it;
            if (!entries.hasNext()) {
                return null;
            }
            Map.Entry entry = (Map.Entry) entries.next();
            Intrinsics.checkNotNullExpressionValue(entry, "components");
            str = (String) entry.getKey();
            provider = (SavedStateProvider) entry.getValue();
        } while (!Intrinsics.a(str, "androidx.lifecycle.internal.SavedStateHandlesProvider"));
        return provider;
    }

    /**
     * Reads the compound-button attributes for defStyleAttr. It applies the button drawable from
     * index 1 or 0, the tint list from index 2 and the tint mode from index 3.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        int resourceId;
        CompoundButton compoundButton = (CompoundButton) this.target;
        Context context = compoundButton.getContext();
        int[] attrs = ButtonAttrs.compoundButton;
        AudioPlaybackController controller = AudioPlaybackController.obtain(context, attributeSet, attrs, defStyleAttr, 0);
        TypedArray typedArray = (TypedArray) controller.typedArray;
        Context context2 = compoundButton.getContext();
        StyleAttributeHelper.saveAttributeData(compoundButton, context2, attrs, attributeSet, (TypedArray) controller.typedArray, defStyleAttr);
        try {
            // Falls back to the second drawable attribute when the first is missing or cannot be loaded
            if (typedArray.hasValue(1) && (resourceId = typedArray.getResourceId(1, 0)) != 0) {
                try {
                    compoundButton.setButtonDrawable(C_2.m(compoundButton.getContext(), resourceId));
                } catch (Resources.NotFoundException unused) {
                    // Index 0 is consulted here only after index 1's resource fails to load; a
                    // NotFoundException from index 0 itself propagates.
                    if (typedArray.hasValue(0) && (resourceId = typedArray.getResourceId(0, 0)) != 0) {
                        compoundButton.setButtonDrawable(C_2.m(compoundButton.getContext(), resourceId));
                    }
                }
            } else if (typedArray.hasValue(0) && (resourceId = typedArray.getResourceId(0, 0)) != 0) {
                compoundButton.setButtonDrawable(C_2.m(compoundButton.getContext(), resourceId));
            }
            if (typedArray.hasValue(2)) {
                ViewTintHelper.setButtonTintList(compoundButton, controller.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                ViewTintHelper.setButtonTintMode(compoundButton, PorterDuffConverter.parseTintMode(typedArray.getInt(3, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is released even when loading a drawable
            // throws.
            controller.recycle();
        }
    }

    /**
     * A new key is linked after the current tail, becoming the head too when the map is empty, and
     * size grows by one. A key already mapped to a provider throws IllegalArgumentException and
     * keeps the first provider; the new one is not stored.
     */
    public void registerSavedStateProvider(String str, SavedStateProvider provider) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(provider, "provider");
        LinkedEntryMap map = (LinkedEntryMap) this.target;
        MapEntry existingEntry = map.getEntry(str);
        Object existing;
        if (existingEntry != null) {
            existing = existingEntry.value;
        } else {
            // Append a new entry at the end of the linked map
            MapEntry newEntry = new MapEntry(str, provider);
            map.size++;
            MapEntry last = map.tail;
            if (last == null) {
                map.head = newEntry;
                map.tail = newEntry;
            } else {
                last.next = newEntry;
                newEntry.previous = last;
                map.tail = newEntry;
            }
            existing = null;
        }
        if (((SavedStateProvider) existing) != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered".toString());
        }
    }

    /**
     * Throws IllegalStateException while allowSaving is false. The RecreationProvider is created
     * on first use and then reused. j_2 must have a no-argument constructor, checked by
     * reflection, or IllegalArgumentException is thrown. Its class name goes into the provider's
     * LinkedHashSet, so repeated calls add it only once.
     */
    public void scheduleRecreation() {
        if (!this.allowSaving) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState".toString());
        }
        RecreationProvider provider = (RecreationProvider) this.secondary;
        this.secondary = provider == null ? new RecreationProvider(this) : provider;
        try {
            j_2.class.getDeclaredConstructor(null);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + j_2.class.getSimpleName()
                    + " must have default constructor in order to be automatically recreated", e);
        }
        RecreationProvider current = (RecreationProvider) this.secondary;
        if (current != null) {
            String name = j_2.class.getName();
            ((LinkedHashSet) current.classNames).add(name);
        }
    }

    /**
     * Acts only when the button has a drawable and either a tint list (active) or a tint mode
     * (ready) is set. The drawable is mutated first so the tint does not reach other drawables
     * sharing its constant state. If the drawable is stateful, it then gets the button's current
     * drawable state, so a checked button shows its checked tint at once.
     */
    public void tintButton() {
        CompoundButton compoundButton = (CompoundButton) this.target;
        Drawable drawable = CompoundButtonCompat.getButtonDrawable(compoundButton);
        if (drawable != null && (this.active || this.ready)) {
            Drawable mutated = drawable.mutate();
            if (this.active) {
                DrawableTintHelper.setTintList(mutated, (ColorStateList) this.primary);
            }
            if (this.ready) {
                DrawableTintHelper.setTintMode(mutated, (PorterDuff.Mode) this.secondary);
            }
            if (mutated.isStateful()) {
                mutated.setState(compoundButton.getDrawableState());
            }
            compoundButton.setButtonDrawable(mutated);
        }
    }

    /**
     * Same steps as tintButton, applied to the check mark drawable of a CheckedTextView.
     */
    public void tintCheckedTextView() {
        CheckedTextView checkedTextView = (CheckedTextView) this.target;
        Drawable checkMark = checkedTextView.getCheckMarkDrawable();
        if (checkMark != null && (this.active || this.ready)) {
            Drawable mutated = checkMark.mutate();
            if (this.active) {
                DrawableTintHelper.setTintList(mutated, (ColorStateList) this.primary);
            }
            if (this.ready) {
                DrawableTintHelper.setTintMode(mutated, (PorterDuff.Mode) this.secondary);
            }
            if (mutated.isStateful()) {
                mutated.setState(checkedTextView.getDrawableState());
            }
            checkedTextView.setCheckMarkDrawable(mutated);
        }
    }
}
