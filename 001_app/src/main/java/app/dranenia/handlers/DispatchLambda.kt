package app.dranenia.handlers

import android.animation.ValueAnimator
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OptionAdapter
import app.billing.BillingViewModel
import app.editor.PageElementManager
import app.export.ExportViewModel
import app.model.CanvasSize
import app.tools.listeners.NoopAction
import com.antonkarpenko.ffmpegkit.ReturnCode
import com.cytatec.dranenia.fragments.dranenia.DraneniaFragment
import com.cytatec.dranenia.fragments.create.CanvasSizeFragment
import com.cytatec.dranenia.fragments.tools.ToolsFragment
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import u.h

/**
 * One function object serves several callbacks, chosen by kind. Each branch casts target, argument
 * and value to its own types, so a mismatched combination throws ClassCastException.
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

                // The result is handled on the UI thread because views may only be changed there.
                fragment.M().runOnUiThread(

                    app.dranenia.handlers.ShowResultRunnable(

                        returnCode,
                        fragment,
                        argument as String,
                        0
                    )
                )

                return Unit
            }

            1 -> {

                // Shows the chosen width and height in the two text fields and records the choice
                // on the adapter.
                val selectedValue = value as CanvasSize

                val fragment = target as CanvasSizeFragment

                (fragment.binding.k as TextView).text =
                    selectedValue.width.toString()

                (fragment.binding.i as TextView).text =
                    selectedValue.height.toString()

                val adapter = argument as OptionAdapter

                adapter.selectedSize =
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
                    (fragment.binding.k as RecyclerView).layoutManager

                // The scroll target and current page are the position after argument, so index 2
                // selects position 3.
                val index = argument as Int

                layoutManager?.u0(index + 1)

                fragment.pageAdapter?.currentPage = index + 1

                // Only an explicit false triggers the load; null skips it, and any exception is
                // swallowed so the page update stands.
                try {

                    if ((fragment.cropViewModel.value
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

            3 -> {

                val targetState = value as P4.b_2

                val sourceState = target as P4.c_2

                val animator = argument as ValueAnimator

                // A NaN source zoom leaves the target's a and b unchanged; otherwise zoom comes
                // from the animator.
                if (!sourceState.a.isNaN()) {

                    targetState.a =
                        animator.getAnimatedValue("zoom") as Float

                    targetState.b = sourceState.b
                }

                val range = sourceState.f

                // c takes precedence over d, and the other one is cleared on the target. If both
                // are null, neither is touched.
                if (sourceState.c != null) {

                    val x = animator.getAnimatedValue("panX") as Float
                    val y = animator.getAnimatedValue("panY") as Float

                    targetState.d = null
                    targetState.c = M4.a_2(x, y)
                    targetState.e = false
                    targetState.f = range

                } else if (sourceState.d != null) {

                    val dx = animator.getAnimatedValue("panX") as Float
                    val dy = animator.getAnimatedValue("panY") as Float

                    targetState.c = null
                    targetState.d = M4.e_2(dx, dy)
                    targetState.e = false
                    targetState.f = range
                }

                targetState.g =
                    sourceState.g

                targetState.h =
                    sourceState.h

                targetState.i =
                    sourceState.i

                return Unit
            }

            4 -> {

                val optionsBuilder = value as k0.B_2

                val options = optionsBuilder.a

                // These four are reset on every call, before the check below may set d and e.
                options.a = 0
                options.b = 0
                options.c = -1
                options.d = -1

                val destination = target as k0.u_2

                if (destination is k0.w_2) {

                    val iterator =
                        l5.f_2.U(
                            destination,
                            k0.b_2.n
                        ).iterator()

                    // Pop up to the start destination only when the current destination's parent is not in this hierarchy
                    var inHierarchy = false

                    // The loop stops at the first match; an empty sequence leaves inHierarchy
                    // false.
                    for (item in iterator) {

                        if (item == (argument as k0.y_2).g()?.i) {

                            inHierarchy = true

                            break
                        }
                    }

                    if (!inHierarchy) {

                        optionsBuilder.d =
                            (
                                    com.bumptech.glide.c_2.h(
                                        (argument as k0.y_2).i()
                                    )
                                        .o
                                    )

                        optionsBuilder.e = true
                    }
                }

                return Unit
            }

            5 -> {

                val backStackEntry = value as k0.g_2

                val destination =
                    backStackEntry.i as? k0.u_2

                // Entries whose destination is not a k0.u_2 yield null.
                if (destination == null) {
                    return null
                }

                val targetDest =
                    (target as k0.K).c(
                        destination,
                        backStackEntry.b(),
                        argument as k0.A_2?
                    )

                // A null result yields null and the same destination keeps the entry. A different
                // one gets an entry built from targetDest and the entry's b().
                if (targetDest != null) {

                    if (targetDest != destination) {

                        val navigatorState =
                            (target as k0.K).b()

                        return com.bumptech.glide.load.data.l_2.w(

                            navigatorState.h_2.a,
                            targetDest,
                            targetDest.i(backStackEntry.b()),
                            navigatorState.h_2.j(),
                            navigatorState.h_2.o
                        )
                    }

                    return backStackEntry
                }

                return null
            }

            6 -> {

                val throwable = value as Throwable?

                val scope = target as o5.c_2

                // Removes the posted runnable from j; the throwable is not consulted.
                scope.j.removeCallbacks(
                    argument as Runnable
                )

                return Unit
            }
        }

        // Any other kind handles a job result: value is its failure or null, target the
        // continuation, argument the job.
        val throwable = value as Throwable?

        val cancellableContinuation =
            target as h

        if (throwable != null) {

            // Cancellation calls cancel(true), and other failures go to h. In both cases d is set
            // first, and the three fields clear only when the call returns true.
            if (throwable is CancellationException) {

                cancellableContinuation.d = true

                val helperState =
                    cancellableContinuation.b

                if (helperState != null &&
                    helperState.i.cancel(true)
                ) {

                    cancellableContinuation.a = null
                    cancellableContinuation.b = null
                    cancellableContinuation.c = null
                }

            } else {

                cancellableContinuation.d = true

                val helperState =
                    cancellableContinuation.b

                if (helperState != null &&
                    helperState.i.h(throwable)
                ) {

                    cancellableContinuation.a = null
                    cancellableContinuation.b = null
                    cancellableContinuation.c = null
                }
            }

            return Unit
        }

        val state =
            ((argument as n5.y_2) as n5.z_2)
                .w()

        // An unfinished job state throws instead of completing.
        if (state is n5.N_2) {
            throw IllegalStateException(
                "This job has not completed yet"
            )
        }

        val exceptionally =
            state as? n5.m_2

        if (exceptionally != null) {
            // A failed job rethrows its stored exception, leaving d and the fields unchanged.
            throw exceptionally.a
        }

        val unwrappedState =
            n5.v_2.p(state)

        cancellableContinuation.d = true

        val helperState =
            cancellableContinuation.b

        if (helperState != null) {

            // A null result is stored as the shared null marker
            val resolvedValue =
                unwrappedState ?: u.g_2.n

            // a, b and c are cleared only when this call returns true, so a failing attempt leaves
            // them in place.
            if (u.g_2.m.c(
                    helperState.i,
                    null,
                    resolvedValue
                )
            ) {

                u.g_2.c(helperState.i)

                cancellableContinuation.a = null
                cancellableContinuation.b = null
                cancellableContinuation.c = null
            }
        }

        return Unit
    }
}
