package app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import app.gallery.VideoGalleryFragment;

import builders.ContextBuilder;

import com.cytatec.dranenia.fragments.asset.AssetFragment;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;
import com.google.android.gms.internal.ads.id;

import crop.CropHost;

import handlers.CursorHandler;

import metrics.MetricsReport;

import operations.FragmentOperation;

import persistence.CleanUpTask;
import persistence.EventStore;

import picker.ImagePicker;

import priority.PriorityMapping;

import result.PickResult;
import result.ResultListener;

import signal.CancelListener;

import sync.GuardedWork;

import tabs.PageTab;
import tabs.PageTabView;
import tabs.TabConfigurer;

import transport.DeliveryContext;

import upload.MetricsUploader;
import upload.PendingWorkRescheduler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/** Shared callback whose behaviour is selected by {@code mode}. */
public final class MultiCallback implements TabConfigurer, ResultListener, GuardedWork, CancelListener {
   /**
    * Selects which owner type is expected and which branch of each callback runs.
    */
   public final int mode;
   /**
    * Cast per mode to the type that branch needs; a mismatched owner fails with
    * ClassCastException.
    */
   public final Object owner;

   public MultiCallback(Object owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public void configureTab(PageTab tab, int position) {
      AssetFragment fragment = (AssetFragment) this.owner;
      CharSequence charSequence = (CharSequence) fragment.tabTitles.get(position);
      // Keeps an existing content description and never sets an empty title as one.
      if (TextUtils.isEmpty(tab.contentDescription) && !TextUtils.isEmpty(charSequence)) {
         tab.view.setContentDescription(charSequence);
      }

      tab.text = charSequence;
      // The view is refreshed only when one is attached; otherwise the new text just stays on the
      // tab.
      PageTabView view = tab.view;
      if (view != null) {
         view.update();
      }
   }

   @Override
   public void onResult(Object result) {
      switch (mode) {
         case 1: {
            Uri uri = (Uri) result;
            GalleryFragment fragment = (GalleryFragment) this.owner;
            // No file was picked; nothing to do.
            if (uri == null) {
               break;
            }
            try {
               String str = fragment.M().getContentResolver().getType(uri);
               InputStream stream = fragment.M().getContentResolver().openInputStream(uri);
               if (str != null) {
                  // Dispatch on the MIME type of the picked file
                  switch (str.hashCode()) {
                     case -1487394660: {
                        if (!str.equals("image/jpeg")) {
                           return;
                        }
                        fragment.showCropDialog(uri);
                        return;
                     }
                     case -879267568: {
                        if (!str.equals("image/gif")) {
                           return;
                        }
                        if (stream == null) {
                           return;
                        }
                        // GIF and PNG both leave the switch and are saved below with the .png
                        // extension.
                        break;
                     }
                     case -879258763: {
                        if (!str.equals("image/png")) {
                           return;
                        }
                        if (stream == null) {
                           return;
                        }
                        break;
                     }
                     case -227171396: {
                        if (!str.equals("image/svg+xml")) {
                           return;
                        }
                        if (stream == null) {
                           return;
                        }
                        fragment.saveStreamToFile(stream, ".svg");
                        return;
                     }
                     case -43840953: {
                        if (!str.equals("application/json")) {
                           return;
                        }
                        if (stream == null) {
                           return;
                        }
                        fragment.saveStreamToFile(stream, ".json");
                        return;
                     }
                     default: {
                        return;
                     }
                  }

                  fragment.saveStreamToFile(stream, ".png");
                  return;
               }
               break;
            } catch (Exception e) {
               // Any failure while resolving or reading the URI ends the callback silently.
               break;
            }
         }
         case 11: {
            boolean booleanValue = (Boolean) result;
            VideoGalleryFragment videoFragment = (VideoGalleryFragment) this.owner;
            if (booleanValue) {
               videoFragment.loadVideos();
            } else {
               // 0 is Toast.LENGTH_SHORT.
               Toast.makeText(videoFragment.N(), "Permission required to access videos", 0).show();
            }
            break;
         }
         default: {
            PickResult activityRes = (PickResult) result;
            ImagePicker host = (ImagePicker) this.owner;

            int resultCode = activityRes.resultCode;  // -1 is RESULT_OK
            CropHost cropHolder = (CropHost) host.cropHost;
            CropImageActivity activity = (CropImageActivity) cropHolder.activity;

            if (resultCode == -1) {
               // Prefer the URI returned with the result intent
               Uri finalUri = null;
               Intent resultIntent = activityRes.data;
               if (resultIntent != null) {
                  finalUri = resultIntent.getData();
               }
               // Otherwise fall back to the URI stored by the picker
               if (finalUri == null) {
                  // Used when the result intent is absent or carries no data.
                  finalUri = (Uri) host.pendingUri;
               }
               if (finalUri == null) {
                  // No URI from either source, so this takes the same path as a cancelled result.
                  activity.L();
                  return;
               }
               // Hand the URI to the cropper
               activity.H_3 = finalUri;
               CropImageView cropView = activity.J;
               if (cropView != null) {
                  cropView.setImageUriAsync(finalUri);
               }
            } else {
               // Canceled or failed
               activity.L();
            }
         }
      }
   }

   @Override
   public Object execute() {
      Object obj = this.owner;

      switch (this.mode) {
         case 3: {
            EventStore store = (EventStore)obj;
            int defaultValue = MetricsReport.DEFAULT_VALUE;
            id collector = new id(3);
            HashMap map = new HashMap();
            SQLiteDatabase database = store.getDatabase();
            // Reading inside a transaction gives one consistent snapshot of the drop counts.
            database.beginTransaction();

            try {
               Cursor cursor = database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]);
               MetricsReport report = (MetricsReport) EventStore.readCursor(cursor, new CursorHandler(store, map, collector, 3));
               // Marked successful before returning, so endTransaction in the finally commits.
               database.setTransactionSuccessful();
               return report;
            } finally {
               database.endTransaction();
            }
         }
         case 4: {
            EventStore store = (EventStore)obj;
            // Rows older than this are removed, e.g. now 10000 ms with maxAgeMs 3000 gives a
            // cutoff of 7000.
            long cutoff = store.clock.getTime() - store.config.maxAgeMs;
            Integer removed = (Integer)store.runInTransaction(new CleanUpTask(store, cutoff));
            return removed;
         }
         case 5: {
            MetricsUploader uploader = (MetricsUploader)obj;
            EventStore store = (EventStore) uploader.eventStore;
            SQLiteDatabase database = store.getDatabase();
            database.beginTransaction();

            // Clearing the drop counts and stamping the upload time share one transaction, so
            // either both happen or neither does.
            try {
               database.compileStatement("DELETE FROM log_event_dropped").execute();
               StringBuilder statement = new StringBuilder("UPDATE global_log_event_state SET last_metrics_upload_ms=");
               statement.append(store.clock.getTime());
               database.compileStatement(statement.toString()).execute();
               database.setTransactionSuccessful();
               return null;
            } finally {
               database.endTransaction();
            }
         }
         default: {
            PendingWorkRescheduler rescheduler = (PendingWorkRescheduler)obj;
            SQLiteDatabase database = ((EventStore) rescheduler.eventStore).getDatabase();
            database.beginTransaction();

            ArrayList<DeliveryContext> contexts;
            try {
               // The join keeps only contexts that still have events, and distinct returns each
               // such context once.
               Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);

               try {
                  contexts = new ArrayList<>();

                  while (cursor.moveToNext()) {
                     ContextBuilder builder = DeliveryContext.builder();
                     builder.setBackendName(cursor.getString(1));
                     builder.priority = PriorityMapping.fromValue(cursor.getInt(2));
                     String encodedExtras = cursor.getString(3);
                     byte[] extras;
                     if (encodedExtras == null) {
                        extras = null;
                     } else {
                        // Flag 0 is Base64.DEFAULT; a null column leaves extras null.
                        extras = Base64.decode(encodedExtras, 0);
                     }

                     builder.extras = extras;
                     contexts.add(builder.build());
                  }
               } finally {
                  cursor.close();
               }

               database.setTransactionSuccessful();
            } finally {
               database.endTransaction();
            }

            // Scheduling runs only after the transaction has ended and the cursor is closed.
            for (DeliveryContext context : contexts) {
               rescheduler.scheduler.schedule(context, 1, false);
            }

            return null;
         }
      }
   }

   @Override
   public void onCancel() {
      FragmentOperation operation = (FragmentOperation) this.owner;
      operation.cancel();
   }
}
