package cn.norbevia.mxjpad

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the backend stand-in on loopback, the app's launcher activity launched as the home
 * screen would, and what the screen shows written out as view-tree text and a PNG.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
class LaunchScreen {
    @Test
    fun launch() {
        Backend.start()
        val context = RuntimeEnvironment.getApplication()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // The !! fails the test when no activity answers the intent.
        val component = launcher.component ?: context.packageManager.resolveActivity(launcher, 0)!!.activityInfo
            .let { android.content.ComponentName(it.packageName, it.name) }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(component.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, launcher.setComponent(component)).setup().get()
        TestSupport.idle()
        val dir = File(System.getProperty("launch.dir", "target/launch")).apply { mkdirs() }
        val tree = Screens.tree(activity.window.decorView)
        File(dir, "screen.txt").writeText(tree)
        println(tree)
        val root = activity.window.decorView.rootView
        // 1280x800 px matches the qualifiers, since at mdpi 1 dp equals 1 px.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1280, 800)
        val bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${File(dir, "screen.txt").absolutePath}, ${File(dir, "screen.png").absolutePath}")
    }
}

/** Helpers the tests share: the looper, and the visible view tree as text. */
object Screens {
    fun tree(view: View, depth: Int = 0, out: StringBuilder = StringBuilder()): String {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.visibility != View.VISIBLE) return out.toString()
        // getResourceEntryName throws for ids that are not in the resources, and those print
        // without a name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append('\n')
        // Each level indents by two more spaces.
        if (view is ViewGroup) for (i in 0 until view.childCount) tree(view.getChildAt(i), depth + 1, out)
        return out.toString()
    }
}
