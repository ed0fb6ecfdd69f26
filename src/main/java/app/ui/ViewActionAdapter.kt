/*
 * A function reference whose kind selects one action on its receiver, reaching library-private
 * members by name through NamedCall and the private helpers and properties above it. Kinds 0 and 1
 * move focus into and out of an interop view. Kind 4 turns a text field key event into an edit or
 * a mapped key action. Kind 5 registers an end-apply listener, and kind 6 moves focus from the
 * compose view to an Android view. Kinds 2 and 3 call a member by the reference's name, and any
 * other kind launches the crop activity's camera or gallery.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST", "DEPRECATION")
@file:OptIn(ExperimentalComposeUiApi::class)

package app.ui

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.platform.AndroidComposeView
import java.util.Objects
import com.canhub.cropper.CropImageActivity
import androidx.activity.result.ActivityResultLauncher
import android.net.Uri
import com.canhub.cropper.utils.getUriForFile
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.EditCommand
import java.io.File
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.type
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.viewinterop.FocusGroupPropertiesNode
import androidx.compose.foundation.text.DeadKeyCombiner
import androidx.compose.foundation.text.TextFieldKeyInput
import androidx.compose.ui.focus.requestInteropFocus
import app.util.compat.NamedCall
import androidx.compose.ui.ExperimentalComposeUiApi
import android.graphics.Rect
import androidx.compose.ui.focus.toAndroidFocusDirection
import androidx.compose.ui.node.requireOwner

/** The interop node's view and focus helpers, private to their file in the library, through its accessors. */
private val focusGroupNode = Class.forName("androidx.compose.ui.viewinterop.FocusGroupNode_androidKt")
/**
 * Each of these helpers calls the library function by its generated access$ name on the file
 * class, with a null instance because the functions are static; the casts fix what each must
 * return.
 */
private fun getView(node: FocusGroupPropertiesNode) = NamedCall.call(focusGroupNode, null, "access\$getView", node) as View
private fun getCurrentlyFocusedRect(focusOwner: FocusOwner, hostView: View, view: View) =
	NamedCall.call(focusGroupNode, null, "access\$getCurrentlyFocusedRect", focusOwner, hostView, view) as Rect
private fun containsDescendant(view: View, other: View) = NamedCall.call(focusGroupNode, null, "access\$containsDescendant", view, other) as Boolean
private fun requireOwner(node: DelegatableNode) = node.requireOwner()
private fun toAndroidFocusDirection(direction: FocusDirection) = direction.toAndroidFocusDirection()
private fun requestInteropFocus(view: View, direction: Int?, rect: Rect?) = view.requestInteropFocus(direction, rect)
/**
 * A null result means the compose view reports no focus rect, and kind 6 then searches from the
 * focused view instead.
 */
private fun onFetchFocusRect(view: AndroidComposeView) = NamedCall.call(AndroidComposeView::class.java, null, "access\$onFetchFocusRect", view) as androidx.compose.ui.geometry.Rect?

private val TextFieldKeyInput.deadKeys get() = NamedCall.field(this, "keyCombiner") as DeadKeyCombiner
private val TextFieldKeyInput.keyMapping get() = NamedCall.field(this, "keyMapping") as androidx.compose.foundation.text.KeyMapping
/**
 * The combiner keeps a pending accent in deadKeyCode, and null means no dead key is waiting.
 */
private var DeadKeyCombiner.pendingDeadChar: Int?
	get() = NamedCall.field(this, "deadKeyCode") as Int?
	set(value) = NamedCall.setField(this, "deadKeyCode", value)
/**
 * Runs TextFieldKeyInput's own apply on the list, so commands go through the same path the library
 * uses.
 */
private fun TextFieldKeyInput.applyCommands(commands: List<EditCommand>) = NamedCall.call(TextFieldKeyInput::class.java, null, "access\$apply", this, commands)
/**
 * The crop activity's launchers and temp uri are private fields, so they are read and written by
 * field name.
 */
private val CropImageActivity.pickImageGallery get() = NamedCall.field(this, "pickImageGallery") as ActivityResultLauncher<String>
private val CropImageActivity.takePicture get() = NamedCall.field(this, "takePicture") as ActivityResultLauncher<Uri>
private var CropImageActivity.latestTmpUri: Uri?
	get() = NamedCall.field(this, "latestTmpUri") as Uri?
	set(value) = NamedCall.setField(this, "latestTmpUri", value)

/**
 * The first six parameters go unchanged to FunctionReferenceImpl, which supplies receiver and
 * name; kind chooses the branch in invoke.
 */
class ViewActionAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
	FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
	(Any?) -> Any? {

	/** Kinds 2 and 3 reference members not identified in the served libraries: called by the reference's name. */
	private fun Any.handle(arg: Any) = NamedCall.call(javaClass, this, name, arg)

	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				// Entering focus: if the view neither is nor contains the focused view, it is
				// asked to take focus toward the direction and near the currently focused rect,
				// and a refusal returns Cancel so focus does not move.
				val direction = (p1 as FocusDirection)
				val node = this.receiver as FocusGroupPropertiesNode
				val view = getView(node)
				if (!view.isFocused && !view.hasFocus()) {
					val focusOwner = requireOwner(node).focusOwner
					val hostView = requireOwner(node) as View
					if (!requestInteropFocus(view, toAndroidFocusDirection(direction), getCurrentlyFocusedRect(focusOwner, hostView, view))) {
						return FocusRequester.Cancel
					}
				}
				return FocusRequester.Default
			}
			1 -> {
				val direction = (p1 as FocusDirection)
				val node = this.receiver as FocusGroupPropertiesNode
				val view = getView(node)
				// Exiting focus only matters while focus is inside the interop view; otherwise
				// Default is returned at once.
				if (view.hasFocus()) {
					val focusOwner = requireOwner(node).focusOwner
					val hostView = requireOwner(node) as View
					// A plain View has no children to pass focus to, so focus goes straight back
					// to the host, and a host that refuses throws.
					if (view !is ViewGroup) {
						if (!hostView.requestFocus()) {
							throw IllegalStateException("host view did not take focus")
						}
					} else {
						val rect = getCurrentlyFocusedRect(focusOwner, hostView, view)
						// When the direction has no Android equivalent, 130 (View.FOCUS_DOWN) is
						// used.
						val androidDirection = toAndroidFocusDirection(direction) ?: 130
						val finder = FocusFinder.getInstance()
						val focused = node.focusedChild
						// The search starts from the focused child when there is one, and from the
						// focused rect otherwise.
						val next = if (focused != null) {
							finder.findNextFocus(hostView as ViewGroup, focused, androidDirection)
						} else {
							finder.findNextFocusFromRect(hostView as ViewGroup, rect, androidDirection)
						}
						// If the next focusable view is still inside the interop view, focus moves
						// there and the exit is cancelled; otherwise the host takes focus.
						if (next != null && containsDescendant(view, next)) {
							next.requestFocus(androidDirection, rect)
							return FocusRequester.Cancel
						}
						if (!hostView.requestFocus()) {
							throw IllegalStateException("host view did not take focus")
						}
					}
				}
				return FocusRequester.Default
			}
			2 -> {
				// Kinds 2 and 3 both forward the argument to the receiver's member with the
				// reference's name.
				return (this.receiver as Any).handle(p1 as Any)
			}
			3 -> {
				return (this.receiver as Any).handle(p1 as Any)
			}
			4 -> {
				val keyEvent = (p1 as KeyEvent).nativeKeyEvent
				val handler = this.receiver as TextFieldKeyInput
				// Only action 0 (ACTION_DOWN) with a printable character builds a commit command;
				// everything else falls through to key mapping.
				val command = if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
					val deadKeys = handler.deadKeys
					val unicodeChar = keyEvent.unicodeChar
					// A dead key is remembered and combined with the next character
					val codePoint: Int? = if ((unicodeChar and KeyCharacterMap.COMBINING_ACCENT) != 0) {
						deadKeys.pendingDeadChar = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
						null
					} else {
						val pending = deadKeys.pendingDeadChar
						if (pending != null) {
							deadKeys.pendingDeadChar = null
							// getDeadChar returns 0 when the accent and character do not combine,
							// and then the plain character is committed and the pending accent is
							// dropped.
							val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
							(if (deadChar == 0) null else deadChar) ?: unicodeChar
						} else {
							unicodeChar
						}
					}
					// Commits one code point with the cursor placed after it.
					if (codePoint != null) CommitTextCommand(StringBuilder().appendCodePoint(codePoint).toString(), 1) else null
				} else null
				val selectionState = handler.preparedSelectionState
				val editable = handler.editable
				var result = false
				// A command on a non-editable field is neither applied nor passed to key mapping,
				// and the result stays false.
				if (command != null) {
					if (editable) {
						handler.applyCommands(listOf(command))
						selectionState.cachedX = null
						result = true
					}
				} else if (KeyEvent(keyEvent).type == KeyEventType.KeyDown) {
					val action = handler.keyMapping.map(KeyEvent(keyEvent))
					if (action != null && (!action.editsText || editable)) {
						// The ref starts true; the library's process lambda may set it false, and
						// it becomes the result.
						val booleanRef = Ref.BooleanRef()
						booleanRef.element = true
						val invoker = NamedCall.create("androidx.compose.foundation.text.TextFieldKeyInput\$process\$2", action, handler, booleanRef) as (TextFieldPreparedSelection) -> Unit
						val layoutResult = handler.state.layoutResult
						val value = handler.value
						val offsetMapping = handler.offsetMapping
						// The lambda works on this prepared selection built from the current
						// value, and the original text is kept for comparison afterwards.
						val preparedSelection = TextFieldPreparedSelection(value, offsetMapping, layoutResult, selectionState)
						val text = preparedSelection.annotatedString
						invoker.invoke(preparedSelection)
						// onValueChange fires only when the selection or the text actually
						// changed.
						if (!Objects.equals(preparedSelection.selection, value.selection) || text != value.annotatedString) {
							(NamedCall.call(TextFieldKeyInput::class.java, null, "access\$getOnValueChange\$p", handler) as (Any?) -> Unit).invoke(preparedSelection.value)
						}
						val history = handler.undoManager
						if (history != null) {
							// forceNextSnapshot is called after every mapped action, whether or
							// not the value changed.
							history.forceNextSnapshot()
						}
						result = booleanRef.element
					}
				}
				return result
			}
			5 -> {
				@Suppress("UNCHECKED_CAST")
				val block = p1 as () -> Unit
				(this.receiver as AndroidComposeView).registerOnEndApplyChangesListener(block)
				return Unit
			}
			6 -> {
				val direction = (p1 as FocusDirection)
				val view = this.receiver as AndroidComposeView
				var moved = false
				// Enter and Exit are not searched, so they return false.
				if (direction != FocusDirection.Enter && direction != FocusDirection.Exit) {
					val viewDirection = toAndroidFocusDirection(direction) ?: throw IllegalStateException("Invalid focus direction")
					val focusRect = onFetchFocusRect(view)?.toAndroidRect()
					val finder = FocusFinder.getInstance()
					// Without a focus rect the search starts from the currently focused view, and
					// with one it starts from the rect.
					val next = if (focusRect == null) {
						finder.findNextFocus(view, view.findFocus(), viewDirection)
					} else {
						finder.findNextFocusFromRect(view, focusRect, viewDirection)
					}
					if (next != null) {
						// moved is true only if the found view accepts focus.
						moved = requestInteropFocus(next, viewDirection, focusRect)
					}
				}
				return moved
			}
			else -> {
				val source = p1 as CropImageActivity.Source
				val activity = this.receiver as CropImageActivity
				// Ordinal 0 photographs into a temp file, ordinal 1 opens the gallery filtered to
				// images, and any other source does nothing.
				val ordinal = source.ordinal
				if (ordinal != 0) {
					if (ordinal == 1) {
						activity.pickImageGallery.launch("image/*")
					}
				} else {
					// The temp file sits in the cache directory and is deleted when the JVM exits.
					val file = File.createTempFile("tmp_image_file", ".png", activity.cacheDir)
					file.createNewFile()
					file.deleteOnExit()
					val uri = getUriForFile(activity, file)
					// The uri is stored on the activity before takePicture is launched with it.
					activity.latestTmpUri = uri
					activity.takePicture.launch(uri)
				}
				return Unit
			}
		}
	}

}
