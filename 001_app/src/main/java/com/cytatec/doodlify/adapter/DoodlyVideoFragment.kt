/*
 * Shows the video files stored in the app's private "Dranenia" folder as a grid, newest first, and
 * lets the user open, share, delete, export or copy each one to the gallery. onCreateView sets up
 * the grid, the banner ad and a purchase observer, then fills the list, and onResume reloads it
 * whenever the screen returns. Export takes two steps that share state through default shared
 * preferences: saveVideoFile stores the file path under "video" and opens a document picker, and
 * the picker's result callback reads that path back and exports on a background thread. The
 * adapter is given this fragment, so it can reach the public actions.
 */
package com.cytatec.doodlify.adapter

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.cytatec.doodlify.Application.DraneniaApplication
import com.cytatec.doodlify.R
import com.cytatec.doodlify.utility.RecyclerViewEmptySupport
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.Arrays

import exporter.ZipExporter

import viewmodel.RemoveAdsViewModel

@Keep
class DoodlyVideoFragment : Fragment() {

    /**
     * Assigned in initComponent; CreateDataSource does nothing while it is still null.
     */
    private var recyclerView: RecyclerViewEmptySupport? = null
    private var mAdapter: VideoAdapter? = null
    var bannerAd: AdView? = null
    /**
     * Replaced with a new list on every CreateDataSource call, and that new list is the one handed
     * to the adapter.
     */
    var items = ArrayList<File>()

    companion object {
        @JvmStatic
        fun newInstance() = DoodlyVideoFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(
            R.layout.doodle_movie_layout, container,
            false
        )
        initComponent(view)
        return view
    }

    private fun initComponent(view: View) {
        // Each column is about 200dp wide, so a 411dp-wide screen gives 411 / 200 + 0.5 = 2.555,
        // which truncates to 2 columns.
        val numberOfColumns = calculateNoOfColumns(requireContext(), 200f)
        // The launcher is registered here so resultLauncher is initialized before saveVideoFile
        // launches it; reading the lateinit field earlier would throw.
        resultHandler()

        recyclerView = view.findViewById(R.id.recyclerView)

        recyclerView?.run {
            setEmptyView(view.findViewById(R.id.toDoEmptyView))
            layoutManager = GridLayoutManager(context, numberOfColumns)
        }

        bannerAd = view.findViewById(R.id.adView)
        // Stops the ad's child views from taking focus.
        bannerAd?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        bannerAd?.let {
            it.visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            it.loadAd(adRequest)
        }

        // The factory needs the billing repository, so this requires the application's
        // billingClientLifecycle to be set; a null value throws here.
        val viewModel = ViewModelProvider(
            this, RemoveAdsViewModel.Factory(
                (requireActivity().application as DraneniaApplication).billingClientLifecycle!!.repository
            )
        ).get(
            RemoveAdsViewModel::class.java
        )

        // The activity is the lifecycle owner, so updates keep arriving while the activity is
        // alive, not just while this view exists.
        viewModel.isPurchased("dranenia_remove_ads").observe(this.requireActivity()) { b ->
            onAdsRemovedChanged(b)
        }

        CreateDataSource()
    }

    /**
     * Rebuilds items from the folder and installs a fresh adapter. If listFiles returns null,
     * items is left empty and the previous adapter stays attached.
     */
    private fun CreateDataSource() {

        if (recyclerView != null) {
            items = ArrayList()
            val cw = this.requireActivity().filesDir
            val myDir = File("$cw/Dranenia")
            // Creates the folder on first use, so listFiles reads an existing directory.
            if (!myDir.exists()) {
                myDir.mkdirs()
            }
            val files = myDir.listFiles()
            if (files != null) {
                // newest first
                Arrays.sort(files) { p1: File, p2: File ->
                    p2.lastModified().compareTo(p1.lastModified())
                }
                for (file in files) {
                    items.add(file)
                }
                // A new adapter and click listener replace the old ones on every reload.
                mAdapter = VideoAdapter(this, items)
                mAdapter?.onItemClickListener = VideoAdapter.OnItemClickListener { view, file, position ->
                    openVideo(view, file, position)
                }
                recyclerView!!.adapter = mAdapter
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so files written while the fragment was away appear.
        refreshData()
    }

    /**
     * Only hides the banner when the purchase is true; a false value never makes it visible again.
     */
    private fun onAdsRemovedChanged(b: Boolean) {
        if (b) {
            bannerAd?.visibility = View.GONE
        }
    }


    private fun showExportSuccess() {
        var message = "Video exported successfully"

        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()

        }
    }


    lateinit var resultLauncher: ActivityResultLauncher<Intent>
    fun resultHandler() {
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { r: ActivityResult ->
            onSaveLocationPicked(r)
        }

    }

    /**
     * Called with the document picker's result; a cancelled pick has no data and returns at once.
     */
    private fun onSaveLocationPicked(result: ActivityResult) {
        val data = result.data ?: return
        val destinationUri = data.data

        // Reads back the path that saveVideoFile stored; if the key is missing, the path falls
        // back to "sample".
        val filePath = PreferenceManager.getDefaultSharedPreferences(context).getString("video", "sample")
        val exportFile = File(filePath)

        // Runs the export off the main thread. The success toast is posted back to the UI thread
        // only while the fragment still has an activity, and an IOException is printed with no
        // message to the user.
        var t = Thread(Runnable {
            try {
                ZipExporter.exportToUri(exportFile, destinationUri, context)

                if (activity != null)
                    requireActivity().runOnUiThread { showExportSuccess() }

            } catch (e: IOException) {
                e.printStackTrace()
            }
        })
        t.start()
    }

    /**
     * Turns the private file into a content URI through the FileProvider authority packageName +
     * ".provider"; the read grant lets the chosen player open it.
     */
    private fun openVideo(view: View?, fileLoc: File?, position: Int) {
        val intent = Intent(Intent.ACTION_VIEW)
        val fileLoc = FileProvider.getUriForFile(
            requireActivity(), requireActivity().packageName + ".provider",
            fileLoc!!
        )
        intent.setDataAndType(
            fileLoc,
            "video/mp4"
        )
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, "Open Movie")
        // If no app can handle the chooser, the exception is swallowed and nothing is shown.
        try {
            startActivity(chooser)
        } catch (ex: ActivityNotFoundException) {
        }
    }


    /**
     * On confirm, deletes the file and rebuilds the list, which also replaces the adapter, before
     * calling g on the new adapter.
     */
    fun showCustomDeleteDialog(b: File) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Are you sure want to delete this movie?")
        builder.setPositiveButton(
            "Delete"
        ) { dialog, which ->
            b.delete()
            CreateDataSource()
            mAdapter?.g(items.size - 1)
        }
        builder.setNegativeButton(
            "Cancel"
        ) { dialog, which ->
        }

        val alert = builder.create()
        alert.show()
    }


    /**
     * Shares the file with ACTION_SEND through the same FileProvider URI and read grant used by
     * openVideo.
     */
    fun shareVideo(file: File) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_STREAM,
            FileProvider.getUriForFile(
                requireActivity(),
                requireActivity().packageName + ".provider",
                file
            )
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        intent.type = "video/mp4"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        requireActivity().startActivity(
            Intent.createChooser(
                intent,
                "Share video"
            )
        )
    }

    fun saveVideoFile(file: File) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // commit writes synchronously, so the path is stored before the picker opens and
        // onSaveLocationPicked can read it later.
        prefs.edit().putString("video", file.absolutePath).commit()

        try {
            val sendIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "video/mp4"
                putExtra(Intent.EXTRA_TITLE, file.name)

            }
            // The picker suggests the file's own name as the document title.
            resultLauncher.launch(sendIntent, null)
        } catch (e: Exception) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    requireActivity(),
                    requireActivity().packageName + ".provider",
                    file
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            intent.type = "video/mp4"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            requireActivity().startActivity(
                Intent.createChooser(
                    intent,
                    "Share video"
                )
            )
        }


    }

    /**
     * Copies the file into the shared video collection. From Android Q onward it targets the
     * primary external volume; on older versions it uses the legacy external URI.
     */
    fun saveToGallery(file: File) {
        val contentResolver: ContentResolver = requireActivity().contentResolver
        val contentUri =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            else MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        contentValues.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        // DATE_ADDED is stored in seconds, while DATE_TAKEN below is stored in milliseconds.
        contentValues.put(
            MediaStore.Video.Media.DATE_ADDED,
            System.currentTimeMillis() / 1000
        )
        contentValues.put(
            MediaStore.Video.Media.DATE_TAKEN,
            System.currentTimeMillis()
        )
        // Insert happens outside the try, but a null result fails at uri2!! inside it and shows
        // the failure toast.
        val uri2 = contentResolver.insert(contentUri, contentValues)
        try {
            val outputStream = contentResolver.openOutputStream(uri2!!)
            copyToFile(FileInputStream(file), outputStream!!)

            contentValues.clear()

            Toast.makeText(context, "Video saved to Gallery", Toast.LENGTH_SHORT).show()

        } catch (e: Exception) {
            Toast.makeText(context, "Video not saved to Gallery", Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Copies in 8192-byte chunks until read returns no more bytes, then closes both streams.
     */
    private fun copyToFile(fileInputStream: FileInputStream, outputStream: OutputStream) {
        val buffer = ByteArray(8192)
        var read: Int
        while (fileInputStream.read(buffer).also { read = it } > 0) {
            outputStream.write(buffer, 0, read)
        }
        outputStream.close()
        fileInputStream.close()

    }

    fun refreshData() {
        CreateDataSource()
        // Runs after the reload, so items.size - 1 is the last index of the new list, or -1 when
        // the list is empty.
        mAdapter?.g(items.size - 1)
    }

    /**
     * Converts dp to whole pixels using the screen density, e.g. 16dp at density 2.0 gives 32px.
     */
    fun dpToPx(i: Int): Int = Math.round(
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, i.toFloat(), resources.displayMetrics
        )
    )

    fun calculateNoOfColumns(
        context: Context,
        columnWidthDp: Float
    ): Int {
        val displayMetrics: DisplayMetrics = context.getResources().getDisplayMetrics()
        // Converts the pixel width to dp; for example, 1080px at density 2.625 gives about 411dp.
        val screenWidthDp: Float = displayMetrics.widthPixels / displayMetrics.density
        return (screenWidthDp / columnWidthDp + 0.5).toInt() // +0.5 for correct rounding to int.
    }
}
