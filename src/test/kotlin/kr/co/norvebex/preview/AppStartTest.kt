/*
 * Drives a first-time launch under Robolectric, with native graphics so views really draw. The
 * intro opens from the launcher intent, its allow button is tapped and the permission request is
 * granted. The test then waits for the intro to finish and for the main screen to show its empty
 * chat-room view. After each step, show prints the screen's visible texts and writes a PNG. The
 * local server is started first and stopped after every test.
 */
package kr.co.norvebex.preview

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.gun0912.tedpermission.TedPermissionActivity
import kr.co.norvebex.preview.common.defaultpack.IntroActivity
import kr.co.norvebex.preview.feature.main.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start as a new user goes through it (tools/start-app.sh runs this): each screen's
 * visible texts are printed and its picture written to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun stopServer() = StubServerProcess.stop()

    @Test
    fun startFromTheLauncher() {
        StubServerProcess.start()
        // Robolectric may report no launch intent for the package, so the fallback builds the
        // launcher MAIN intent aimed at IntroActivity directly.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, IntroActivity::class.java)
        val intro = Robolectric.buildActivity(IntroActivity::class.java, launcher).setup().get()
        show(intro, "1-intro")
        intro.findViewById<View>(R.id.btn_permission_positive).performClick()
        // The allow tap starts a permission activity whose "permissions" extra names what to
        // grant; granting first and only then building that activity lets it find the grant and
        // report back to the intro.
        val request = shadowOf(app).nextStartedActivity
        shadowOf(app).grantPermissions(*request.getStringArrayExtra("permissions")!!)
        Robolectric.buildActivity(TedPermissionActivity::class.java, request).setup()
        idleUntil { intro.isFinishing }
        show(intro, "2-intro-loading")
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        idleUntil { main.findViewById<View>(R.id.tvEmptyChatRooms)?.isShown == true }
        show(main, "3-main")
    }

    companion object {
        fun show(activity: Activity, name: String) {
            val root = activity.window.decorView
            println("== screen $name (${activity.javaClass.simpleName})")
            texts(root).forEach { println("   $it") }
            // A view not yet laid out has zero width or height, and createBitmap rejects zero, so
            // each side is at least 1 pixel.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/$name.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   picture: $file")
        }

        /**
         * Collects non-blank TextView texts depth-first in child order; a view that is not shown
         * is skipped together with its whole subtree.
         */
        private fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
