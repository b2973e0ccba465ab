/*
 * Runs one of three callbacks chosen by kind, casting target, argument and the passed value to the
 * types that branch needs. Kind 0 posts a DeferredTask, built from an ffmpeg ReturnCode and a
 * string, to the fragment's UI thread. Kind 1 shows a chosen CanvasSize in two text views and
 * hands it to an option adapter. Kind 2 moves the tools page list to the page after argument. Any
 * other kind returns Unit and does nothing.
 */
package app.dranenia.handlers

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OptionAdapter
import app.billing.BillingViewModel
import app.editor.PageElementManager
import app.export.ExportViewModel
import model.CanvasSize
import app.tools.listeners.NoopAction
import com.antonkarpenko.ffmpegkit.ReturnCode
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment
import com.cytatec.dranenia.fragments.create.CanvasSizeFragment
import com.cytatec.dranenia.fragments.tools.ToolsFragment
import kotlin.jvm.internal.Lambda

/**
 * If kind does not match the runtime types of target, argument or value, invoke throws
 * ClassCastException.
 */
class DispatchLambda(
    val target: Any?,
    val kind: Int,
    val argument: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {

        when (kind) {

            0 -> {

                val returnCode = value as ReturnCode

                val fragment = target as DraneniaFragment

                // Posting through runOnUiThread puts the task on the main thread, whatever thread
                // called invoke; requireActivity throws if the fragment is detached.
                fragment.requireActivity().runOnUiThread(

                    DeferredTask(

                        returnCode,
                        fragment,
                        argument as String,
                        0
                    )
                )

                return Unit
            }

            1 -> {

                val selectedValue = value as CanvasSize

                val fragment = target as CanvasSizeFragment

                (fragment.binding.thirdView as TextView).text =
                    selectedValue.width.toString()

                (fragment.binding.firstView as TextView).text =
                    selectedValue.height.toString()

                val adapter = argument as OptionAdapter

                adapter.selectedValue =
                    selectedValue

                adapter.d()

                return Unit
            }

            2 -> {

                val pageManager = value as PageElementManager

                val fragment = target as ToolsFragment

                val pageAdapter = fragment.pageAdapter

                pageAdapter?.d()

                val layoutManager =
                    (fragment.binding.recyclerView as RecyclerView).layoutManager

                // argument is the current index, and both the scroll and currentPage use the next
                // one: argument 2 scrolls to position 3.
                val index = argument as Int

                layoutManager?.scrollToPosition(index + 1)

                fragment.pageAdapter?.currentPage = index + 1

                // The empty catch drops any exception from this block, including a failed
                // view-model cast, so the branch still returns Unit.
                try {

                    // load runs only when d() returns exactly false; true or null skips it.
                    if ((fragment.iapViewModel.value
                                as BillingViewModel)
                            .isPremium.d() == false
                    ) {

                        (fragment.filterViewModel.value
                                as ExportViewModel)

                            .load(
                                NoopAction.PLACEHOLDER_TWO,
                                NoopAction.PLACEHOLDER_THREE
                            )
                    }

                } catch (ignored: Exception) {
                }

                return Unit
            }

        }

        // Kinds 3 and up were library code merged into this class (ZoomLayout, Navigation,
        // coroutines and futures internals); the libraries run their own.
        return Unit
    }
}
