/*
 * Shows the project folders kept under the app's files directory as a grid, newest first, and
 * opens a tapped one in MainActivity. It also imports a picked zip document as a new project,
 * exports a project to a document the user chooses, and deletes projects after confirmation.
 * CreateDataSource rebuilds the shared items list and a fresh adapter on every refresh, so later
 * calls to mAdapter and items see only the latest listing. A single ActivityLauncher is reused for
 * every launch, and the picker and save flows assign its onResult just before launching so that
 * the result reaches their handler. A banner ad is loaded when the view is built and hidden once a
 * purchase is observed.
 */
package com.cytatec.doodlify.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.Keep
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.cytatec.doodlify.Application.DraneniaApplication
import com.cytatec.doodlify.DoodleMainActivity
import com.cytatec.doodlify.MainActivity
import com.cytatec.doodlify.R
import com.cytatec.doodlify.utility.RecyclerViewEmptySupport
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.AdRequest
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.UUID
import kotlin.math.sign
import helpers.ActivityLauncher
import helpers.ZipExporter
import streams.StreamCopier
import files.FileDeleter
import paths.PathBuilder
import billing.RemoveAdsViewModel
import listeners.ButtonEnabledObserver
import listeners.BuyProClickListener
import listeners.DismissClickListener

@Keep
class DoodlyProjectFragment : Fragment() {
    /**
     * Set in initComponent and cleared in onDestroyView; CreateDataSource does nothing while this
     * is null.
     */
    private var recyclerView: RecyclerViewEmptySupport? = null
    private var mAdapter: VideoAdapter? = null
    var selectedFile: File? = null
    var importProject: Button? = null
    var bannerAd: AdView? = null
    /**
     * Replaced with a new list on every CreateDataSource call, so a list obtained earlier is not
     * updated by later refreshes.
     */
    var items: MutableList<File> = ArrayList()

    /**
     * Shared by the import picker, the save dialog and the editor launch.
     */
    val activityLauncher = ActivityLauncher(this, ActivityResultContracts.StartActivityForResult(), null)

    /**
     * Creates the project directory on first use. If listFiles returns null, the previous adapter
     * is left in place.
     */
    private fun CreateDataSource() {
        if (recyclerView != null) {
            //Adding items to a list
            items = ArrayList()
            val path = PathBuilder.join(requireActivity().filesDir, "/doodly_project")
            val directory = File(path)

            if (!directory.exists()) {
                directory.mkdirs()
            }
            val directoryListing = directory.listFiles()
            if (directoryListing != null) {
                // Newest projects first
                Arrays.sort(directoryListing) { f1: File, f2: File -> (f2.lastModified() - f1.lastModified()).sign }
                for (i in directoryListing.indices) {
                    items.add(directoryListing[i])
                }

                mAdapter = VideoAdapter(this, items, true)
                // The third callback argument is ignored; only the clicked folder's name is passed
                // on to open it.
                mAdapter!!.onItemClickListener = { view, file, _ ->
                    onProjectClick(
                        view,
                        file
                    )
                }
                recyclerView!!.adapter = mAdapter
            }
        }
    }

    /**
     * Returns the last path segment for file URIs and the DISPLAY_NAME column for content URIs.
     * Any other scheme returns null, which the null assertion in readZipFile turns into an
     * exception that it catches.
     */
    private fun getFileNameFromURI(uri: Uri): String? {
        val scheme: String? = uri.scheme
        var result: String? = null
        //File Scheme.
        if ("file" == scheme) {
            result = uri.lastPathSegment
        }
        //Content Scheme.
        else if ("content" == scheme) {
            try {
                val cursor: Cursor? =
                    context!!.contentResolver.query(uri, null, null, null, null)
                if (cursor != null) {
                    val nameIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    cursor.getColumnIndex(OpenableColumns.SIZE)
                    // If the cursor has no row or no DISPLAY_NAME column, getString throws, and
                    // the catch below yields "Input File".
                    cursor.moveToFirst()
                    result = cursor.getString(nameIndex)
                    if (result == null) {
                        result = "Input Document"
                    }
                    cursor.close()
                }
            } catch (ex: Exception) {
                if (result == null) {
                    result = "Input File"
                }
            }
        }
        return result
    }

    /**
     * The layout manager and recyclerView must be set before CreateDataSource runs, because that
     * method returns early while recyclerView is null.
     */
    private fun initComponent(view: View) {
        val columnWidthDp = 200f // Substitute your desired column width here
        val noOfColumns = calculateNoOfColumns(context, columnWidthDp)
        importProject = view.findViewById(R.id.importProject)
        bannerAd = view.findViewById(R.id.adView)
        // Keeps the ad view's children from taking focus, so focus stays with the project grid and
        // the import button.
        bannerAd!!.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        recyclerView = view.findViewById<View>(R.id.recyclerView) as RecyclerViewEmptySupport
        recyclerView!!.setEmptyView(view.findViewById(R.id.toDoEmptyView))
        recyclerView!!.layoutManager =
            GridLayoutManager(context, noOfColumns) // Grid view vertical
        CreateDataSource()
        importProject?.setOnClickListener(View.OnClickListener {
            onImportClick(it)
        })

        bannerAd?.run {
            visibility = View.VISIBLE
            val adRequest = AdRequest.Builder().build()
            loadAd(adRequest)
        }
        // The cast requires the process's Application to be DraneniaApplication, which supplies
        // the billing repository to the view model factory.
        val app = requireActivity().application as DraneniaApplication
        val factory = RemoveAdsViewModel.Factory(app.appContainer.billingRepository)
        val removeAdsViewModel = ViewModelProvider(this, factory).get(RemoveAdsViewModel::class.java)
        // The activity is the lifecycle owner here, so this observer is tied to the activity's
        // lifecycle rather than to this fragment's view.
        removeAdsViewModel.isPurchased("dranenia_remove_ads")
            .observe(requireActivity(), Observer { isAdFree -> onAdFreeChanged(isAdFree) })
    }

    private fun onImportClick(view: View) {
        if (true) {
            zipFileSearch()
        }
        else{
            showBuyProDialog()
        }
    }

    /**
     * A null or false value leaves the banner as it is; the ad is never made visible again here.
     */
    private fun onAdFreeChanged(isAdFree: Boolean?) {
        if (isAdFree == true) {
            bannerAd?.visibility = View.GONE
        }
    }

    /**
     * Writes the export off the main thread to the URI the user picked, using the file saved
     * earlier by saveZipFile. An IOException is only printed, and the list is not refreshed in
     * that case.
     */
    private fun onSaveZipResult(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK) {
            val resultIntent = result.data
            if (resultIntent != null) {
                val uri = resultIntent.data
                val thread = Thread {
                    try {
                        ZipExporter.export(selectedFile, uri, context)
                        // The fragment may have been left while exporting.
                        activity?.runOnUiThread { refreshData() }
                    } catch (e1: IOException) {
                        e1.printStackTrace()
                    }
                }
                thread.start()
            }
        }
    }

    private fun onOpenZipResult(result: ActivityResult) {
        readZipFile(result)
    }

    private fun onOpenZipFallbackResult(result: ActivityResult) {
        readZipFile(result)
    }

    private fun onProjectClick(view: View, position: File) {
        startDoodleActivity(position.name, false)
    }

    /**
     * Copies the picked document into a folder under doodly_project, then opens it in the editor.
     * Any failure, including a null URI or a null name, is caught and printed, and the editor is
     * not opened.
     */
    private fun readZipFile(result: ActivityResult) {
        if(result.resultCode == Activity.RESULT_OK) {
            val resultIntent = result.data
            if (resultIntent != null) {
                try {
                    val uri = resultIntent.data
                    // Keeps the text before the first dot: "trip.v2.zip" splits with limit 2 into
                    // "trip" and "v2.zip", so the folder is named "trip".
                    val fileName = getFileNameFromURI(uri!!)!!.split(".", limit = 2).get(0)
                    val inputStream = requireActivity().contentResolver.openInputStream(uri)

                    val dest = requireActivity().filesDir
                    val file = File(dest.toString() + "/doodly_project")
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    var projectFile = File(file.toString() + "/" + fileName)
                    var folderName = fileName

                    // A name that is already taken gets a random UUID instead, so an existing
                    // project is never overwritten by an import.
                    if (projectFile.exists()) {
                        folderName = UUID.randomUUID().toString()
                        projectFile = File(file.toString() + "/" + folderName)
                    }
                    StreamCopier.copy(inputStream, projectFile)
                    startDoodleActivity(folderName, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getProjectAdapter(): VideoAdapter? {
        return mAdapter
    }

    /**
     * The temp project is removed first; if that fails, the error is printed and the editor still
     * opens. The folder name goes into both the FileName and movieName extras.
     */
    private fun startDoodleActivity(movieName: String?, isFromTemplate: Boolean) {
        try {
            deleteTempProject()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("FileName", movieName)
        intent.putExtra("movieName", movieName)
        intent.putExtra("adFree", true)
        intent.putExtra("isFromTemplate", isFromTemplate)
        activityLauncher.launcher.launch(intent, null)
    }

    private fun reloadDataSource() {
        CreateDataSource()
    }

    /**
     * Tries ACTION_OPEN_DOCUMENT first. If that launch throws, it retries with ACTION_GET_CONTENT
     * for the same zip type, and both paths end in readZipFile.
     */
    private fun zipFileSearch() {
        try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/zip"
            activityLauncher.onResult = ActivityLauncher.OnResult { result -> onOpenZipResult(result) }
            activityLauncher.launcher.launch(intent, null)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            intent.type = "application/zip"
            activityLauncher.onResult = ActivityLauncher.OnResult { result -> onOpenZipFallbackResult(result) }
            activityLauncher.launcher.launch(intent, null)
        }
    }

    fun calculateNoOfColumns(context: Context?, columnWidthDp: Float): Int {
        val displayMetrics = context!!.resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
        // Rounds to the nearest column count. For example, 1080 px at density 2.625 is about 411.4
        // dp; 411.4 / 200 + 0.5 ≈ 2.56, which truncates to 2 columns.
        return (screenWidthDp / columnWidthDp + 0.5).toInt() // +0.5 for correct rounding to int.
    }

    /**
     * Removes doodly_project_temp/tempProject under filesDir if it exists; a delete failure is
     * printed, not thrown.
     */
    fun deleteTempProject() {
        val dest = requireActivity().filesDir
        val file1 = File(PathBuilder.join(dest, "/doodly_project_temp"))
        val file = File(PathBuilder.join(file1, "/tempProject"))
        if (file.exists()) {
            try {
                FileDeleter.delete(file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.doodle_project_layout, container, false)
        initComponent(view)
        return view
    }

    /**
     * Detaches the adapter and drops the view references so that no stale view is used after the
     * view is destroyed; the next onCreateView rebuilds them.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        items.clear()
        if (recyclerView != null) {
            recyclerView!!.adapter = null
            recyclerView = null
        }
        if (mAdapter != null) {
            mAdapter = null
        }
    }

    /**
     * Rebuilds the list each time the fragment resumes, so projects created or changed in the
     * editor appear on return.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * After rebuilding, passes the last index to g; that index is -1 when there are no projects.
     */
    fun refreshData() {
        CreateDataSource()
        if (getProjectAdapter() != null) {
            getProjectAdapter()!!.g(items.size - 1)
        }
    }

    /**
     * Stores the file first, because onSaveZipResult reads selectedFile when the save result
     * arrives. If the create-document launch throws, the file is offered through ACTION_SEND with
     * a FileProvider URI and read permission, but only when some activity can handle it.
     */
    fun saveZipFile(selectedFile: File) {
        this.selectedFile = selectedFile
        try {
            val saveIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
            saveIntent.addCategory(Intent.CATEGORY_OPENABLE)
            saveIntent.type = "application/zip"
            saveIntent.putExtra(Intent.EXTRA_TITLE, selectedFile.name)
            activityLauncher.onResult = ActivityLauncher.OnResult { result -> onSaveZipResult(result) }
            activityLauncher.launcher.launch(saveIntent, null)

        } catch (e: Exception) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(requireActivity(), requireActivity().packageName + ".provider", selectedFile)
            )
            intent.type = "application/zip"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                requireActivity().startActivity(intent)
            }
        }
    }

    /**
     * The host activity must be DoodleMainActivity, which supplies billingViewModel. The reward
     * and progress views are hidden, and the buy button's enabled state follows canPurchase.
     */
    fun showBuyProDialog() {
        val activity = (requireActivity() as DoodleMainActivity)
        val builder = AlertDialog.Builder(activity)
        val inflater = activity.layoutInflater
        val content = inflater.inflate(R.layout.ad_dialog_layout, null)
        builder.setView(content)
        val alertDialog = builder.create()
        val messageText = content.findViewById<TextView>(R.id.textView11)
        messageText.text =
            "Back up your project by purchasing pro version."
        content.findViewById<TextView>(R.id.textView12).visibility =
            View.GONE
        content.findViewById<View>(R.id.watch_reward).visibility =
            View.GONE
        content.findViewById<View>(R.id.adLoadProgress).visibility =
            View.GONE
        val buyProPlus = content.findViewById<Button>(R.id.buyProPlus)
        activity.billingViewModel.canPurchase("dranenia_remove_ads").observe(activity, ButtonEnabledObserver(buyProPlus))

        buyProPlus.setOnClickListener(BuyProClickListener(activity, alertDialog))
        val dismissButton = content.findViewById<View>(R.id.dismiss)
        dismissButton.setOnClickListener(DismissClickListener(alertDialog))
        alertDialog.show()
    }

    /**
     * Deletes only when the file is a directory, but reloads the list and calls g in either case.
     * The null assertion on the adapter fails if the data source was never built.
     */
    fun showCustomDeleteDialog(file: File) {
        val builder = AlertDialog.Builder(context)
        builder.setMessage("Are you sure want to delete this Project?")
        builder.setPositiveButton("Delete") { _, _ ->
            if (file.isDirectory) {
                try {
                    FileDeleter.delete(file)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            reloadDataSource()
            getProjectAdapter()!!.g(items.size - 1)
        }
        builder.setNegativeButton("Cancel") { _, _ -> }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Creates the fragment with no arguments; all of its state is built in onCreateView.
     */
    companion object {
        @JvmStatic
        fun newInstance(): DoodlyProjectFragment {
            return DoodlyProjectFragment()
        }
    }

}
