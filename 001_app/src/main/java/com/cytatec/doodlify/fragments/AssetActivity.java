/*
 * Takes an animation JSON, image or SVG returned by other activities, by a cropper or from a URL,
 * copies its bytes into a Recent folder under the app's files directory, and shows clip-art tabs
 * whose names come from the Firestore "clip_arts" collection. Activity results arrive in
 * onActivityResult and URL downloads in a listener built in loadImageFromUrl; all of them end in
 * copyStreamToRecent, whose background copy hands its file to CopyResultRunnable. The tab list
 * always starts with two fixed entries, and fetched names are appended to that same clipArtNames
 * list before pagerAdapter.g() is called. onCreate fetches names when online and the auth field f
 * is set; otherwise onStart starts a sign-in, and its completion in l() reloads the tabs.
 */
package com.cytatec.doodlify.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.doodle.core.ui.CancelClickListener;
import app.doodle.core.ui.CopyResultRunnable;
import app.doodle.core.ui.GoOfflineClickListener;
import app.doodle.core.ui.pager.adapter.ClipArtPagerAdapter;
import b.a.a.b.m_2;
import b.g.a.c;
import b.g.a.j_2;
import b.g.a.o.u.r_2;
import b.g.a.s.d;
import b.g.a.s.j.h;
import b.l.b.c.g.f.jj;
import b.l.b.c.g.f.nh;
import b.l.b.c.g.f.rg;
import b.l.b.c.g.f.vj;
import b.l.d.q.f0.e0;
import b.l.d.q.f0.j0;
import b.l.d.q.p_2;
import b.l.d.q.v0;
import b.l.d.y.x;
import b.p.a.a.f;

import com.cytatec.doodlify.R;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

import n.b.k.e;

public class AssetActivity extends e implements b.l.b.c.k.e {


    /**
     * Tab names in display order: index 0 is "pick your own", index 1 is "recent", and names
     * fetched from Firestore follow from index 2.
     */
    public ArrayList<String> clipArtNames=new ArrayList<>();
    /**
     * Null until setupTabs runs in onCreate, and replaced by a new adapter on every setupTabs
     * call; the Firestore callbacks call g() on whichever adapter is current.
     */
    public ClipArtPagerAdapter pagerAdapter=null;

    /**
     * Static, so the value read from the "adFree" extra in the latest onCreate is shared by every
     * instance of this activity.
     */
    public static boolean isAdFree;
    public AlertDialog dialog;
    /**
     * Hands the chosen asset back to the calling activity: the Uri goes in the Intent data and the
     * kind ("image", "svg" or "animation") in the "type" extra, with RESULT_OK.
     */
    public static void finishWithResult(AssetActivity currentActivity,Uri result,String type){
        Intent i=new Intent();
        i.setData(result);
        i.putExtra("type",type);
        currentActivity.setResult(RESULT_OK,i);
        currentActivity.finish();
    }
    public static void reloadClipArts(AssetActivity currentActivity){
        currentActivity.loadClipArts();
    }
    /**
     * Copies the stream on an AsyncTask so file I/O stays off the UI thread; the progress view is
     * shown before the copy starts.
     */
    public void copyStreamToRecent(InputStream is,String extension,String type) {
        new AsyncTask<Void, Void, File>() {
            @Override
            public void onPreExecute() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.fileCopyProgress).setVisibility(View.VISIBLE);
                    }
                });
            }

            @Override
            public File doInBackground(Void... voids) {
                // A random UUID name avoids collisions, e.g. extension ".png" gives
                // files/Recent/<uuid>.png.
                String generatedFilename = UUID.randomUUID().toString();
                File recentFolder = new File(getFilesDir()+"/Recent");
                if (!recentFolder.exists()) {
                    // mkdir creates only the last folder level, which is enough because
                    // getFilesDir() is the parent.
                    recentFolder.mkdir();
                }
                File f = new File(recentFolder + "/" + generatedFilename + extension);
                // Aliasing is as a resource makes try-with-resources close the caller's stream as
                // well as the output file.
                try (InputStream inputStream = is; OutputStream outputStream = new FileOutputStream(f)) {
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = is.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, length);
                    }
                    outputStream.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any read or write failure yields null, so CopyResultRunnable must handle a
                    // null file.
                    return null;
                }
                return f;
            }

            @Override
            public void onPostExecute(File f) {

                runOnUiThread(new CopyResultRunnable(this,f));
            }
        }.execute();
    }

    public void loadImageFromUrl(String url, String fileExtension, String type){
        findViewById(R.id.fileCopyProgress).setVisibility(View.VISIBLE);
        // The listener's e method reports a failed download; its g method receives the downloaded
        // file and passes it on to copyStreamToRecent.
        j_2 request = c.c(this).d(this).m(url).D(new b.g.a.s.e<File>() {
            @Override
            public boolean e(r_2 e, Object model, h<File> target, boolean isFirstResource) {
                Toast.makeText(AssetActivity.this,"Cannot download image",Toast.LENGTH_LONG).show();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.fileCopyProgress).setVisibility(View.GONE);
                    }
                });
                return false;
            }

            @Override
            public boolean g(File resource, Object model, h<File> target, b.g.a.o.a dataSource, boolean isFirstResource) {
                try {
                    InputStream i = new FileInputStream(resource);
                    copyStreamToRecent(i,fileExtension,type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The progress view is not hidden here, because copyStreamToRecent keeps it
                // visible for the copy that follows.
                return true;
            }
        });
        // Start the download at the original image size
        d target = new d(Integer.MIN_VALUE, Integer.MIN_VALUE);
        request.B(target, target, request, b.g.a.u.e.b);
    }
    /**
     * Rebuilds the tabs from scratch: clearing first prevents duplicate names when this runs after
     * onCreate has already filled the list.
     */
    public final void loadClipArts(){
        findViewById(R.id.fileCopyProgress).setVisibility(View.VISIBLE);
        clipArtNames.clear();
        b.l.d.y.v_2 query=FirebaseFirestore.b().a("clip_arts").f("order");
        clipArtNames.add("pick your own");
        clipArtNames.add("recent");
        // The two fixed tabs are shown at once, before the query returns, so the pager is never
        // empty while the fetch is running.
        setupTabs(clipArtNames);
        query.b().c(new b.l.b.c.k.e<x>() {
            @Override
            public void l(b.l.b.c.k.j_2<x> task) {
                // When task.p() is false, only the spinner is hidden and the tabs keep just the
                // two fixed entries.
                if (!task.p()) {
                    findViewById(R.id.fileCopyProgress).setVisibility(View.GONE);
                    return;
                }
                ArrayList<b.l.d.y.j_2> r=(ArrayList<b.l.d.y.j_2> )task.m().g();
                for(b.l.d.y.j_2 d:r){
                    // Each document's "name" field is appended in the order the query result lists
                    // the documents.
                    clipArtNames.add(d.a("name").toString());
                }
                findViewById(R.id.fileCopyProgress).setVisibility(View.GONE);
                pagerAdapter.g();
            }
        });
    }
    /**
     * Passes the clipArtNames field itself, so later appends go into the same list object the
     * adapter was created with.
     */
    public final void setupTabs(ArrayList<String> clipArtNames){
        pagerAdapter=new ClipArtPagerAdapter(this,u(),clipArtNames);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // Binding the TabLayout to the pager makes the tab strip follow the adapter set just
        // above.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Set when onStart submits a sign-in and cleared in l(), so each sign-in task is started only
     * once.
     */
    private boolean signInPending;
    @Override
    public void l(b.l.b.c.k.j_2 task) {
        signInPending = false;
        if (task.p()) {
            loadClipArts();
        }
    }
    public FirebaseAuth auth;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Code 24 stores the returned content as a ".json" file of type "animation".
        if(requestCode==24){
            if(resultCode == RESULT_OK && resultIntent != null){
                try {
                    Uri selectedImage = resultIntent.getData();
                    InputStream imageStream = null;
                    imageStream = getContentResolver().openInputStream(selectedImage);
                    copyStreamToRecent(imageStream,".json","animation");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Unexpected error occurs while adding Animation", Toast.LENGTH_LONG).show();
                }
            }
        }
        if(requestCode==25){
            if(resultCode == RESULT_OK && resultIntent != null){
                try {
                    Uri selectedImage = resultIntent.getData();
                    InputStream imageStream = null;
                    // If getType returns null, mime.equals throws, and the catch below turns that
                    // into the error toast.
                    String mime=getContentResolver().getType(selectedImage);
                    // GIF and PNG skip the cropper and are both saved with the ".png" extension;
                    // any other type, such as image/jpeg, is sent to CropImageActivity and comes
                    // back as request 203.
                    if(mime.equals("image/gif")||mime.equals("image/png")) {

                        imageStream = getContentResolver().openInputStream(selectedImage);
                        copyStreamToRecent(imageStream,".png","image");
                    }else{
                        f options=new f();
                        options.a();
                        options.a();
                        Intent cropIntent = new Intent();
                        cropIntent.setClass(this, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", selectedImage);//android.net.Uri
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        // The cropper's answer comes back to this method under request code 203,
                        // handled below.
                        startActivityForResult(cropIntent, 203);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Unexpected error occurs while adding Image", Toast.LENGTH_LONG).show();
                }
            }
        }
        // Code 26 stores the returned content as a ".svg" file of type "svg".
        if(requestCode==26){
            if(resultCode == RESULT_OK && resultIntent != null){
                try {
                    Uri selectedImage = resultIntent.getData();
                    InputStream imageStream = null;
                    imageStream = getContentResolver().openInputStream(selectedImage);
                    copyStreamToRecent(imageStream,".svg","svg");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Unexpected error occurs while adding SVG", Toast.LENGTH_LONG).show();
                }
            }
        }
        // The null check is done before the result code, so a cancelled crop without an Intent is
        // ignored silently.
        if(requestCode==203&&resultIntent!=null){
            if(resultCode == RESULT_OK){

                try {
                    b.p.a.a.d cropped=resultIntent.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                    InputStream imageStream = null;
                    // Reads the cropped output from the s field of the parcelable result and saves
                    // it as ".jpeg" with type "image".
                    imageStream = getContentResolver().openInputStream(cropped.s);
                    copyStreamToRecent(imageStream,".jpeg","image");
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Unexpected error occurs while adding Image", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset);
        isAdFree=getIntent().getBooleanExtra("adFree",false);
        m_2.a(m_2.e_3, this, "YOUR_APP_KEY", true, 0L, null, null, 56);
        auth=FirebaseAuth.getInstance();
        clipArtNames.add("pick your own");
        clipArtNames.add("recent");
        // Shows the two fixed tabs right away, whether or not the device is online.
        setupTabs(clipArtNames);
        ConnectivityManager cm =
                (ConnectivityManager)this.getSystemService(CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network counts as offline and leads to the dialog below.
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        if (isConnected) {
            boolean signedIn = FirebaseAuth.getInstance().f != null;
            if (signedIn) {
                findViewById(R.id.fileCopyProgress).setVisibility(View.VISIBLE);
                // The same query as loadClipArts, but without clearing, because the list holds
                // only the two fixed entries at this point.
                b.l.d.y.v_2 query=FirebaseFirestore.b().a("clip_arts").f("order");
                query.b().c(new b.l.b.c.k.e<x>() {
                    @Override
                    public void l(b.l.b.c.k.j_2<x> task) {
                        if (!task.p()) {
                            findViewById(R.id.fileCopyProgress).setVisibility(View.GONE);
                            return;
                        }
                        ArrayList<b.l.d.y.j_2> r=(ArrayList<b.l.d.y.j_2> )task.m().g();
                        for(b.l.d.y.j_2 d:r){
                            clipArtNames.add(d.a("name").toString());
                        }
                        pagerAdapter.g();
                        findViewById(R.id.fileCopyProgress).setVisibility(View.GONE);
                    }
                });
            }
        }else{

            // When offline, the user must choose between the two listeners given this activity; no
            // query is made.
            dialog= new AlertDialog.Builder(this)
                    .setTitle("No Internet Connection!")
                    .setMessage("Please check you have working internet connection and try again.")
                    .setPositiveButton("GO OFFLINE", new GoOfflineClickListener(this))
                    .setNegativeButton("CANCEL", new CancelClickListener(this)).show();
        }
    }
    @Override
    public void onStart() {
        super.onStart();

            // onStart runs on every return to the foreground, but a sign-in starts only while
            // FirebaseAuth.getInstance().f is null and no earlier sign-in is pending.
            if (FirebaseAuth.getInstance().f == null && !signInPending) {
                // No current user yet: start a sign-in, its completion is handled in l()
                FirebaseAuth firebaseAuth = auth;
                p_2 currentUser = firebaseAuth.f;
                b.l.b.c.k.j_2 signInTask;
                if (currentUser != null && currentUser.A()) {
                    j0 user = (j0) firebaseAuth.f;
                    user.A = false;
                    signInTask = vj.Y0(new e0(user));
                } else {
                    // Builds an nh request from the auth object's i field, tags it with the auth
                    // object's a and a v0 wrapping the auth object, and submits it through the e
                    // field to get the sign-in task.
                    rg api = firebaseAuth.e;
                    b.l.d.h app = firebaseAuth.a;
                    v0 callback = new v0(firebaseAuth);
                    String tenantId = firebaseAuth.i;
                    jj request = new nh(tenantId);
                    request.e(app);
                    request.c(callback);
                    signInTask = api.a(request);
                }
                // The flag is raised before the listener is registered, so another onStart during
                // the attempt does not start a second sign-in.
                signInPending = true;
                // Registers this activity as the listener, so l() receives the completion.
                signInTask.c(this);
            }
    }

    @Override
    public void onStop() {
        // signInPending is left set here, so a sign-in started before stopping still blocks new
        // attempts until l() runs.
        super.onStop();
    }

}
