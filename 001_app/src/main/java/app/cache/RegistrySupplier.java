/*
 * Reuses the untyped fields context, data and owner and the flag recursing for five unrelated jobs
 * chosen by the constructor: a disk cache editor, a background event logger, a Spatializer
 * wrapper, a per-renderer track adapter factory and a lazy Glide registry supplier. Each method
 * casts those fields to the types its matching constructor stored, so it only works on an instance
 * built that way. The editor role runs getFile then commitEdit; logError and logEvent funnel into
 * logEventInternal, which queues work on the SimpleTask sink; get guards registry creation against
 * re-entry.
 */
package app.cache;

import tasks.SimpleTask;
import tasks.TaskContinuation;
import tasks.TaskSource;

import support.SupplierCallback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;

import com.google.android.gms.internal.ads.De;
import com.google.android.gms.internal.ads.H3_2;
import com.google.android.gms.internal.ads.Ow;
import com.google.android.gms.internal.ads.RI;
import com.google.android.gms.internal.ads.TI;
import com.google.android.gms.internal.ads.Ts;
import com.google.android.gms.internal.ads.Uw;
import com.google.android.gms.internal.ads.VD;
import com.google.android.gms.internal.ads.Vo;
import com.google.android.gms.internal.ads.XI;
import com.google.android.gms.internal.ads.YI;
import com.google.android.gms.internal.ads.aJ;
import com.google.android.gms.internal.ads.dJ;
import com.google.android.gms.internal.ads.e4_2;
import com.google.android.gms.internal.ads.lx;
import com.google.android.gms.internal.ads.nn;
import com.google.android.gms.internal.ads.qD;
import com.google.android.gms.internal.ads.s3_2;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.internal.ads.xr;
import com.google.android.gms.internal.ads.y0_2;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import client.ClientHost;

import connection.ConnectionOptions;

import disklru.CacheEntry;
import disklru.DiskCache;

import events.LogEventTask;

import glidemodule.GlideModuleConfig;

import registry.PermissionChecker;

import suppliers.LazySupplier;

public final class RegistrySupplier implements LazySupplier, aJ {

    /**
     * Read into every logged record; volatile, so each read sees the latest write from any thread.
     */
    public static volatile int registryState = 1;

    public final Object context;
    public Object data;
    public Object owner;
    /**
     * Re-entry guard for get; in other roles it stores the logging switch, the reuse flag or
     * whether the Spatializer reports a nonzero immersive level.
     */
    public boolean recursing;

    public RegistrySupplier(DiskCache cache, CacheEntry entry) {
        this.owner = cache;
        this.context = entry;
        // Readable entries need no written flags, so data is null; otherwise there is one flag per
        // cache value, and getFile sets the first.
        this.data = entry.readable ? null : new boolean[cache.valueCount];
    }

    public RegistrySupplier(Context context, Object executor, Object sink, boolean enabled) {
        this.context = context;
        this.data = executor;
        this.owner = sink;
        this.recursing = enabled;
    }
    
    public RegistrySupplier(Object target, s3_2 listener) {
        this.recursing = false;
        this.context = target;
        this.data = listener;
        this.owner = null;
    }

    public RegistrySupplier(H3_2 source) {
        this.recursing = false;
        this.context = null;
        this.data = null;
        this.owner = source;
    }

    public RegistrySupplier(Spatializer spatializer) {
        this.context = spatializer;
        // data and owner stay null here, which is what lets registerListener attach its listener.
        this.recursing = spatializer.getImmersiveAudioLevel() != 0;
    }
    
    public RegistrySupplier(dJ selector, XI parameters, boolean reuse, int[] supports) {
        this.context = selector;
        this.data = parameters;
        this.recursing = reuse;
        this.owner = supports;
    }

    public RegistrySupplier(ClientHost host, ConnectionOptions options) {
        this.owner = new SupplierCallback(this, 3);
        this.data = host;
        this.context = options;
    }

    public RegistrySupplier(com.bumptech.glide.b_2 glide, List modules, GlideModuleConfig config) {
        this.context = glide;
        this.data = modules;
        this.owner = config;
    }
    
    public static RegistrySupplier create(final Context context, final ExecutorService executor, boolean initializeInBackground) {
        final TaskSource source = new TaskSource();
        // Either branch starts work on the executor that completes source; the flag is kept as
        // recursing and decides whether logEventInternal builds a real event.
        if (initializeInBackground) {
            executor.execute(new Vo(context, 8, source));
        } else {
            executor.execute(new nn(source, 15));
        }
        return new RegistrySupplier(context, executor, source.task, initializeInBackground);
    }

    public void commitEdit() throws IOException {
        DiskCache.completeEdit((DiskCache) this.owner, this, true);
    }

    public File getFile() {
        File file;
        DiskCache cache = (DiskCache) this.owner;
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) this.context;
            // Only the editor currently registered on the entry may get its file; any other editor
            // gets an IllegalStateException.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // data is non-null exactly when the entry is not readable, so this write happens only
            // in that case.
            if (!entry.readable) {
                ((boolean[]) this.data)[0] = true;
            }
            file = entry.dirtyFiles[0];
            cache.directory.mkdirs();
        }
        return file;
    }
    
    public void registerListener(dJ listener, Looper looper) {
        // Runs only on the first call: once owner and data are set, later calls do nothing, so one
        // listener is registered per instance.
        if (this.owner == null && ((Handler)this.data) == null) {
            this.owner = new YI(listener);
            Handler handler = new Handler(looper);
            this.data = handler;
            ((Spatializer)this.context).addOnSpatializerStateChangedListener(new w3_2(
                    handler,
                    2
            ), (YI) this.owner);
        }
    }

    public void logError(int eventType, long time, Exception exception) {
        logEventInternal(eventType, time, exception, null, null);
    }

    public void logEvent(int eventType, long time) {
        logEventInternal(eventType, time, null, null, null);
    }

    public boolean canSpatialize(y0_2 format, VD attributes) {
        boolean minChannelCount = "audio/eac3-joc".equals(format.m);
        int channelCount = format.z;
        // With the eac3-joc mime type a count of 16 is treated as 12 before mapping to a channel
        // mask, e.g. 16 becomes 12 while 6 stays 6.
        if (minChannelCount && channelCount == 16) {
            channelCount = 12;
        }
        int o = xr.o(channelCount);
        // A count that maps to mask 0 cannot be described to the Spatializer, so the answer is
        // false without asking it.
        if (o == 0) {
            return false;
        }
        // Encoding 2 is 16-bit PCM; the sample rate is set only when known, -1 meaning unset.
        AudioFormat.Builder channelMask = new AudioFormat.Builder().setEncoding(2).setChannelMask(o);
        int sampleRate = format.A;
        if (sampleRate != -1) {
            channelMask.setSampleRate(sampleRate);
        }
        return ((Spatializer) this.context).canBeSpatialized((AudioAttributes) attributes.a().i, channelMask.build());
    }

    @Override
    public Object get() {
        if (this.recursing) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        // Set before createRegistry so a nested get from a Glide module hits the exception above
        // instead of recursing without end.
        this.recursing = true;
        try {
            return PermissionChecker.createRegistry((com.bumptech.glide.b_2) this.context, (List) this.data, (GlideModuleConfig) this.owner);
        } finally {
            // Reset in finally so a failed creation still allows a later attempt, and the trace
            // section is always closed.
            this.recursing = false;
            Trace.endSection();
        }
    }

    public SimpleTask logEventInternal(int eventType, long time, Exception exception, String detail, String extra) {
        // With the switch off, the queued continuation carries a fixed Ts payload instead of a
        // built record; the caller still gets a task back.
        if (!this.recursing) {
            SimpleTask sink = (SimpleTask) this.owner;
            Executor executor = (Executor) this.data;
            Ts payload = new Ts(2, (byte) 0);
            sink.getClass();
            SimpleTask result = new SimpleTask();
            TaskContinuation task = new TaskContinuation(executor, payload, result, 0);
            // Each call adds one continuation to the sink's queue and flushes it; result is the
            // task that continuation fills.
            sink.queue.add(task);
            sink.flush();
            return result;
        }
        Context appContext = (Context) this.context;
        qD builder = e4_2.z();
        String packageName = appContext.getPackageName();
        builder.d();
        e4_2.F((e4_2) builder.i, packageName);
        builder.d();
        e4_2.A((e4_2) builder.i, time);
        int registryState = RegistrySupplier.registryState;
        builder.d();
        e4_2.G((e4_2) builder.i, registryState);
        // The full stack trace and the exception class name are captured only when an exception is
        // given; logEvent passes none.
        if (exception != null) {
            StringWriter stringWriter = new StringWriter();
            exception.printStackTrace(new PrintWriter(stringWriter));
            String stackTrace = stringWriter.toString();
            builder.d();
            e4_2.B((e4_2) builder.i, stackTrace);
            String name = exception.getClass().getName();
            builder.d();
            e4_2.C((e4_2) builder.i, name);
        }

        if (extra != null) {
            builder.d();
            e4_2.D((e4_2) builder.i, extra);
        }

        if (detail != null) {
            builder.d();
            e4_2.E((e4_2) builder.i, detail);
        }

        SimpleTask sink = (SimpleTask) this.owner;
        Executor executor = (Executor) this.data;
        LogEventTask listener = new LogEventTask(builder, eventType);
        sink.getClass();
        SimpleTask result = new SimpleTask();
        TaskContinuation task = new TaskContinuation(executor, listener, result, 0);
        sink.queue.add(task);
        sink.flush();
        return result;
    }

    @Override
    public lx l(int rendererIndex, De group, int[] supports) {
        dJ listener = (dJ) this.context;
        RI ri = new RI(listener);
        int[] mappedRenderers = (int[]) this.owner;
        int trackGroupSupport = mappedRenderers[rendererIndex];
        Object[] trackAdapters = new Object[4];
        int count = 0;
        // One TI adapter is built per track index t from 0 up to group.a, each sharing the same RI
        // wrapper, the parameters in data and the reuse flag.
        for (int t = 0; t < group.a; t++) {
            int sampleIndex = supports[t];
            XI parameters = (XI) this.data;
            boolean trackReuse = this.recursing;
            TI trackAdapter = new TI(rendererIndex, group, t, parameters, sampleIndex, trackReuse, ri);
            int newCount = count + 1;
            int length = trackAdapters.length;
            // The array starts with room for 4 and grows when full, e.g. the fifth adapter gives
            // newCount 5 > length 4, so the array is copied to the size Ow.d returns.
            if (length < newCount) {
                trackAdapters = Arrays.copyOf(trackAdapters, Ow.d(length, newCount));
            }
            trackAdapters[count] = trackAdapter;
            count = newCount;
        }
        return Uw.p(count, trackAdapters);
    }
}
