/*
 * Drives a four-step Compose product editor inside MainActivity and checks what it writes to the
 * Room LocalDatabase. The test reaches every window's root views through WindowManagerGlobal by
 * reflection, collects each RootForTest and walks its unmerged semantics tree. Nodes are matched
 * by text, content description or editable text. Clicks and typing invoke the OnClick or SetText
 * action of the nearest matching node or ancestor. until advances the main looper one 16 ms frame
 * and lays out every root before each check. Saved products, photos and properties are read back
 * through the DAO or a raw query on the photos table.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.misavik.massrofistoreowners

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.room.Room
import com.google.android.material.navigation.NavigationView
import com.misavik.massrofistoreowners.AppHost.idleUntil
import com.misavik.massrofistoreowners.data.local.LocalDatabase
import com.misavik.massrofistoreowners.models.Product.Product
import com.misavik.massrofistoreowners.ui.activities.main.MainActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The product editor, opened from the drawer after login, read and driven through its semantics. */
@RunWith(RobolectricTestRunner::class)
class ProductEditorTest {
    private lateinit var main: MainActivity

    private fun open() {
        main = AppHost.dashboard("0550000001", "secret1")
        main.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.data_entry_act, 0)
        until { main.navController.currentDestination?.id == R.id.data_entry_act && has("1 / 4") }
    }

    /** Every window's compose roots: the editor's view, and the dropdown's popup and the dialog while shown. */
    private fun roots(): List<RootForTest> {
        // WindowManagerGlobal is a hidden platform class, so it and its mViews list of attached
        // root views are reached by reflection. This also covers the dropdown popup and the
        // dialog, which have windows of their own.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        return views.flatMap { roots(it as View) }
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * Walks depth-first through view groups. Once a RootForTest is found, its children are not
     * searched further.
     */
    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The unmerged tree keeps each text on its own node, so a label can be matched exactly even
     * where a parent merges its descendants.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /**
     * Gathers every string a node exposes: each Text entry, each content description and its
     * editable text. This lets one matcher find labels, icon descriptions and field contents.
     */
    private fun shown(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun has(text: String) = nodes().any { text in shown(it) }

    /** Runs frames (the looper's clock moves on, each window lays its content out) until the condition holds. */
    private fun until(condition: () -> Boolean) = idleUntil {
        // Moving the looper clock by 16 ms lets pending frame callbacks run. Measuring and laying
        // out every root then applies their changes before the condition reads the tree.
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
        roots().forEach { it.measureAndLayoutForTest() }
        condition()
    }

    /** The nearest node, from the one showing text up, that has the action. */
    private fun <T> actionOf(text: String, key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>): T {
        // first throws if no node shows the text, and the !! below throws if neither that node nor
        // any ancestor has the key.
        var node: SemanticsNode? = nodes().first { text in shown(it) }
        while (node != null && node.config.getOrNull(key) == null) node = node.parent
        return node!!.config[key]
    }

    private fun click(text: String) {
        until { has(text) }
        // The action field of the semantics action is nullable, hence the !!.
        actionOf(text, SemanticsActions.OnClick).action!!.invoke()
        until { true }
    }

    private fun type(label: String, value: String) {
        until { has(label) }
        actionOf(label, SemanticsActions.SetText).action!!.invoke(AnnotatedString(value))
        // Waits until the typed value is shown by some node, meaning the field has recomposed with
        // it.
        until { value in nodes().flatMap { shown(it) } }
    }

    private fun enabled(text: String): Boolean {
        var node: SemanticsNode? = nodes().first { text in shown(it) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // A clickable node counts as enabled when it has no Disabled property. It is found the
        // same way as in actionOf, from the matching text upward.
        return node!!.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /**
     * Each call builds a new Room instance on the database named LocalDatabase, with main-thread
     * queries allowed because the test reads from the main thread.
     */
    private fun dao() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase::class.java, "LocalDatabase")
        .allowMainThreadQueries().build().localDao()

    /**
     * first() takes the Flow's current list and stops collecting.
     */
    private fun products(): List<Product> = runBlocking { dao().getAllProducts().first() }

    /** Answers the GetContent picker that the tap started with this image. */
    private fun pick(tap: String, uri: String) {
        click(tap)
        // The tap must have started an activity for result. The reply uses that request's intent,
        // RESULT_OK and the given uri as its data.
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(uri)))
        until { true }
    }

    private fun photos(productId: Long): List<Pair<String, Boolean>> {
        // Reads the photos table with raw SQL and maps each row to its uri and whether isThumbnail
        // equals 1.
        val cursor = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase::class.java, "LocalDatabase")
            .allowMainThreadQueries().build().openHelper.readableDatabase
            .query("SELECT uri, isThumbnail FROM photos WHERE productId = ?", arrayOf<Any>(productId))
        val rows = ArrayList<Pair<String, Boolean>>()
        while (cursor.moveToNext()) rows.add(cursor.getString(0) to (cursor.getInt(1) == 1))
        return rows
    }

    private fun next(label: String) {
        // Only waits for the next step's label, such as "2 / 4". Any saving triggered by the step
        // change is polled for separately by the callers.
        click("Next Question")
        until { has(label) }
    }

    @Test
    fun productFieldsAreSavedAndReadBack() {
        open()
        click("Product Information")
        type("Name", "Green tea")
        type("Maximum per order", "5")
        type("Priority", "2")
        type("Details", "Loose leaves")
        click("Dropdown menu")
        click("s2")
        click("Product Information")
        click("Pricing")
        type("Price", "10.5")
        type("Store price", "8")
        type("Sale price", "9.5")
        next("2 / 4")
        // The product row is written asynchronously, so the test polls until it exists before
        // reading it.
        idleUntil { products().isNotEmpty() }
        val saved = products().single()
        // Maximum per order and priority are expected back as the strings typed, while the three
        // prices come back as doubles, so "8" becomes 8.0.
        assertEquals(Product(saved.id, "Green tea", 1, "5", "2", 10.5, 8.0, 9.5, "Loose leaves"), saved)
        click("Previous Question")
        until { has("1 / 4") }
    }

    @Test
    fun thumbnailIsKeptAsTheMainPhoto() {
        open()
        next("2 / 4")
        idleUntil { products().isNotEmpty() }
        pick("Tap to Upload", "content://media/external/images/media/7")
        // The Thumbnail label appearing shows that the picked image was taken as the main photo.
        until { has("Thumbnail") }
        next("3 / 4")
        next("4 / 4")
        val id = products().single().id!!
        idleUntil { photos(id).isNotEmpty() }
        // Exactly one photo row is expected: the picked uri with isThumbnail set to 1.
        assertEquals(listOf("content://media/external/images/media/7" to true), photos(id))
    }

    @Test
    fun extraImageIsAddedAndRemoved() {
        open()
        next("2 / 4")
        next("3 / 4")
        pick("Add image", "content://media/external/images/media/1")
        pick("Add image", "content://media/external/images/media/2")
        // Each added image shows one node described as Product Image, so two picks give 2.
        until { nodes().count { "Product Image" in shown(it) } == 2 }
        // click takes the first node showing this text. Only media/2 remains afterwards, so the
        // first image is the one removed.
        click("Remove image")
        until { nodes().count { "Product Image" in shown(it) } == 1 }
        next("4 / 4")
        val id = products().single().id!!
        idleUntil { photos(id).isNotEmpty() }
        // The extra image that remains is stored with isThumbnail not set.
        assertEquals(listOf("content://media/external/images/media/2" to false), photos(id))
    }

    @Test
    fun propertyWithTwoValuesIsStoredAndListed() {
        open()
        next("2 / 4")
        next("3 / 4")
        next("4 / 4")
        click("Add property")
        type("Property name", "Size")
        type("Value", "S")
        // Each value is typed into the Value field and committed with Add value before the next
        // one is entered.
        click("Add value")
        type("Value", "M")
        click("Add value")
        click("Add")
        until { has("Size") && has("S") && has("M") }
        val id = products().single().id!!
        // single() requires exactly one property row. Its values are compared as a set, so their
        // order does not matter.
        val property = runBlocking { dao().getPropertiesByProductId(id).first() }.single()
        assertEquals("Size", property.propertyName)
        assertEquals(setOf("S", "M"), runBlocking { dao().getValuesByPropertyId(property.id).first() }.map { it.value }.toSet())
    }

    @Test
    fun confirmIsDisabledWithAnEmptyName() {
        open()
        next("2 / 4")
        next("3 / 4")
        next("4 / 4")
        click("Add property")
        type("Value", "S")
        click("Add value")
        until { has("S") }
        // A value alone leaves the Add button carrying Disabled; typing a property name removes
        // it.
        assertFalse(enabled("Add"))
        type("Property name", "Size")
        assertTrue(enabled("Add"))
    }
}
