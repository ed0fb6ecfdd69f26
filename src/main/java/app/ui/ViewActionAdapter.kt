package app.ui

import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.selection.U_2
import androidx.compose.ui.platform.y_2
import androidx.compose.ui.text.Q_2
import com.canhub.cropper.CropImageActivity
import events.Event
import events.EventHandler
import files.FileUris
import focus.FocusMove
import focus.FocusResult
import focus.FocusViews
import graphics.RectConversions
import input.CommitText
import input.FieldValue
import java.io.File
import key.KeyEvents
import key.KeyInput
import kotlin.collections.D_2
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.j_2
import node.Nodes
import picker.ImageSource
import requests.Request
import requests.RequestHandler
import textfield.KeyInputHandler
import util.Lists

/**
 * kind picks the body invoke runs; receiver must be the type that body casts to, or invoke throws
 * ClassCastException.
 */
class ViewActionAdapter(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, @JvmField val kind: Int) :
	j_2(arity, flags, owner, receiver, name, signature),
	(Any?) -> Any? {

	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> {
				val direction = (p1 as FocusMove).value
				val node = this.receiver as InteropFocusNode
				val view = InteropFocus.embeddedView(node)
				// A view already holding focus is left alone; a failed focus request cancels the
				// move into it.
				if (!view.isFocused && !view.hasFocus()) {
					val focusOwner = Nodes.requireOwner(node).focusOwner
					val hostView = Nodes.requireOwner(node) as View
					if (!FocusViews.requestFocus(view, FocusViews.toViewDirection(direction), InteropFocus.focusRect(focusOwner, hostView, view))) {
						return FocusResult.cancel
					}
				}
				return FocusResult.proceed
			}
			1 -> {
				val direction = (p1 as FocusMove).value
				val node = this.receiver as InteropFocusNode
				val view = InteropFocus.embeddedView(node)
				// Leaving only needs work while the embedded view holds focus.
				if (view.hasFocus()) {
					val focusOwner = Nodes.requireOwner(node).focusOwner
					val hostView = Nodes.requireOwner(node) as View
					if (view !is ViewGroup) {
						if (!hostView.requestFocus()) {
							throw IllegalStateException("host view did not take focus")
						}
					} else {
						val rect = InteropFocus.focusRect(focusOwner, hostView, view)
						// Directions with no view equivalent fall back to the fixed value 130.
						val i1 = FocusViews.toViewDirection(direction) ?: 130
						val finder = FocusFinder.getInstance()
						val focused = node.focusedChild
						val next = if (focused != null) {
							finder.findNextFocus(hostView as ViewGroup, focused, i1)
						} else {
							finder.findNextFocusFromRect(hostView as ViewGroup, rect, i1)
						}
						// A candidate still inside the embedded view takes focus and cancels the
						// exit; otherwise focus returns to the host, which must accept it.
						if (next != null && InteropFocus.contains(view, next)) {
							next.requestFocus(i1, rect)
							return FocusResult.cancel
						}
						if (!hostView.requestFocus()) {
							throw IllegalStateException("host view did not take focus")
						}
					}
				}
				return FocusResult.proceed
			}
			2 -> {
				return (this.receiver as RequestHandler).handle(p1 as Request)
			}
			3 -> {
				return (this.receiver as EventHandler).handle(p1 as Event)
			}
			4 -> {
				val keyEvent = (p1 as KeyInput).nativeEvent
				val handler = this.receiver as KeyInputHandler
				// Only action 0 events with a non-control character become typed text.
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
							// getDeadChar gives 0 when the pair has no combination; the plain
							// character is then typed and the accent dropped. Pending is cleared
							// first, so an accent applies once.
							val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
							(if (deadChar == 0) null else deadChar) ?: unicodeChar
						} else {
							unicodeChar
						}
					}
					if (codePoint != null) CommitText(StringBuilder().appendCodePoint(codePoint).toString(), 1) else null
				} else null
				val selectionState = handler.selectionState
				val editable = handler.editable
				var result = false
				if (command != null) {
					// Typing into a non-editable field is dropped and reported unhandled.
					if (editable) {
						handler.applyCommands(Lists.of(command))
						selectionState.a = null
						result = true
					}
				} else if (D_2.l(KeyEvents.type(keyEvent), 2)) {
					val action = handler.keyMapping.commandFor(keyEvent)
					if (action != null && (!action.editsText || editable)) {
						val booleanRef = Ref.BooleanRef()
						booleanRef.element = true
						val invoker = KeyActionInvoker(action, handler, booleanRef, 10)
						val layoutResult = handler.state.layoutResult()
						val value = handler.value
						val offsetMapping = handler.offsetMapping
						val preparedSelection = U_2(value, offsetMapping, layoutResult, selectionState)
						val text = preparedSelection.g
						invoker.invoke(preparedSelection)
						// A new value is published only when the selection or text changed.
						if (!Q_2.a(preparedSelection.f, value.selection) || text != value.text) {
							handler.onValueChange.invoke(FieldValue.copyOf(value, text, preparedSelection.f, 4))
						}
						val history = handler.history
						if (history != null) {
							history.forceNextEntry = true
						}
						result = booleanRef.element
					}
				}
				return result
			}
			5 -> {
				@Suppress("UNCHECKED_CAST")
				val block = p1 as () -> Unit
				(this.receiver as y_2).p(block)
				return Unit
			}
			6 -> {
				val direction = (p1 as FocusMove).value
				val view = this.receiver as y_2
				var moved = false
				// Directions 7 and 8 report false without searching; any other direction must map
				// to a view direction or this throws.
				if (!FocusMove.matches(direction, 7) && !FocusMove.matches(direction, 8)) {
					val viewDirection = FocusViews.toViewDirection(direction) ?: throw IllegalStateException("Invalid focus direction")
					val focusRect = view.Q()?.let { RectConversions.toAndroidRect(it) }
					val finder = FocusFinder.getInstance()
					val next = if (focusRect == null) {
						finder.findNextFocus(view, view.findFocus(), viewDirection)
					} else {
						finder.findNextFocusFromRect(view, focusRect, viewDirection)
					}
					if (next != null) {
						moved = FocusViews.requestFocus(next, viewDirection, focusRect)
					}
				}
				return moved
			}
			else -> {
				val source = p1 as ImageSource
				val activity = this.receiver as CropImageActivity
				val ordinal = source.ordinal
				if (ordinal != 0) {
					if (ordinal == 1) {
						activity.v1.a("image/*")
					}
				} else {
					val file = File.createTempFile("tmp_image_file", ".png", activity.cacheDir)
					// createTempFile already made the file, so this returns false and changes
					// nothing.
					file.createNewFile()
					file.deleteOnExit()
					val uri = FileUris.uriFor(activity, file)
					activity.u1 = uri
					activity.w1.a(uri)
				}
				return Unit
			}
		}
	}

}
