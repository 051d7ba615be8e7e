package scratch

import android.app.Activity
import com.evrofen.android.client.environment.Environment
import com.evrofen.stub.keystore.AndroidKeyStoreStandIn
import com.evrofen.stub.server.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScratchLaunchTest {
    @Test
    fun launch() {
        val server = ApiServer().start()
        System.setProperty(Environment.SERVER_PROPERTY, server.url)
        AndroidKeyStoreStandIn.install()
        RuntimeEnvironment.getApplication()
        val names = System.getProperty("acts", "").split(",").filter { it.isNotBlank() }
        for (n in names) {
            try {
                @Suppress("UNCHECKED_CAST")
                val c = Class.forName(n) as Class<Activity>
                val a = Robolectric.buildActivity(c).setup().get()
                org.robolectric.shadows.ShadowLooper.idleMainLooper()
                val next = Shadows.shadowOf(a).nextStartedActivity
                println("LAUNCH OK $n -> ${next?.component?.className}")
            } catch (t: Throwable) {
                var e: Throwable? = t; var msg = ""
                while (e != null) { msg += " | " + e.javaClass.simpleName + ": " + e.message?.take(200); e = e.cause }
                val st = t.stackTrace.take(4).joinToString(" < ")
                println("LAUNCH FAIL $n$msg @ $st")
            }
        }
    }
}
