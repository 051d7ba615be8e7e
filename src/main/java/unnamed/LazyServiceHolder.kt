/*
 * On first access, takes the AppService stored under its simple name, else creates
 * DefaultAppService.
 */
package unnamed

import android.content.Context

class LazyServiceHolder(context: Context) : ServiceContainer() {

    val lazyService = lazy { instances.get(AppService::class.java.simpleName) as? AppService ?: DefaultAppService(context) }
}
