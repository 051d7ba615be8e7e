package unnamed

import android.content.Context

// The context is required but not retained
class ContextFactory(context: Context) : ContextComponents.Factory
