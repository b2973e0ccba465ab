/*
 * Runs one branch of click handling, chosen by an integer action code fixed when the listener is
 * created. Branches read either fragment.element, which ElementSelectionHandler sets on selection,
 * or the editor's selectedElement, and change that element directly. They delete it with an undo
 * hook, set text alignment and button tints, move its elevation, duplicate it or flip it, or open
 * colour, font and text dialogs. Any code outside 0 to 11 falls through to the text-edit dialog,
 * which is where code 12 lands.
 */
package app.settings.callbacks

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.OptionAdapter
import app.editor.DrawingEditor
import app.editor.ElementForwarder
import app.editor.ElementRemoveAction
import app.editor.SvgDrawingElement
import app.fonts.FontPickerListener
import app.layout.ListDividerDecoration
import app.tools.listeners.ElementClickListener
import app.ui.DialogClickHandler
import app.ui.DismissClickListener
import app.ui.textpath.TextAlignment
import com.cytatec.dranenia.R
import com.cytatec.dranenia.fragments.settings.SettingsFragment
import com.cytatec.dranenia.view.AnimationElement
import com.cytatec.dranenia.view.ImageElement
import com.cytatec.dranenia.view.TextDrawingElement
import M.h

class SettingsClickListener(private val fragment: SettingsFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val editor = fragment.viewModel.editor.d() as DrawingEditor?
                if (editor != null) {
                    val element = fragment.element
                    if (element != null) {
                        val page = editor.currentPage
                        if (page != null) {
                            // The index is read before removal, because afterwards indexOf would
                            // give -1. ElementClickListener receives this index together with the
                            // page, the element and the shared ActionBatch.
                            val oldIndex = page.elements.indexOf(element)
                            // The element is taken out of three places: the page list, the page
                            // layout's views and the page model.
                            page.elements.remove(element)
                            page.pageLayout.removeView(element.element)
                            page.page.elements.remove(element.drawingElement)
                            // One ActionBatch instance is handed to both ElementClickListener and
                            // ElementRemoveAction, so both work on the same object.
                            val actions = app.lang.ActionBatch()
                            val snackbar = r4.l_2.f(page.pageLayout, "Element removed")
                            snackbar.g(ElementClickListener(actions, page, oldIndex, element))
                            val removeAction = ElementRemoveAction(actions, page, element)
                            // Register the callback, creating the callback list on first use
                            if (snackbar.s == null) {
                                snackbar.s = ArrayList()
                            }
                            snackbar.s.add(removeAction)
                            snackbar.h()
                        }
                    }
                }

                // This runs whether or not anything was removed, including when the editor,
                // element or page is null.
                s1.a_2.p(fragment.O()).n()
            }

            1 -> {
                if (fragment.element is TextDrawingElement) {
                    (fragment.element as TextDrawingElement).textAlignment = TextAlignment.Right
                    // The chosen alignment button gets colour R.color.colorAccent and the other two get
                    // R.color.iconGray, so only one is highlighted. Cases 2 and 3 and the selection
                    // handler follow the same pattern.
                    fragment.binding!!.alignRightButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.colorAccent))
                    fragment.binding!!.alignCenterButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                    fragment.binding!!.alignLeftButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                }
            }

            2 -> {
                if (fragment.element is TextDrawingElement) {
                    (fragment.element as TextDrawingElement).textAlignment = TextAlignment.Center
                    fragment.binding!!.alignCenterButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.colorAccent))
                    fragment.binding!!.alignRightButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                    fragment.binding!!.alignLeftButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                }
            }

            3 -> {
                if (fragment.element is TextDrawingElement) {
                    (fragment.element as TextDrawingElement).textAlignment = TextAlignment.Left
                    fragment.binding!!.alignLeftButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.colorAccent))
                    fragment.binding!!.alignCenterButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                    fragment.binding!!.alignRightButton.setColorFilter(ContextCompat.getColor(fragment.M(), R.color.iconGray))
                }
            }

            4 -> {
                a1.f_2.d(fragment).l(R.id.action_value_adjuster_to_elementAnimationFragment)
            }

            5 -> {
                // Cases 5 to 8 act on editor.selectedElement, while the delete, colour and text
                // cases use fragment.element.
                val editor = fragment.viewModel.editor.d() as DrawingEditor? ?: return
                val element = editor.selectedElement ?: return
                // Without a current page, size is 0. Example: with 3 elements, elevation 3 would
                // become 4, which exceeds 3, so it stays; elevation 2 becomes 3.
                val size = editor.currentPage?.elements?.size ?: 0
                if ((element.elevation + 1) <= size) {
                    element.elevation = element.elevation + 1
                }
            }

            6 -> {
                val editor = fragment.viewModel.editor.d() as DrawingEditor? ?: return
                val element = editor.selectedElement ?: return
                val size = editor.currentPage?.elements?.size ?: 0
                // This mirrors case 5 with a floor of -size. With 3 elements, elevation -3 stays,
                // and -2 becomes -3.
                if ((element.elevation - 1) >= -size) {
                    element.elevation = element.elevation - 1
                }
            }

            7 -> {
                val editor = fragment.viewModel.editor.d() as DrawingEditor? ?: return

                try {
                    val selected = editor.selectedElement
                    if (selected != null) {
                        // copy() can return null, which is why the calls below use safe calls.
                        val element = selected.copy()
                        var x: Float? = null
                        val boundCopy = element?.getBounds()
                        val copyView = element?.element
                        // Place the copy slightly offset from the original
                        if (copyView != null) {
                            if (boundCopy != null) {
                                // Example: copy bounds with left 100 and top 50 move the copy's
                                // view to x 120 and y 70.
                                x = (boundCopy.left + 20).toFloat()
                            }
                            copyView.x = x!!
                        }
                        element!!.element.y = (boundCopy!!.top + 20).toFloat()
                        element.getBounds()

                        // The copy gets its own ElementForwarder for its type, codes 6 to 9. The
                        // SVG copy gets it through addListener and the others through
                        // setOnClickListener; any other type gets none.
                        if (element is SvgDrawingElement) {
                            element.addListener(ElementForwarder(editor, 6))
                        } else if (element is TextDrawingElement) {
                            element.setOnClickListener(ElementForwarder(editor, 7))
                        } else if (element is ImageElement) {
                            element.setOnClickListener(ElementForwarder(editor, 8))
                        } else if (element is AnimationElement) {
                            element.setOnClickListener(ElementForwarder(editor, 9))
                        }
                        // The copy is added only when a current page exists, but it is selected
                        // either way.
                        editor.currentPage?.addElement(element)
                        editor.selectElement(element)
                    }
                } catch (e: Exception) {
                    // Any exception from copying, placing or adding is printed and swallowed, so
                    // the click returns normally and whatever already happened stays.
                    e.printStackTrace()
                }
            }

            8 -> {
                val editor = fragment.viewModel.editor.d() as DrawingEditor? ?: return
                val element = editor.selectedElement ?: return
                // 1 and 0 become mirrored (-1), anything else goes back to 1
                if (element.flip == 1) {
                    element.flip = -1
                } else if (element.flip == 0) {
                    element.flip = -1
                } else {
                    element.flip = 1
                }
            }

            9 -> {
                try {
                    // The as? cast returns early when the element is not SVG, so this code does
                    // nothing for other types.
                    val element = (fragment.element as? SvgDrawingElement) ?: return

                    // The element's current path colour is given to the builder, and
                    // ColorPickerListener mode 0 is attached to the dialog built by a().
                    val builder = M1.l_2.c0()
                    builder.b = 1
                    builder.j = 0
                    builder.d = element.pathColor
                    builder.e = 1
                    val dialog = builder.a()
                    dialog.t0 = ColorPickerListener(element, fragment, 0)
                    dialog.X(
                        fragment.M().A(),
                        "color-picker-dialog"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            10 -> {
                try {
                    val element = fragment.element as? TextDrawingElement ?: return

                    // These are the same steps as case 9, using the text colour, builder.e set to
                    // 2 instead of 1, and ColorPickerListener mode 1.
                    val builder = M1.l_2.c0()
                    builder.b = 1
                    builder.j = 0
                    builder.d = element.getTextColor()
                    builder.e = 2
                    val dialog = builder.a()
                    dialog.t0 = ColorPickerListener(element, fragment, 1)
                    dialog.X(
                        fragment.M().A(),
                        "color-picker-dialog"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            11 -> {
                val bottomSheetView =
                    fragment.M().layoutInflater.inflate(R.layout.sheet_options, null)
                val recyclerView: RecyclerView = bottomSheetView.findViewById(R.id.options_recyclerview)

                // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
                recyclerView.setLayoutManager(LinearLayoutManager(fragment.requireContext(), 1, false))
                recyclerView.addItemDecoration(ListDividerDecoration(recyclerView.getContext()))
                // Font names come from R.array.fonts. FontPickerListener receives code 1 and the
                // dialog that holds the list.
                val options = fragment.M().getResources().getStringArray(R.array.fonts)
                val adapter = OptionAdapter(fragment.M(), 2, options)
                recyclerView.setAdapter(adapter)
                val bottomSheetDialog = W3.j_2(fragment.M())
                bottomSheetDialog.setContentView(bottomSheetView)
                adapter.selectedValue = FontPickerListener(fragment, 1, bottomSheetDialog)
                bottomSheetDialog.show()
            }

            else -> {
                // The field is pre-filled with the element's current text. DialogClickHandler
                // receives that EditText, mode 2 and the element.
                val element = fragment.element as TextDrawingElement
                val text = element.getText()
                val element2 = fragment.element as TextDrawingElement

                val builder = h(fragment.M())
                val inflater = fragment.M().layoutInflater
                val view = inflater.inflate(R.layout.dialog_edit_text, null)
                val editText = view.findViewById<EditText>(R.id.editText)
                editText.setText(text)
                val clickHandler = DialogClickHandler(editText, 2, element2)
                val params = builder.i as g.b_2
                // The label Insert is paired with the DialogClickHandler and Cancel with
                // DismissClickListener(1); the inflated view is stored alongside them.
                params.f = "Insert"
                params.g = clickHandler
                val dismissListener = DismissClickListener(1)
                params.h = "Cancel"
                params.i = dismissListener
                params.q = view
                builder.i().show()
            }
        }
    }
}
