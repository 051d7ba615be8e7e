package unnamed

import com.jakewharton.rxrelay2.BehaviorRelay

object NewInstanceFactory : () -> Any {
    /**
     * Every call returns a new BehaviorRelay instance; nothing is cached.
     */
    override fun invoke(): Any = BehaviorRelay.create<Any?>()
}
